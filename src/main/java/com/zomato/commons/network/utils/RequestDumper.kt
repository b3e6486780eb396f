package com.zomato.commons.network.utils

import okhttp3.Request
import okio.Buffer

/**
 * Writes a request as a curl command: method, headers, body and url.
 */
class RequestDumper(private val request: Request) {

    fun dump(): String {
        val builder = StringBuilder("curl -X ").append(request.method)
        request.headers.forEach { (name, value) ->
            builder.append(" -H \"").append(name).append(": ").append(value.replace("\"", "\\\"")).append('"')
        }
        request.body?.let { body ->
            val buffer = Buffer()
            try {
                body.writeTo(buffer)
                builder.append(" --data '").append(buffer.readUtf8().replace("'", "'\\''")).append('\'')
            } catch (e: Exception) {
                // A body that cannot be written twice is left out.
            }
        }
        builder.append(" \"").append(request.url).append('"')
        return builder.toString()
    }
}
