// Stand-in for the background-work configuration: how much work may be scheduled at once.
package workconfig

class WorkConfiguration(@JvmField val maxSchedulerLimit: Int)
