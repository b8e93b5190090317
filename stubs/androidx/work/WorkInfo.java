// Stand-in for the background-work library's WorkInfo: state `b` (1 queued, 2 running, 3 succeeded, 4 failed) and output data `d`.
package androidx.work;

public final class WorkInfo {
    public final int b;
    public final Data d;

    public WorkInfo(int b, Data d) {
        this.b = b;
        this.d = d;
    }
}
