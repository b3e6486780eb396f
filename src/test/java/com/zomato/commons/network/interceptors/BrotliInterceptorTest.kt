package com.zomato.commons.network.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BrotliInterceptorTest {

    private fun call(encoding: String?, body: ByteArray): Response {
        val server = Interceptor { chain ->
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .apply { if (encoding != null) header("Content-Encoding", encoding) }
                .header("Content-Length", body.size.toString())
                .body(body.toResponseBody("text/plain".toMediaType()))
                .build()
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(BrotliInterceptor())
            .addInterceptor(server)
            .build()
        return client.newCall(Request.Builder().url("http://localhost/menu").build()).execute()
    }

    @Test
    fun gzipBodyIsDecodedAndItsHeadersDropped() {
        val gzipped = Buffer()
        GzipSink(gzipped).buffer().use { it.writeUtf8("menu items") }
        val response = call("gzip", gzipped.readByteArray())
        assertEquals("menu items", response.body!!.string())
        assertNull(response.header("Content-Encoding"))
        assertNull(response.header("Content-Length"))
    }

    @Test
    fun otherEncodingsArePassedOnAsReceived() {
        val response = call("deflate", "raw".toByteArray())
        assertEquals("deflate", response.header("Content-Encoding"))
        assertEquals("raw", response.body!!.string())
    }
}
