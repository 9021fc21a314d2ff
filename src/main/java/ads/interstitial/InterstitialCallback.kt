package ads.interstitial

import app.ads.AdResult
import app.ads.FullScreenListener
import app.ads.LoadError
import codec.CompositeDecoder
import codec.Decoder
import descriptors.Descriptor
import errors.ErrorUtils
import functions.Functions
import observers.CallDisposable
import operators.BufferedObservable
import operators.ScheduledObservable
import plugins.ErrorReporter
import reactive.Defaults
import reactive.Observer
import reactive.Scheduler
import scheduler.HandlerScheduler
import serializers.DecodeException
import serializers.Deserializer
import serializers.Serializer
import structs.StructDescriptor

/**
 * Element reads ignore descriptor and index and delegate to the plain read of the same type.
 * Untyped reads (string, float, double, boolean, char, enum) end in readValue unless a subclass
 * overrides them.
 */
abstract class InterstitialCallback : FullScreenListener, Decoder, CompositeDecoder {
    override fun readBooleanElement(descriptor: Descriptor, index: Int): Boolean = readBoolean()

    override fun <T> readSerializable(deserializer: Deserializer<T>): T = deserializer.deserialize(this)

    override fun readEnum(enumDescriptor: Descriptor): Int = readValue()

    override fun decodeInlineElement(descriptor: StructDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun readIntElement(descriptor: Descriptor, index: Int): Int = readInt()

    open fun observeOn(scheduler: HandlerScheduler?): BufferedObservable<*> {
        val bufferSize = Defaults.BUFFER_SIZE
        // Rejects a non-positive default buffer size before the buffered stream is built.
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
        }
        return BufferedObservable<Any?>(this, scheduler, bufferSize)
    }

    open fun subscribeWithDefault(): CallDisposable<*> {
        // Subscribes with Functions.DEFAULT as the callback and returns the observer so the caller
        // keeps a handle on it.
        val callback = Functions.DEFAULT
        val observer = CallDisposable<Any?>(callback)
        subscribe(observer)
        return observer
    }

    /**
     * A null observer fails at once. NullPointerExceptions from subscribeActual pass through
     * unchanged.
     */
    open fun subscribe(observer: Observer<*>?) {
        if (observer == null) {
            throw NullPointerException("observer is null")
        }
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            ErrorUtils.throwIfFatal(e)
            ErrorReporter.report(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
    }

    open fun subscribeOn(scheduler: Scheduler?): ScheduledObservable<*> {
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        return ScheduledObservable<Any?>(this, scheduler)
    }

    override fun <T> readSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T = readSerializable(deserializer)

    override fun readFloatElement(descriptor: Descriptor, index: Int): Float = readFloat()

    override fun <T : Any> readNullableSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Serializer<T?>,
        previousValue: T?
    ): T? {
        val value: T?
        if (!deserializer.descriptor.isNullable && !readNotNullMark()) {
            ignoreNull()
            value = null
        } else {
            value = readSerializable(deserializer)
        }
        return value
    }

    override fun readStringElement(descriptor: Descriptor, index: Int): String = readString()

    override fun readDoubleElement(descriptor: StructDescriptor, index: Int): Double = readDouble()

    override fun readShortElement(descriptor: StructDescriptor, index: Int): Short = readShort()

    override fun readCharElement(descriptor: StructDescriptor, index: Int): Char = readChar()

    override fun readLongElement(descriptor: Descriptor, index: Int): Long = readLong()

    override fun readByteElement(descriptor: StructDescriptor, index: Int): Byte = readByte()

    override fun readString(): String = readValue()

    override fun readNotNullMark(): Boolean = true

    /**
     * Ad callbacks default to no-ops; subclasses override only the ones they need.
     */
    override fun onAdshow(result: AdResult?) {}

    abstract override fun readByte(): Byte

    /**
     * The Nothing return type lets every untyped reader delegate here. It always throws
     * DecodeException naming the runtime class.
     */
    open fun readValue(): Nothing {
        throw DecodeException("${this::class} can't retrieve untyped values")
    }

    abstract fun subscribeActual(observer: Observer<*>)

    /**
     * Structures and inline values reuse this same decoder, so no per-structure state is kept.
     */
    override fun beginStructure(descriptor: Descriptor): CompositeDecoder = this

    override fun endStructure(descriptor: Descriptor) {}

    override fun decodeInline(descriptor: Descriptor): Decoder = this

    abstract override fun readInt(): Int

    override fun ignoreNull() {}

    abstract override fun readLong(): Long

    override fun onAdSkip() {}

    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdImpression() {}

    override fun onAdShowed() {}

    abstract override fun readShort(): Short

    override fun readFloat(): Float = readValue()

    override fun readDouble(): Double = readValue()

    override fun readBoolean(): Boolean = readValue()

    override fun readChar(): Char = readValue()

    override fun onShowFailed(result: LoadError?) {}
}
