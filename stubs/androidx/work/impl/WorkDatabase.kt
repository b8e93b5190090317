// Stand-in for the background-work database: the ids of enqueued work, in order.
package androidx.work.impl

class WorkDatabase {
    @JvmField val enqueued = ArrayList<String>()
}
