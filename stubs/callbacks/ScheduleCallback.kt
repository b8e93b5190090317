// Stand-in for the transport runtime's schedule callback.
package callbacks

interface ScheduleCallback
