// Stand-in for the renamed app-events SDK executor: runs posted tasks in order on one background thread.
package T2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object P_2 {
    @JvmField val a: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic fun M(task: Runnable) {
        a.execute(task)
    }
}
