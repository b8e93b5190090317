// Stand-in for the background-work library's WorkInfo: state `b` (1 queued, 2 running, 3 succeeded, 4 failed) and output data `d`.
package l2;

public final class E_2 {
    public final int b;
    public final h_2 d;

    public E_2(int b, h_2 d) {
        this.b = b;
        this.d = d;
    }
}
