/*
 * Streams kotlinx.serialization values as JSON text into a JsonComposer, with one encoder instance
 * for each WriteMode of nested structure. beginStructure picks the mode with
 * EncoderSupport.switchMode, prints its opening bracket and returns an encoder for that mode,
 * reusing cached ones from the shared arrayEncoders table. encodeElement writes separators and
 * property names for the current mode, and endStructure prints the closing bracket. The
 * writingMapKey flag makes primitives print as quoted strings while a map key is written. Class
 * discriminators are chosen in encodeSerializableValue, held in two fields, and written by the
 * next beginStructure as the object's first property.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)

package json.stream

import errors.ErrorMessages
import json.JsonLiterals
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.findPolymorphicSerializer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.modules.SerializersModule
import output.JsonComposer
import text.StringJsonWriter

class StreamJsonEncoder(
    private val writer: JsonComposer,
    private val configuration: Json,
    private val mode: WriteMode,
    private val arrayEncoders: Array<JsonEncoder?>?,
) : AbstractEncoder(), JsonEncoder {
    override val serializersModule: SerializersModule = configuration.serializersModule

    private val jsonConfiguration = configuration.configuration

    /**
     * Set by encodeElement in MAP and LIST_LINE modes for the key position and cleared for the
     * value; the number and boolean encoders check it.
     */
    private var writingMapKey = false  // 👈 Flag to detect key writing

    /**
     * Discriminator key waiting to be written; it is set in encodeSerializableValue and stays set
     * until the next beginStructure clears it.
     */
    private var polymorphicDiscriminator: String? = null

    /**
     * Serial name written as the discriminator's value; encodeInline may replace it with an inline
     * class's name.
     */
    private var polymorphicName: String? = null

    /**
     * Puts this instance into its mode's slot so beginStructure can return it later. A null
     * arrayEncoders, as passed from encodeInline, skips caching entirely.
     */
    init {
        arrayEncoders?.let {
            val currentEncoder = it[mode.ordinal]
            if (currentEncoder == null || currentEncoder != this) {
                it[mode.ordinal] = this
            }
        }
    }

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        when (mode) {
            WriteMode.LIST -> {
                if (!writer.writingFirst) writer.print(',')
                writer.nextItem()
            }
            // Map elements alternate between key (even index) and value (odd index). While the
            // composer is on its first item, only a new item is started and the key flag is set.
            // After that, an even index adds ',' and a new item before the key, and an odd index
            // adds ':' and a space before the value.
            WriteMode.MAP -> {
                if (!writer.writingFirst) {
                    if (index % 2 == 0) {
                        writer.print(',')
                        writer.nextItem()
                        writingMapKey = true
                    } else {
                        writer.print(':')
                        writer.space()
                        writingMapKey = false
                    }
                } else {
                    writingMapKey = true
                    writer.nextItem()
                }
            }
            // Only indices 0 and 1 are handled: index 0 is written as a key with no separator, and
            // index 1 follows ', ' as a value. Higher indices get no separator at all.
            WriteMode.LIST_LINE -> {
                if (index == 0) writingMapKey = true
                if (index == 1) {
                    writer.print(',')
                    writer.space()
                    writingMapKey = false
                }
            }
            else -> {
                // Class-like structures get a comma before all but the first property, then the
                // quoted element name, ':' and a space. Returning true means no element is skipped
                // here.
                if (!writer.writingFirst) writer.print(',')
                writer.nextItem()
                EncoderSupport.checkNames(descriptor, configuration)
                encodeString(descriptor.getElementName(index))
                writer.print(':')
                writer.space()
            }
        }
        return true
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        // Unindent comes before the line break so that the closing bracket lines up with the
        // enclosing level.
        writer.unIndent()
        writer.nextItemIfNotFirst()
        writer.print(mode.end)
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        val newMode = EncoderSupport.switchMode(descriptor, configuration)
        writer.print(newMode.begin)
        writer.indent()

        // A discriminator left by encodeSerializableValue becomes the first property right after
        // the opening bracket. Both fields are cleared so it is emitted only once, for the
        // outermost object. For example, with discriminator "type" and name "Cat" the output
        // starts {"type":"Cat".
        polymorphicDiscriminator?.let { discriminator ->
            val name = polymorphicName ?: descriptor.serialName
            writer.nextItem()
            writer.printQuoted(discriminator)
            writer.print(':')
            writer.space()
            encodeString(name)
            polymorphicDiscriminator = null
            polymorphicName = null
        }

        // Any pending discriminator above is printed by this encoder before a switch. The same
        // mode keeps this instance; otherwise the cached encoder for the new mode is returned, or
        // a new one that stores itself into arrayEncoders in init.
        if (mode === newMode) return this

        val encoder = arrayEncoders?.get(newMode.ordinal)
        return encoder ?: StreamJsonEncoder(writer, configuration, newMode, arrayEncoders)
    }

    override val json: Json get() = configuration

    /**
     * Integer types print as bare numbers, or as quoted strings in a map-key position; for
     * example, key 7 becomes "7".
     */
    override fun encodeShort(value: Short) {
        if (writingMapKey) encodeString(value.toString()) else writer.printShort(value)
    }

    /**
     * Chars are always quoted, whether or not they are a key.
     */
    override fun encodeChar(value: Char) {
        encodeString(value.toString())
    }

    override fun encodeByte(value: Byte) {
        if (writingMapKey) encodeString(value.toString()) else writer.printByte(value)
    }

    override fun encodeLong(value: Long) {
        if (writingMapKey) encodeString(value.toString()) else writer.printLong(value)
    }

    override fun encodeInt(value: Int) {
        if (writingMapKey) encodeString(value.toString()) else writer.printInt(value)
    }

    /**
     * The sink must be a StringJsonWriter or the cast throws. The value is written before the
     * finiteness check, so for NaN or infinity the thrown error receives output that already ends
     * in NaN or Infinity. As a map key, the number is quoted instead, so 1.5f becomes "1.5".
     */
    override fun encodeFloat(value: Float) {
        if (writingMapKey) encodeString(value.toString()) else (writer.sink as StringJsonWriter).write(value.toString())
        if (value.isInfinite() || value.isNaN()) {
            throw EncoderSupport.invalidFloatingPoint(value, (writer.sink as StringJsonWriter).toString())
        }
    }

    /**
     * Same write-then-check order and key quoting as encodeFloat.
     */
    override fun encodeDouble(value: Double) {
        if (writingMapKey) encodeString(value.toString()) else (writer.sink as StringJsonWriter).write(value.toString())
        if (value.isInfinite() || value.isNaN()) {
            throw EncoderSupport.invalidFloatingPoint(value, (writer.sink as StringJsonWriter).toString())
        }
    }

    /**
     * Writes bare true or false, or a quoted "true" or "false" in a map-key position.
     */
    override fun encodeBoolean(value: Boolean) {
        if (writingMapKey) encodeString(value.toString()) else (writer.sink as StringJsonWriter).write(value.toString())
    }

    /**
     * null is written unquoted even in a map-key position.
     */
    override fun encodeNull() {
        (writer.sink as StringJsonWriter).write("null")
    }

    /**
     * Depends only on encodeDefaults; the descriptor and index are ignored.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = jsonConfiguration.encodeDefaults

    override fun encodeString(value: String) {
        writer.printQuoted(value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // When explicitNulls is off, a null element returns here before the inherited
        // encodeNullableSerializableElement runs, so this call writes nothing for it.
        if (value == null && !jsonConfiguration.explicitNulls) return
        super.encodeNullableSerializableElement(descriptor, index, serializer, value)
    }

    /**
     * Enums are written as the quoted element name at index, not as the ordinal.
     */
    override fun encodeEnum(descriptor: SerialDescriptor, index: Int) {
        encodeString(descriptor.getElementName(index))
    }

    /**
     * Unsigned and unquoted-literal inline classes get a fresh encoder over a special composer
     * that wraps the same sink and carries the current writingMapKey. Passing null for
     * arrayEncoders keeps that encoder out of the mode cache. If the writer already is that kind
     * of composer, it is reused.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        val writer = writer
        return when {
            UnsignedTypes.isUnsigned(descriptor) -> {
                if (writer is UnsignedNumberComposer) {
                    StreamJsonEncoder(writer, configuration, mode, null)
                } else {
                    StreamJsonEncoder(
                        UnsignedNumberComposer(writer.sink as StringJsonWriter, writingMapKey),
                        configuration,
                        mode,
                        null
                    )
                }
            }
            descriptor.isInline && descriptor == JsonLiterals.unquotedDescriptor -> {
                if (writer is UnquotedLiteralComposer) {
                    StreamJsonEncoder(writer, configuration, mode, null)
                } else {
                    StreamJsonEncoder(
                        UnquotedLiteralComposer(writer.sink as StringJsonWriter, writingMapKey),
                        configuration,
                        mode,
                        null
                    )
                }
            }
            // With a discriminator pending, an inline class keeps this encoder, but its serial
            // name replaces the one beginStructure will write.
            polymorphicDiscriminator != null -> this.also {
                polymorphicName = descriptor.serialName
            }
            else -> this
        }
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        val isPolymorphic = serializer is AbstractPolymorphicSerializer<*>
        val configType = jsonConfiguration.classDiscriminatorMode
        // A polymorphic serializer gets a discriminator unless the mode is NONE. Other serializers get
        // one only in ALL_JSON_OBJECTS mode, and only for CLASS or OBJECT kinds.
        val discriminator: String? = when {
            isPolymorphic -> when {
                configType == ClassDiscriminatorMode.NONE -> null
                else -> EncoderSupport.classDiscriminator(serializer.descriptor, configuration)
            }
            else -> when (configType) {
                ClassDiscriminatorMode.NONE -> null
                ClassDiscriminatorMode.ALL_JSON_OBJECTS -> {
                    val kind = serializer.descriptor.kind
                    if (kind == StructureKind.CLASS || kind == StructureKind.OBJECT) {
                        EncoderSupport.classDiscriminator(serializer.descriptor, configuration)
                    } else {
                        null
                    }
                }
                ClassDiscriminatorMode.POLYMORPHIC -> null
            }
        }

        // For a polymorphic serializer, the runtime subclass serializer is looked up from the
        // value, so a null value fails instead of being serialized.
        if (isPolymorphic) {
            if (value != null) {
                (serializer as AbstractPolymorphicSerializer<Any>).findPolymorphicSerializer(this, value)
                    .let { actual ->
                        // As below, the discriminator waits for beginStructure; its value is the
                        // serial name of the subclass found.
                        if (discriminator != null) {
                            polymorphicDiscriminator = discriminator
                            polymorphicName = actual.descriptor.serialName
                        }
                        actual.serialize(this, value)
                    }
            } else {
                ErrorMessages.failWithDescriptor(
                    (serializer as AbstractPolymorphicSerializer<*>).descriptor,
                    " should always be non-null. Please report issue to the kotlinx.serialization tracker.",
                    "Value for serializer "
                )
            }
        } else {
            // The discriminator is stored rather than written here. The next beginStructure call
            // emits it inside the object that serialize opens.
            if (discriminator != null) {
                val name = serializer.descriptor.serialName
                polymorphicDiscriminator = discriminator
                polymorphicName = name
            }
            serializer.serialize(this, value)
        }
    }

    override fun encodeJsonElement(value: JsonElement) {
        // A pending discriminator can only be placed inside an object, so any other JsonElement is
        // rejected while one is pending. Otherwise the element goes through
        // encodeSerializableValue with JsonElement's serializer.
        if (polymorphicDiscriminator != null && value !is JsonObject) {
            EncoderSupport.throwPolymorphicElementError(value, polymorphicName)
            throw NullPointerException()
        }
        encodeSerializableValue(JsonElement.serializer(), value)
    }
}
