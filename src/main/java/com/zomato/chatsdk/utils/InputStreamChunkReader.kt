package com.zomato.chatsdk.utils

import java.io.InputStream

class InputStreamChunkReader(val stream: InputStream, val buffer: ByteArray) : Function0<ByteArray?> {
    override fun invoke(): ByteArray? {
        // read returns -1 at the end of the stream and can return 0 bytes.
        val size = stream.read(buffer)
        return if (size >= 0) {
            // Copies just the bytes read, so reusing the buffer does not change chunks already
            // returned.
            buffer.copyOf(size)
        } else {
            // The stream is closed once the end is reached; null marks the end.
            stream.close()
            null
        }
    }

    /**
     * The chunks in stream order, read lazily; the sequence ends (and the stream is closed) at the
     * end of the stream.
     */
    fun asSequence(): Sequence<ByteArray> = generateSequence(this)
}
