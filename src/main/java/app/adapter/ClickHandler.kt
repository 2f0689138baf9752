/*
 * A fun interface, so Kotlin callers can pass a lambda with these three parameters.
 */
package app.adapter

/** Handles a tap on a frame of the catalogue: its position, its image URL and its thumbnail URL. */
fun interface ClickHandler {
    fun invoke(position: Int, frameUrl: String, thumbUrl: String)
}
