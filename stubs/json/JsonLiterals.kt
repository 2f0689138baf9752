package json

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Stand-in for kotlinx.serialization's internal descriptor of unquoted JSON literals: an inline
 * string whose value is written without quotes.
 */
object JsonLiterals {
    val unquotedDescriptor: SerialDescriptor = object : SerialDescriptor by String.serializer().descriptor {
        override val serialName = "kotlinx.serialization.json.JsonUnquotedLiteral"
        override val isInline = true
    }
}
