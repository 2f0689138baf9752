package json.stream

import com.bumptech.glide.d_2
import common.SharedHelpers
import descriptors.SerialDescriptor
import descriptors.SerialKinds
import encoding.StructureEncoder
import encoding.ValueEncoder
import errors.ErrorMessages
import json.AppState
import json.JsonElementEncoder
import json.JsonFormat
import json.JsonLiterals
import json.JsonNode
import json.JsonNodeSerializer
import json.JsonObjectNode
import modules.SerializerRegistry
import output.JsonComposer
import serialization.ContextualSerializer
import serialization.SerializationStrategy
import text.StringJsonWriter

/**
 * Writes JSON text straight into writer as values arrive. There is one instance per WriteMode,
 * cached in arrayEncoders by the mode's ordinal, so nested structures of the same mode reuse it
 * instead of allocating a new one.
 */
class StreamJsonEncoder(
    private val writer: JsonComposer,
    private val configuration: JsonFormat,
    private val mode: WriteMode,
    private val arrayEncoders: Array<JsonElementEncoder?>?,
) : d_2(), JsonElementEncoder {
    private val serializersModule = configuration.serializersModule

    private val configuration2 = configuration.configuration

    private var writingMapKey = false  // 👈 Flag to detect key writing

    private var polymorphicDiscriminator: String? = null

    private var polymorphicName: String? = null

    /**
     * Puts this instance into its mode's slot so c() can return it later. A null arrayEncoders, as
     * passed from r(), skips caching entirely.
     */
    init {
        arrayEncoders?.let {
            val currentEncoder = it[mode.ordinal]
            if (currentEncoder == null || currentEncoder != this) {
                it[mode.ordinal] = this
            }
        }
    }

    override fun a(): SerializerRegistry = serializersModule

    /**
     * Writes the separator before element index. In MAP mode even indexes are keys and odd indexes
     * are values. Setting writingMapKey makes the number and boolean writers quote keys, since
     * JSON keys must be strings.
     */
    override fun M(descriptor: SerialDescriptor, index: Int) {
        when (mode) {
            WriteMode.LIST -> {
                if (!writer.writingFirst) writer.print(',')
                writer.nextItem()
            }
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
            // Writes a two-element pair on one line: index 0 is quoted like a key, and index 1
            // follows ", ". Indexes above 1 get no separator.
            WriteMode.LIST_LINE -> {
                if (index == 0) writingMapKey = true
                if (index == 1) {
                    writer.print(',')
                    writer.space()
                    writingMapKey = false
                }
            }
            else -> {
                if (!writer.writingFirst) writer.print(',')
                writer.nextItem()
                EncoderSupport.checkNames(descriptor, configuration)
                F(descriptor.getElementName(index))
                writer.print(':')
                writer.space()
            }
        }
    }

    /**
     * Unindents before the closing bracket so it lines up with the line of the opening one.
     */
    override fun b(descriptor: SerialDescriptor) {
        writer.unIndent()
        writer.nextItemIfNotFirst()
        writer.print(mode.end)
    }

    override fun c(descriptor: SerialDescriptor): StructureEncoder {
        val newMode = EncoderSupport.switchMode(descriptor, configuration)
        writer.print(newMode.begin)
        writer.indent()

        // A discriminator left by g() becomes the first property right after the opening bracket.
        // Both fields are cleared so it is emitted only once, for the outermost object. For
        // example, with discriminator "type" and name "Cat" the output starts {"type":"Cat".
        polymorphicDiscriminator?.let { discriminator ->
            val name = polymorphicName ?: descriptor.serialName
            writer.nextItem()
            writer.printQuoted(discriminator)
            writer.print(':')
            writer.space()
            F(name)
            polymorphicDiscriminator = null
            polymorphicName = null
        }

        // The same mode keeps writing through this instance, because writer state is shared either
        // way.
        if (mode === newMode) return this

        val encoder = arrayEncoders?.get(newMode.ordinal)
        return encoder ?: StreamJsonEncoder(writer, configuration, newMode, arrayEncoders)
    }

    override fun d(): JsonFormat = configuration

    override fun q(value: Short) {
        // A map key 5 is written as "5"; a plain value 5 is written unquoted.
        if (writingMapKey) F(value.toString()) else writer.printShort(value)
    }

    override fun y(value: Char) {
        F(value.toString())
    }

    override fun f(value: Byte) {
        if (writingMapKey) F(value.toString()) else writer.printByte(value)
    }

    override fun n(value: Long) {
        if (writingMapKey) F(value.toString()) else writer.printLong(value)
    }

    override fun C(value: Int) {
        if (writingMapKey) F(value.toString()) else writer.printInt(value)
    }

    override fun w(value: Float) {
        // The value is written before the check, so the exception text includes the output up to
        // the NaN or Infinity, which JSON cannot represent. This line requires writer.sink to be a
        // StringJsonWriter.
        if (writingMapKey) F(value.toString()) else (writer.sink as StringJsonWriter).write(value.toString())
        if (value.isInfinite() || value.isNaN()) {
            throw EncoderSupport.invalidFloatingPoint(value, (writer.sink as StringJsonWriter).toString())
        }
    }

    override fun e(value: Double) {
        if (writingMapKey) F(value.toString()) else (writer.sink as StringJsonWriter).write(value.toString())
        if (value.isInfinite() || value.isNaN()) {
            throw EncoderSupport.invalidFloatingPoint(value, (writer.sink as StringJsonWriter).toString())
        }
    }

    override fun s(value: Boolean) {
        if (writingMapKey) F(value.toString()) else (writer.sink as StringJsonWriter).write(value.toString())
    }

    override fun o() {
        (writer.sink as StringJsonWriter).write("null")
    }

    /**
     * Depends only on encodeDefaults; the descriptor is ignored.
     */
    override fun p(descriptor: SerialDescriptor): Boolean = configuration2.encodeDefaults

    override fun F(value: String) {
        writer.printQuoted(value)
    }

    override fun <T : Any> u(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // When explicitNulls is off, a null element returns here before super.u runs, so this call
        // writes nothing for it.
        if (value == null && !configuration2.explicitNulls) return
        super.u(descriptor, index, serializer, value)
    }

    override fun i(descriptor: SerialDescriptor, index: Int) {
        F(descriptor.getElementName(index))
    }

    override fun r(descriptor: SerialDescriptor): ValueEncoder {
        val writer = writer
        // Unsigned and unquoted-literal values need composers that print differently. They wrap
        // the same sink and keep writingMapKey so keys stay quoted. Passing null for arrayEncoders
        // keeps these short-lived encoders out of the cache. An existing composer of the right
        // type is reused rather than wrapped again.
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
            // With a discriminator pending, an inline value's own serialName becomes the
            // discriminator value.
            polymorphicDiscriminator != null -> this.also {
                polymorphicName = descriptor.serialName
            }
            else -> this
        }
    }

    override fun <T> g(serializer: SerializationStrategy<T>, value: T) {
        val isPolymorphic = serializer is ContextualSerializer<*>
        val configType = configuration2.classDiscriminatorMode
        // ContextualSerializer gets a discriminator unless the mode is NONE. Other serializers get
        // one only in ALL_JSON_OBJECTS mode, and only for CLASS or OBJECT kinds.
        val discriminator: String? = when {
            isPolymorphic -> when {
                configType == AppState.NONE -> null
                else -> EncoderSupport.classDiscriminator(serializer.descriptor, configuration)
            }
            else -> when (configType) {
                AppState.NONE -> null
                AppState.ALL_JSON_OBJECTS -> {
                    val kind = serializer.descriptor.kind
                    if (kind == SerialKinds.CLASS || kind == SerialKinds.OBJECT) {
                        EncoderSupport.classDiscriminator(serializer.descriptor, configuration)
                    } else {
                        null
                    }
                }
                AppState.CLASS_DISCRIMINATOR -> null
            }
        }

        if (isPolymorphic) {
            if (value != null) {
                SharedHelpers.findPolymorphicSerializer(serializer as ContextualSerializer<*>, this, value)
            } else {
                ErrorMessages.failWithDescriptor(
                    (serializer as ContextualSerializer<*>).descriptor,
                    " should always be non-null. Please report issue to the kotlinx.serialization tracker.",
                    "Value for serializer "
                )
            }
        } else {
            // The discriminator is stored rather than written here. The next c() call emits it
            // inside the object that serialize opens.
            if (discriminator != null) {
                val name = serializer.descriptor.serialName
                polymorphicDiscriminator = discriminator
                polymorphicName = name
            }
            serializer.serialize(this, value)
        }
    }

    override fun t(value: JsonNode) {
        // A pending discriminator can only be written inside an object, so any other node is
        // rejected.
        if (polymorphicDiscriminator != null && value !is JsonObjectNode) {
            EncoderSupport.throwPolymorphicElementError(value, polymorphicName)
            throw NullPointerException()
        }
        g(JsonNodeSerializer, value)
    }
}
