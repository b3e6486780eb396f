/*
 * Decodes Brotli or gzip response bodies so that later code reads plain bytes. It first proceeds
 * the chain, then checks the Content-Encoding header and wraps the body's stream in a matching
 * decoding source. It then rebuilds the response without the encoding and length headers.
 * Responses with no body, no header or any other encoding are returned as received.
 */
package com.zomato.commons.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream
import java.io.IOException

/**
 * Interceptor to read the gzip or Brotli response
 */
class BrotliInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var originalResponse = realChain.proceed(realChain.request())
        if (originalResponse.body != null && originalResponse.header("Content-Encoding") != null) {
            val body = originalResponse.body
            val contentType = body!!.contentType()
            val source: BufferedSource
            // The header value is compared exactly, so a value such as "gzip, br" falls into the
            // else branch and is returned undecoded.
            if (originalResponse.header("Content-Encoding") == "br") {
                source =
                    BrotliInputStream(
                        originalResponse.body!!.byteStream(),
                    ).source().buffer()
            } else if (originalResponse.header("Content-Encoding") == "gzip") {
                source =
                    GzipSource(
                        originalResponse.body!!.source(),
                    ).buffer()
            } else {
                return originalResponse
            }
            // The length is -1 because the decoded size is unknown until the source is read, and
            // the source decodes lazily as the caller reads.
            val decompressedBody = ResponseBody.create(contentType, -1, source)
            originalResponse = originalResponse.newBuilder().apply {
                // Both headers describe the compressed payload, so they are dropped once the body
                // carries decoded bytes.
                removeHeader("Content-Encoding")
                removeHeader("Content-Length")
                body(decompressedBody)
            }.build()
        }
        return originalResponse
    }
}
