/*
 * Wraps a ByteSink with an in-memory SinkBuffer so that writes are collected first and handed to
 * the sink in larger pieces. Each write method checks that the sink is open, appends to the
 * buffer, then calls emitCompleteSegments. That call forwards only the byte count that
 * completeSegmentByteCount reports and keeps the rest buffered. flush and close push any remaining
 * bytes to the sink. After close, every write, flush and emit fails its closed check.
 */
package app.sink

import java.nio.ByteBuffer

import okio.ByteString

private class RealBufferedSink(
	private val sink: ByteSink,
) : BufferedByteSink {
	/**
	 * Only close sets this. Once true, isOpen returns false and every check(!closed) throws
	 * IllegalStateException.
	 */
	private var closed = false
	override fun buffer(): SinkBuffer = buffer
	override fun writeByte(b: Int): BufferedByteSink {
		check(!closed) { "closed" }
		buffer.writeByte(b)
		emitCompleteSegments()
		return this
	}

	/**
	 * buffer() returns this same instance, so bytes written into it directly skip the closed check
	 * and the emit step.
	 */
	private val buffer = SinkBuffer()
	override fun write(
		source: SinkBuffer,
		bytesToWrite: Long,
	) {
		check(!closed) { "closed" }
		buffer.write(source, bytesToWrite)
		emitCompleteSegments()
	}

	override fun writeShort(x: Int): BufferedByteSink {
		check(!closed) { "closed" }
		buffer.writeShort(x)
		emitCompleteSegments()
		return this
	}

	override fun write(byteString: ByteString): BufferedByteSink {
		check(!closed) { "closed" }
		buffer.write(byteString)
		emitCompleteSegments()
		return this
	}

	override fun write(source: ByteArray): BufferedByteSink {
		check(!closed) { "closed" }
		buffer.write(source, 0, source.size)
		emitCompleteSegments()
		return this
	}

	override fun writeHexadecimalUnsignedLong(v: Long): BufferedByteSink {
		check(!closed) { "closed" }
		buffer.writeHexadecimalUnsignedLong(v)
		emitCompleteSegments()
		return this
	}

	override fun timeout(): ByteTimeout = sink.timeout()

	override fun flush() {
		check(!closed) { "closed" }
		// With an empty buffer nothing is written, and flush only calls sink.flush().
		buffer.size.takeIf { it > 0L }?.let { size ->
			sink.write(buffer, size)
		}
		sink.flush()
	}

	override fun write(
		source: ByteArray,
		offset: Int,
		byteCount: Int,
	) = apply {
		check(!closed) { "closed" }
		buffer.write(source, offset, byteCount)
		emitCompleteSegments()
	}

	override val isOpen get() = !closed

	override fun writeUtf8(string: String): BufferedByteSink {
		check(!closed) { "closed" }
		buffer.writeUtf8(string)
		emitCompleteSegments()
		return this
	}

	// Writes out what is still buffered, closes the sink and rethrows the first failure.
	override fun close() {
		if (closed) {
			return
		}
		var thrown: Throwable? = null
		try {
			buffer.size.takeIf { it > 0L }?.let { size ->
				sink.write(buffer, size)
			}
		} catch (e: Throwable) {
			thrown = e
		}
		// sink.close() still runs when the final write threw. Only the first failure is kept, so a
		// later close error is dropped.
		try {
			sink.close()
		} catch (e: Throwable) {
			if (thrown == null) thrown = e
		}
		// Set before rethrowing, so a repeated close returns at once instead of touching the sink
		// again.
		closed = true
		if (thrown != null) throw thrown
	}

	override fun toString() = "buffer($sink)"

	override fun write(source: ByteBuffer): Int {
		check(!closed) { "closed" }
		// The result is what the buffer reports taking from source, not what reached the sink.
		val result = buffer.write(source)
		emitCompleteSegments()
		return result
	}

	override fun writeUtf8(
		startIndex: Int,
		string: String,
		endIndex: Int,
	) = apply {
		check(!closed) { "closed" }
		buffer.writeUtf8(startIndex, string, endIndex)
		emitCompleteSegments()
	}

	override fun writeDecimalLong(v: Long) =
		apply {
			check(!closed) { "closed" }
			buffer.writeDecimalLong(v)
			emitCompleteSegments()
		}

	override fun writeInt(i: Int) =
		apply {
			check(!closed) { "closed" }
			buffer.writeInt(i)
			emitCompleteSegments()
		}

	private fun emitCompleteSegments(): BufferedByteSink =
		apply {
			check(!closed) { "closed" }
			// If the count is zero, the sink is not called. Any incomplete remainder waits for a
			// later write, flush or close.
			buffer.completeSegmentByteCount().takeIf { it > 0L }?.let { byteCount ->
				sink.write(buffer, byteCount)
			}
		}
}
