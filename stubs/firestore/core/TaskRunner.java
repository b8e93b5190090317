// Stand-in for the store's background executor.
package firestore.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunner {
    public static final ThreadPoolExecutor EXECUTOR = (ThreadPoolExecutor) Executors.newCachedThreadPool();
}
