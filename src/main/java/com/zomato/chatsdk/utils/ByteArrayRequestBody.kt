/*
 * Wraps a byte array as an OkHttp request body, so a chunk uploads with a known length and an
 * optional media type.
 */
package com.zomato.chatsdk.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ByteArrayRequestBody(private val chunk: ByteArray, private val contentType: String?): RequestBody() {
    override fun contentLength(): Long {
        return chunk.size.toLong()
    }

    override fun contentType(): MediaType? {
       // A null contentType, or one that toMediaTypeOrNull can't parse, gives a null media type.
       return if (contentType != null) {
            contentType.toMediaTypeOrNull()
        } else {
            null
        }
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(chunk)
    }
}
