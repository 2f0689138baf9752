/*
 * Stand-ins for the kotlinx.serialization JSON internals that StreamJsonEncoder uses (the library's
 * WriteMode, its composers for unsigned numbers and unquoted literals, and its encoder helpers),
 * which are internal to that library.
 */
package json.stream

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import output.JsonComposer
import text.StringJsonWriter

/** How a structure is written; LIST_LINE is a [type, value] pair of polymorphic array output. */
enum class WriteMode(val begin: Char, val end: Char) {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    LIST_LINE('[', ']'),
}

/** Prints numbers as unsigned, quoted when forceQuoting (a map key). */
class UnsignedNumberComposer(sink: StringJsonWriter, private val forceQuoting: Boolean) : JsonComposer(sink) {
    private fun printUnsigned(text: String) = if (forceQuoting) printQuoted(text) else print(text)

    override fun printByte(value: Byte) = printUnsigned(value.toUByte().toString())

    override fun printShort(value: Short) = printUnsigned(value.toUShort().toString())

    override fun printInt(value: Int) = printUnsigned(value.toUInt().toString())

    override fun printLong(value: Long) = printUnsigned(value.toULong().toString())
}

/** Prints strings without quotes, unless forceQuoting (a map key). */
class UnquotedLiteralComposer(sink: StringJsonWriter, private val forceQuoting: Boolean) : JsonComposer(sink) {
    override fun printQuoted(value: String) = if (forceQuoting) super.printQuoted(value) else print(value)
}

object UnsignedTypes {
    private val unsignedDescriptors = setOf(
        UInt.serializer().descriptor,
        ULong.serializer().descriptor,
        UByte.serializer().descriptor,
        UShort.serializer().descriptor,
    )

    fun isUnsigned(descriptor: SerialDescriptor): Boolean = descriptor.isInline && descriptor in unsignedDescriptors
}

object EncoderSupport {
    /** Fails when two elements of the descriptor share a name, as they would share a JSON key. */
    fun checkNames(descriptor: SerialDescriptor, json: Json) {
        val names = HashSet<String>()
        for (i in 0 until descriptor.elementsCount) {
            val name = descriptor.getElementName(i)
            if (!names.add(name)) {
                throw SerializationException("${descriptor.serialName} has two properties named '$name'")
            }
        }
    }

    fun switchMode(descriptor: SerialDescriptor, json: Json): WriteMode = when (descriptor.kind) {
        is PolymorphicKind -> WriteMode.LIST_LINE
        StructureKind.LIST -> WriteMode.LIST
        StructureKind.MAP -> {
            // Unlike the library, the key's descriptor is not first resolved to its carrier, so a
            // contextual or inline-class key is judged by its own kind rather than the kind it
            // wraps.
            val keyKind = descriptor.getElementDescriptor(0).kind
            when {
                keyKind is PrimitiveKind || keyKind == SerialKind.ENUM -> WriteMode.MAP
                json.configuration.allowStructuredMapKeys -> WriteMode.LIST
                else -> throw SerializationException("Map key of kind $keyKind is not a primitive or enum; allowStructuredMapKeys is off")
            }
        }
        else -> WriteMode.OBJ
    }

    fun classDiscriminator(descriptor: SerialDescriptor, json: Json): String =
        descriptor.annotations.filterIsInstance<JsonClassDiscriminator>().firstOrNull()?.discriminator
            ?: json.configuration.classDiscriminator

    fun invalidFloatingPoint(value: Number, output: String): Throwable =
        SerializationException("$value is not a valid JSON number (NaN and infinities are not allowed); output so far: $output")

    fun throwPolymorphicElementError(element: JsonElement, serialName: String?): Nothing =
        throw SerializationException(
            "$serialName is written as ${element::class.simpleName}, but a class discriminator can only be added to a JSON object"
        )
}
