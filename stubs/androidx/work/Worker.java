// Stand-in for the background-work library's worker: doWork runs off the main thread and returns the output data, or throws when the work fails.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    public final Context context;
    public final Data input;

    /**
     * Unlike WorkManager's Worker, whose constructor takes WorkerParameters, this one is built
     * from a Context and the input Data directly.
     */
    protected Worker(Context context, Data input) {
        this.context = context;
        this.input = input;
    }

    public abstract Data doWork() throws Exception;
}
