package coroutine

/** Stand-in for a suspended call's continuation: resumed once with the call's result. */
interface ResumableCall {
    fun resumeWith(result: Result<Any?>)
}
