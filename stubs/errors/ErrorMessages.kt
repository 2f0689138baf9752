package errors

import kotlinx.serialization.descriptors.SerialDescriptor

/** Stand-in for a kotlinx.serialization error helper that R8 outlined: a message around a descriptor. */
object ErrorMessages {
    fun failWithDescriptor(descriptor: SerialDescriptor, suffix: String, prefix: String): Nothing =
        throw IllegalArgumentException(prefix + descriptor + suffix)
}
