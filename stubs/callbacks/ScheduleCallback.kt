// Stand-in for the transport runtime's schedule callback.
package callbacks

interface ScheduleCallback {
    // Null when the event was stored, else the reason it was not.
    fun onSchedule(error: Exception?)
}
