// Stand-in for the background-work library's WorkInfo: its state (1 queued, 2 running, 3 succeeded, 4 failed) and output data.
package androidx.work;

public final class WorkInfo {
    public final int state;
    public final Data outputData;

    public WorkInfo(int state, Data outputData) {
        this.state = state;
        this.outputData = outputData;
    }
}
