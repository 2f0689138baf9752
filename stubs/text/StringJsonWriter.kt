package text

/**
 * Stand-in for kotlinx.serialization's internal JsonToStringWriter: collects JSON text in a
 * StringBuilder, writing strings quoted and escaped.
 */
class StringJsonWriter {
    private val builder = StringBuilder(128)

    fun write(text: String) {
        builder.append(text)
    }

    fun writeChar(char: Char) {
        builder.append(char)
    }

    fun writeLong(value: Long) {
        builder.append(value)
    }

    fun writeQuoted(text: String) {
        builder.append('"')
        for (c in text) {
            when {
                c == '"' -> builder.append("\\\"")
                c == '\\' -> builder.append("\\\\")
                c == '\n' -> builder.append("\\n")
                c == '\r' -> builder.append("\\r")
                c == '\t' -> builder.append("\\t")
                c < ' ' -> builder.append("\\u").append(String.format("%04x", c.code))
                else -> builder.append(c)
            }
        }
        builder.append('"')
    }

    override fun toString(): String = builder.toString()
}
