// Stand-in for the background-work library's worker: doWork runs off the main thread and returns the output data, or throws when the work fails.
package l2;

import android.content.Context;

public abstract class Worker {
    public final Context context;
    public final h_2 input;

    protected Worker(Context context, h_2 input) {
        this.context = context;
        this.input = input;
    }

    public abstract h_2 doWork() throws Exception;
}
