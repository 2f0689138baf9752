package errors

/** Stand-in for a library's error helpers: each one throws. */
object Errors {
    @JvmStatic
    fun unreachable() {
        throw IllegalStateException("unreachable")
    }

    @JvmStatic
    fun nullPointer(message: String): Nothing = throw NullPointerException(message)
}
