/*
 * Builds a curl-style text of each outgoing request: the method, the quoted URL, one -H line per
 * header and the body with its double quotes escaped. It then passes the same request down the
 * chain. The chain's response is returned unchanged, and any exception the chain throws is
 * rethrown as is.
 */
package com.application.services.partner.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException

class CurlInterceptor : Interceptor {

    private val tag = CurlInterceptor::class.java.name

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val sb = StringBuilder(" \n\nHTTP POSTMAN curl request: \n")
        sb.append("curl -X ")

        val request = chain.request()
        val method = request.method
        val headers = request.headers

        // Only these four methods are appended; any other method, such as PATCH or HEAD, leaves no
        // verb after "curl -X ".
        when (method) {
            "GET" -> sb.append("GET")
            "PUT" -> sb.append("PUT")
            "POST" -> sb.append("POST")
            "DELETE" -> sb.append("DELETE")
        }

        sb.append(" '").append(request.url).append("'")

        try {

            // names() gives each header name once and get returns the last value for that name, so
            // a repeated header appears as a single -H line.
            for (headerName: String in headers.names()) {
                sb.append(" \\\n").append("    -H ").append("'").append(headerName)
                    .append(": ").append(headers.get(headerName)).append("'")
            }
            // Print request body
            if (request.body != null) {
                sb.append(" \\\n").append("-d ")
                // This text stays in place if writing the body into the buffer throws an
                // IOException.
                var bodyStr = "did not work"
                try {
                    val buffer = Buffer()
                    request.body!!.writeTo(buffer)
                    bodyStr = buffer.readUtf8()
                } catch (e: IOException) {
                    // Do nothing
                }

                // Escapes each double quote, so {"a":1} becomes {\"a\":1}.
                bodyStr = bodyStr.replace(Regex("\""), "\\\"")
                sb.append("'").append(bodyStr).append("'")
            }
            sb.append("\n ")
            sb.toString()
        } catch (e: Exception) {
            //Do Nothing
        }

        // The request goes on unmodified; a failure is rethrown to the caller rather than turned
        // into a response.
        return try {
            val response = chain.proceed(request)
            return response
        } catch (e: Exception) {
            "<-- HTTP FAILED: " + request.method + " " + request.url + " \n" + e
            throw e
        }
    }
}
