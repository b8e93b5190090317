// Stand-ins for the renamed kotlinx.coroutines job types (job, its key, completion handler and handle) and a completed continuation's state, handed on to kotlinx-coroutines.
package J8

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

typealias i0_2 = Job
typealias m0_2 = CompletionHandler
typealias Q_2 = DisposableHandle

object D_2 {
    @JvmField val b: Job.Key = Job
}

class w_2(@JvmField val d: Any?)
