// Stand-in for the renamed cancellable continuation's active state marker.
package J8;

public final class b_2 {
    public static final b_2 a = new b_2();

    @Override
    public String toString() {
        return "Active";
    }
}
