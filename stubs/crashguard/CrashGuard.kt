// Stand-in for the app-events crash guard: classes flagged by a throwable are skipped after.
package crashguard

object CrashGuard {
    private val crashing = HashSet<Class<*>>()

    fun isObjectCrashing(type: Class<*>) = type in crashing

    fun handleThrowable(type: Class<*>, t: Throwable) {
        crashing += type
    }
}
