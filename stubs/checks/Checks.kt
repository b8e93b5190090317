// Stand-in for the Google services argument checks.
package checks

object Checks {
    fun requireNotEmpty(message: String, value: String?): String {
        require(!value.isNullOrEmpty()) { message }
        return value
    }
}
