// Stand-in for the store's typed runnable (kind 27: no writes pending, so it completes the task).
package tasks.runnables;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TypedRunnable implements Runnable {
    private final TaskCompletionSource<Object> waiting;

    public TypedRunnable(int kind, Object client, TaskCompletionSource<Object> waiting) {
        this.waiting = waiting;
    }

    @Override
    public void run() {
        waiting.setResult(null);
    }
}
