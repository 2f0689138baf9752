package output

import text.StringJsonWriter

/**
 * Stand-in for kotlinx.serialization's internal Composer (compact output): writes JSON tokens into
 * sink; writingFirst is true right after a structure opens, until its first item starts.
 */
open class JsonComposer(val sink: StringJsonWriter) {
    var writingFirst = true
        private set

    fun indent() {
        writingFirst = true
    }

    fun unIndent() {}

    fun nextItem() {
        writingFirst = false
    }

    fun nextItemIfNotFirst() {
        writingFirst = false
    }

    fun space() {}

    fun print(value: Char) = sink.writeChar(value)

    fun print(value: String) = sink.write(value)

    open fun printByte(value: Byte) = sink.writeLong(value.toLong())

    open fun printShort(value: Short) = sink.writeLong(value.toLong())

    open fun printInt(value: Int) = sink.writeLong(value.toLong())

    open fun printLong(value: Long) = sink.writeLong(value)

    open fun printQuoted(value: String) = sink.writeQuoted(value)
}
