// Stand-in for the background-work id of one work spec.
package common

class WorkId(@JvmField val workSpecId: String)
