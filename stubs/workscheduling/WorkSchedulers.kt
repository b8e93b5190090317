// Stand-in for the background-work schedulers: an in-memory scheduler and the scheduling of eligible work on them.
package workscheduling

import androidx.work.impl.WorkDatabase
import workconfig.WorkConfiguration

class WorkScheduler {
    @JvmField val scheduled = LinkedHashSet<String>()

    fun cancel(workSpecId: String) = scheduled.remove(workSpecId)

    fun schedule(workSpecIds: List<String>) = scheduled.addAll(workSpecIds)
}

object WorkSchedulers {
    fun schedule(configuration: WorkConfiguration, workDatabase: WorkDatabase, schedulers: List<WorkScheduler>) {
        // Unlike WorkManager, this never marks the work scheduled in the database.
        val eligible = workDatabase.enqueued.take(configuration.maxSchedulerLimit)
        for (scheduler in schedulers) scheduler.schedule(eligible)
    }
}
