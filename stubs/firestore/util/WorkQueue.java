// Stand-in for the store's serial work queue.
package firestore.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkQueue {
    public final Executor executor = Executors.newSingleThreadExecutor();

    public <T> Task<T> enqueue(Callable<T> work) {
        return Tasks.call(executor, work);
    }

    public Task<Object> enqueue(Runnable work) {
        return enqueue(Executors.callable(work));
    }
}
