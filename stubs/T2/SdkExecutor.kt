// Stand-in for the renamed app-events SDK executor: runs posted tasks in order on one background thread.
package T2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SdkExecutor {
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic fun post(task: Runnable) {
        executor.execute(task)
    }
}
