/*
 * Reports a debug dump of a request to analytics when its Retrofit method carries CurlLog. The
 * dump can include the response body. intercept always proceeds first and returns that response
 * unchanged. It then sends tracking events that mark which branch ran. If enabled, it reads the
 * body synchronously through readResponseBody, which copies the buffered body so the caller can
 * still consume it. Dumping, gzip compression through compress, Gson serialization and the final
 * event run in a GlobalScope coroutine on Dispatchers.IO, so the response is not held back by that
 * work.
 */
package com.zomato.commons.network.interceptors

import android.text.SpannableString
import com.google.gson.JsonParser
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.commons.events.AnalyticsEventType
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.CurlLog
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.commons.network.utils.RequestDumper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import retrofit2.Invocation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * CurlLoggerInterceptor is responsible for logging curl command and response
 *
 * @property tag Identifier used when looking up the Gson parser
 */
class CurlLoggerInterceptor(
    val tag: String,
) : Interceptor {
    /**
     * CurlLoggerResponseBodyException Exception logged if the response body could not be read
     *
     * @param throwable Throwable
     */
    class CurlLoggerResponseBodyException(
        throwable: Throwable,
    ) : Exception(throwable)

    /**
     * CurlLoggerResponseCompressionException Exception logged if response compression fails
     *
     * @param throwable Throwable
     */
    class CurlLoggerResponseCompressionException(
        throwable: Throwable,
    ) : Exception(throwable)

    /**
     * Compress gzip-compresses the given string body
     *
     * @param string String which will be compressed
     * @return ByteArray? compressed bytes, or null if compression failed
     */
    private fun compress(string: String): ByteArray? {
        /**
         * Both streams are declared outside the try so the finally block can close whatever was
         * opened before a failure.
         */
        var os: GZIPOutputStream? = null
        var bos: ByteArrayOutputStream? = null
        try {
            // The string length is only an initial capacity hint, and the stream grows as needed.
            bos = ByteArrayOutputStream(string.length)
            os = GZIPOutputStream(bos)
            os.write(string.toByteArray(Charsets.UTF_8))
            // Closing the gzip stream writes the remaining deflate data and the trailer, so
            // toByteArray must come after it or the bytes would be incomplete.
            os.close()
            val compressed: ByteArray = bos.toByteArray()
            bos.close()
            return compressed
        } catch (e: Throwable) {
            // Any failure is logged and the method falls through to return null, which intercept
            // reports as COMPRESSED_DATA_NULL.
            NetworkConfigHolder.communicator?.logAndPrintException(e)
        } finally {
            // On success both streams are already closed, and these calls matter only on the
            // failure path, where a close error is logged rather than thrown.
            try {
                bos?.close()
                os?.close()
            } catch (e: Throwable) {
                NetworkConfigHolder.communicator?.logAndPrintException(e)
            }
        }
        return null
    }

    /**
     * Intercept will take the chain as parameter to process the request
     * according to the annotation
     *
     * @param chain Interceptor.Chain
     * @return Response it will return the response of the call made
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response?
        val realChain = chain as RealInterceptorChain
        val request: Request = realChain.request()
        // The request proceeds before any logging, so an exception from proceed propagates and no
        // logging event is sent for that call.
        response = realChain.proceed(request)
        val url = request.url
        // The Invocation tag is present only on requests built by Retrofit, so other requests get
        // a null annotation and take the NOT_ENTERED_LOGGING_FLOW branch.
        val curlLog = request.tag(Invocation::class.java)?.method()?.getAnnotation(CurlLog::class.java)
        if (curlLog != null) {
            AppDebugEventsTracking
                .builder()
                .action(AnalyticsEventType.API_CURL)
                .extras(
                    mapOf(
                        Pair("var1", "ENTERED_LOGGING_FLOW"),
                        Pair("var2", url.toString()),
                    ),
                ).track()
            try {
                var responseBody: String? = null
                // This is false when the annotation does not ask for the body, or when the
                // communicator is null or disables response logging.
                var shouldValidateJson =
                    curlLog.shouldLogResponseBody &&
                        NetworkConfigHolder.communicator?.isCurlResponseLoggingEnabled() == true
                if (shouldValidateJson) {
                    try {
                        // The body is read here, before the coroutine starts, so the text is
                        // captured while the response is still in this call.
                        responseBody = readResponseBody(response)
                        // Stays set only when the body does not parse as JSON
                        shouldValidateJson =
                            try {
                                // Any text the parser accepts clears the flag, so a body is
                                // attached later only when it is not valid JSON.
                                JsonParser.parseString(responseBody)
                                false
                            } catch (e: Exception) {
                                true
                            }
                    } catch (e: Exception) {
                        // If reading fails, the flag keeps its earlier value and responseBody
                        // stays null, and the coroutine's non-empty check then skips the body.
                        NetworkConfigHolder.communicator?.logAndPrintException(
                            CurlLoggerResponseBodyException(e),
                        )
                    }
                }

                // Handles failures thrown inside the coroutine. Cancellation and unknown-host
                // errors are dropped silently. Anything else is logged and tracked with a fresh
                // request dump and stack trace.
                val handler =
                    CoroutineExceptionHandler { _, throwable ->
                        when (throwable) {
                            is CancellationException -> {
                            }
                            is UnknownHostException -> {
                            }
                            else -> {
                                NetworkConfigHolder.communicator?.logAndPrintException(throwable)
                                val logViewString = RequestDumper(request).dump()
                                AppDebugEventsTracking
                                    .builder()
                                    .action(AnalyticsEventType.API_CURL)
                                    .extras(
                                        mapOf(
                                            Pair("var1", "EXCEPTION_COROUTINE"),
                                            Pair("var2", url.toString()),
                                            Pair("var3", throwable.stackTraceToString()),
                                            Pair("var4", logViewString),
                                        ),
                                    ).track()
                            }
                        }
                    }

                // The launch is not awaited, so intercept returns the response while this work may
                // still be running. The coroutine uses the request, url, responseBody and flag
                // values captured above.
                GlobalScope.launch(Dispatchers.IO + handler) {
                    var base64 = ""
                    AppDebugEventsTracking
                        .builder()
                        .action(AnalyticsEventType.API_CURL)
                        .extras(
                            mapOf(
                                Pair("var1", "ENTERED_LOGGING_FLOW_MECHANISM"),
                                Pair("var2", url.toString()),
                            ),
                        ).track()
                    // RequestDumper renders the whole request for the log view, and the same text
                    // is sent uncompressed if compression fails.
                    val logViewString = RequestDumper(request).dump()
                    var compressed = compress(logViewString)
                    if (compressed != null) {
                        // The compressed bytes are serialized with the Gson instance looked up by
                        // NetworkScope.APP and this interceptor's tag.
                        base64 =
                            BaseGsonParser
                                .getGson(
                                    NetworkScope.APP,
                                    tag,
                                ).toJson(compressed)
                        // This starts as "", so the event carries an empty var3 when no body is
                        // attached, and it becomes "null" in the string template after a
                        // compression failure.
                        var responseStrCompressed: String? = ""
                        try {
                            // The body is attached only when it was read, is non-empty and did not
                            // parse as JSON.
                            if (shouldValidateJson && responseBody.isNullOrEmpty().not()) {
                                // Every space is removed, including spaces inside the text, so "a
                                // b\n\tc" becomes "abc".
                                responseBody =
                                    responseBody
                                        ?.replace(
                                            "\n",
                                            "",
                                        )?.replace(
                                            "\t",
                                            "",
                                        )?.replace(
                                            " ",
                                            "",
                                        )
                                compressed = compress(responseBody as String)
                                responseStrCompressed =
                                    BaseGsonParser
                                        .getGson(
                                            NetworkScope.APP,
                                            tag,
                                        ).toJson(compressed)
                            }
                        } catch (e: Exception) {
                            // A failure here drops only the response part, and the request dump is
                            // still tracked below.
                            NetworkConfigHolder.communicator?.logAndPrintException(
                                CurlLoggerResponseCompressionException(e),
                            )
                            responseStrCompressed = null
                        }

                        // var1 carries the serialized compressed dump and var3 carries the
                        // serialized body, "" or "null".
                        AppDebugEventsTracking
                            .builder()
                            .action(AnalyticsEventType.API_CURL)
                            .extras(
                                mapOf(
                                    Pair("var1", base64),
                                    Pair("var2", url.toString()),
                                    Pair("var3", "$responseStrCompressed"),
                                ),
                            ).track()
                    } else {
                        // Compression of the dump failed, so the raw dump text is sent instead.
                        AppDebugEventsTracking
                            .builder()
                            .action(AnalyticsEventType.API_CURL)
                            .extras(
                                mapOf(
                                    Pair("var1", "COMPRESSED_DATA_NULL"),
                                    Pair("var2", url.toString()),
                                    Pair("var3", logViewString),
                                ),
                            ).track()
                    }
                }
            } catch (e: Throwable) {
                // Covers the synchronous part of the flow, meaning the tracking calls and the
                // launch itself, and it ignores the same two exception types as the coroutine
                // handler.
                when (e) {
                    is CancellationException -> {
                    }
                    is UnknownHostException -> {
                    }
                    else -> {
                        NetworkConfigHolder.communicator?.logAndPrintException(e)
                        AppDebugEventsTracking
                            .builder()
                            .action(AnalyticsEventType.API_CURL)
                            .extras(
                                mapOf(
                                    Pair("var1", "OUTER_CATCH_BLOCK"),
                                    Pair("var2", url.toString()),
                                    Pair("var3", e.stackTraceToString()),
                                ),
                            ).track()
                    }
                }
            }
        } else {
            AppDebugEventsTracking
                .builder()
                .action(AnalyticsEventType.API_CURL)
                .extras(
                    mapOf(
                        Pair("var1", "NOT_ENTERED_LOGGING_FLOW"),
                        Pair("var2", url.toString()),
                    ),
                ).track()
        }
        // The response is always the one returned by proceed, whichever logging branch ran.
        return response
    }

    companion object {
        /**
         * Read response body from the response
         *
         * @param response Response
         * @return String contents of the response
         */
        private fun readResponseBody(response: Response): String {
            // The source exists only when the response has a body, and otherwise every step yields
            // null and the method returns "".
            val source = response.body?.source()
            // buffer the entire body
            source?.request(Long.MAX_VALUE)
            val buffer: Buffer? = source?.buffer
            val charset = Charset.defaultCharset()
            // Reading from a clone leaves the source's own buffer intact, so the caller can still
            // read the full body. The platform default charset is used rather than the one in the
            // content type.
            val content = buffer?.clone()?.readString(charset) ?: ""
            val spannableString = SpannableString(content)
            return spannableString.toString()
        }
    }
}
