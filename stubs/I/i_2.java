// Stand-in for the player notification's bitmap callback: the notification's index `b` and its manager `c`.
package I;

public final class i_2 {
    public final int b;
    public final Object c;

    public i_2(int b, Object c) {
        this.b = b;
        this.c = c;
    }
}
