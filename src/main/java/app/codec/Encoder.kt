/*
 * Declares the write side of a serialization format: primitive, null and enum writes, nested
 * encoders for inline values, structures and collections, and a generic call that hands a value to
 * its serializer. The nested helper decides who writes the null marker for a nullable value.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

public interface Encoder {
    public val serializersModule: SerializersModule

    public fun encodeNotNullMark()

    public fun encodeNull()

    public fun encodeBoolean(value: Boolean)

    public fun encodeByte(value: Byte)

    public fun encodeShort(value: Short)

    public fun encodeInt(value: Int)

    public fun encodeLong(value: Long)

    public fun encodeFloat(value: Float)

    public fun encodeDouble(value: Double)

    public fun encodeChar(value: Char)

    public fun encodeString(value: String)

    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    public fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder

    public object EncoderHelper {
        @JvmStatic
        public fun encodeNullableValue(encoder: Encoder, serializer: KSerializer<Any?>, value: Any?) {
            // A nullable descriptor means the serializer handles null itself, so no marker is
            // added here.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
                return
            }
            if (value == null) {
                encoder.encodeNull()
            } else {
                // A non-null value with a non-nullable serializer gets the not-null mark written
                // first, then the value.
                encoder.encodeNotNullMark()
                encoder.encodeSerializableValue(serializer, value)
            }
        }
    }

    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)
}
