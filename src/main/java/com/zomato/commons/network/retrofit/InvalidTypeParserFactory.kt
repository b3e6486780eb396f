/*
 * Gson TypeAdapterFactory that wraps each type's normal adapter so that a failure while reading
 * one JSON value is reported, logged and skipped, and the value reads as null instead of failing
 * the whole parse. On failure, read calls reportParseError, which asks isParseFailure whether the
 * error came from the data or from the transport. Transport errors send one short event. Data
 * errors gather reader contents by reflection, an AppErrorMetric and a detailed event. Afterwards
 * skipValue moves the reader past the rest of the bad value; writing goes straight to the
 * delegate.
 */
package com.zomato.commons.network.retrofit

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import com.google.net.cronet.okhttptransport.CronetTimeoutException
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.commons.helpers.ParseErrorInfo
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.internal.http2.StreamResetException
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.Field
import java.net.SocketException
import javax.net.ssl.SSLException

/**
 * networkScope is sent with each event; tag selects the class name from NetworkConfigHolder and
 * the Gson used to encode error details.
 */
open class InvalidTypeParserFactory(
    private val networkScope: NetworkScope,
    private val tag: String
) : TypeAdapterFactory {

    override fun <T : Any?> create(
        gson: Gson,
        type: TypeToken<T>
    ): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson would
        // otherwise have used and does not wrap itself again.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {

            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(jsonReader: JsonReader): T? {

                // Example: a value of the wrong shape makes the delegate throw; the error is
                // reported and logged, the rest of the value is skipped, and null is returned in
                // its place while the enclosing object keeps parsing.
                try {
                    return delegate.read(jsonReader)

                } catch (throwable: Throwable) {

                    // Reporting has its own try so that any Exception it raises, including from
                    // context or reflection lookups, is only logged and parsing still goes on.
                    try {
                        reportParseError(throwable, jsonReader)
                    } catch (ex: Exception) {
                        NetworkConfigHolder.networkConfig.logAndPrintException(ex)
                    }

                    NetworkConfigHolder.networkConfig.logAndPrintException(throwable)
                    NetworkConfigHolder.networkConfig.isDebugBuild()

                    // Without this the reader could be left partway through the failed value, and
                    // the enclosing adapter would read the leftover tokens as its next item.
                    skipValue(jsonReader)
                }
                return null
            }

            private fun reportParseError(
                throwable: Throwable,
                reader: JsonReader
            ) {
                // getCanonicalName returns null for anonymous and local classes, hence the
                // nullable type; a missing cause gives an empty string.
                val throwableCause: String? = if (throwable.cause != null) throwable.cause!!.javaClass.getCanonicalName() else ""

                // Transport failures, such as a SocketException, get only this event with var8 set
                // to "false". They skip the data capture, the error metric and logParsingException
                // below.
                if (!isParseFailure(throwable, throwable.message)) {
                    Jumbo.trackEvent(
                        BannerAnalyticsData.builder().apply {
                            eventName = "PARSING_NETWORK_EXCEPTION"
                            var1 = throwable.localizedMessage
                            var2 = throwable.message
                            var3 = networkScope.name
                            var4 = android.util.Log.getStackTraceString(throwable)
                            var5 = throwable.javaClass.getCanonicalName()
                            var6 = throwableCause
                            setVar(7, NetworkConfigHolder.networkConfig.getAppVersion())
                            NetworkConfigHolder.networkConfig.isDebugBuild()
                            setVar(8, false.toString())
                        }.build()
                    )

                    return
                }

                // Stays empty unless reader contents are captured below; it is sent as var8 of the
                // final event, with its length as var9.
                var stackTrace:String? = ""
                // Anything other than TRUE from isJsonLoggingEnabled takes this branch, which
                // sends only a marker event and captures nothing.
                if (java.lang.Boolean.TRUE != NetworkConfigHolder.networkConfig.isJsonLoggingEnabled()) {
                    val jsonLogsDisabledAnalyticsData: BannerAnalyticsData =
                        BannerAnalyticsData.builder().apply {
                            eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                            var1 = reader.javaClass.getName()
                            var2 = "json_logging_disabled"
                        }.build()
                    Jumbo.trackEvent(jsonLogsDisabledAnalyticsData)
                } else {
                    try {
                        // Two reader kinds are handled: JsonTreeReader, which walks an already
                        // built JsonElement, and a plain JsonReader over text.
                        if (reader is JsonTreeReader) {
                            val parsingExceptionJsonLoggingAnalyticsData: BannerAnalyticsData = BannerAnalyticsData.builder().apply {
                                eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                var1 = "JsonTreeReader"
                            }.build()
                            Jumbo.trackEvent(parsingExceptionJsonLoggingAnalyticsData)

                            // Reads the private field "stack" through reflection; setAccessible is
                            // needed because the field is not public.
                            val field: Field = reader.javaClass.getDeclaredField("stack")
                            field.setAccessible(true)
                            // Arrays.toString gives "null" for a null array and "[]" for an empty
                            // one; for a non-empty array that text is then replaced by the text of
                            // its first slot.
                            stackTrace = java.util.Arrays.toString(field.get(reader) as Array<Any?>?)

                            val tree = ((field.get(reader)) as Array<Any?>?)
                            if (tree != null && tree.isNotEmpty()) {
                                stackTrace = (tree[0].toString())
                            }
                        }

                        else {
                            val parsingExceptionJsonLoggingAnalyticsData: BannerAnalyticsData = BannerAnalyticsData.builder().apply {
                                eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                var1 = "JsonReader"
                            }.build()
                            Jumbo.trackEvent(parsingExceptionJsonLoggingAnalyticsData)

                            val field = reader.javaClass.getDeclaredField("buffer")
                            field.setAccessible(true)
                            // The buffer holds only the characters the reader currently has
                            // loaded, so this is a window of the input rather than the whole body.
                            stackTrace = String((field.get(reader)) as CharArray)
                        }

                    }
                    catch (ex: Exception) {
                        // A failed lookup, such as NoSuchFieldException, is reported with the
                        // reader class and the exception and then logged; stackTrace keeps
                        // whatever it held when the failure occurred.
                        try {
                            val analyticsData = BannerAnalyticsData.builder().apply {
                                eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                var1 = reader.javaClass.getName()
                                var2 = android.util.Log.getStackTraceString(ex)
                                var3 = ex.message
                                var4 = throwable.javaClass.getCanonicalName()
                            }.build()
                            Jumbo.trackEvent(analyticsData)

                            NetworkConfigHolder.networkConfig.logAndPrintException(ex)
                        }
                        catch (reportException: Exception) {
                            throw reportException
                        }
                    }
                }

                // Records the user id, app version, device, OS level, network type, carrier, IP
                // and subtype, plus the message and the full stack trace encoded as JSON in
                // errorDetails.
                val builder = AppErrorMetric.Builder().apply {
                    errorName = "PARSING_ERROR"
                    userId = NetworkConfigHolder.networkConfig.getMetricsUserId()
                    appVersion = NetworkConfigHolder.networkConfig.getAppVersion()
                    className = NetworkConfigHolder.getTagConfig(tag).className
                    deviceName = Build.MANUFACTURER + " " + Build.MODEL
                    osVersion = Build.VERSION.SDK_INT.toString()
                    // appContext!! throws if the holder is empty, which ends the report early and
                    // lands in the logging catch in read.
                    networkType = NetworkUtils.getNetworkType(AppContextHolder.appContext!!)
                    carrierName = NetworkUtils.getCarrierName(AppContextHolder.appContext!!)
                    ipAddress = NetworkUtils.getIpAddress()
                    errorMessage = throwable.message
                    errorDetails = BaseGsonParser
                        .getGson(NetworkScope.APP, tag)
                        .toJson(ParseErrorInfo(android.util.Log.getStackTraceString(throwable), "", 0))
                    networkSubtype = NetworkUtils.getNetworkSubtype(AppContextHolder.appContext!!)
                    errorType = AppErrorMetric.ErrorType.PARSING_ERROR
                }

                Jumbo.trackAppError(builder.build(), null)

                // Same first seven variables as the transport event, plus the captured reader text
                // and its length; for example, var9 is "0" when capture was skipped and stackTrace
                // is still empty.
                val analyticsData: BannerAnalyticsData = BannerAnalyticsData.builder().apply {
                    eventName = "PARSING_EXCEPTION"
                    var1 = throwable.localizedMessage
                    var2 = throwable.message
                    var3 = networkScope.name
                    var4 = android.util.Log.getStackTraceString(throwable)
                    var5 = throwable.javaClass.getCanonicalName()
                    var6 = throwableCause
                    setVar(7, NetworkConfigHolder.networkConfig.getAppVersion())
                    setVar(8, stackTrace)
                    setVar(9, if (stackTrace != null) stackTrace.length.toString() else "null")
                    NetworkConfigHolder.networkConfig.isDebugBuild()
                    setVar(10, false.toString())
                }.build()

                Jumbo.trackEvent(analyticsData)

                // Reached only for data errors, after both reports have been sent.
                NetworkConfigHolder.networkConfig.logParsingException(throwable)
            }

            // Skips at most one value; for containers it skips every inner item before closing.
            private fun skipValue(jsonReader: JsonReader) {
                // Nothing is consumed when the reader has no next value, for example right at the
                // end of an array or object.
                if (jsonReader.hasNext()) {
                    when (jsonReader.peek()) {
                        JsonToken.STRING -> {
                            jsonReader.nextString()
                        }
                        JsonToken.BEGIN_ARRAY -> {
                            jsonReader.beginArray()
                            // Recursion skips each element however deeply it is nested, then
                            // endArray closes the container.
                            while (jsonReader.hasNext()) skipValue(jsonReader)
                            jsonReader.endArray()
                        }
                        JsonToken.BEGIN_OBJECT -> {
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) skipValue(jsonReader)
                            jsonReader.endObject()
                        }
                        JsonToken.END_ARRAY -> {
                            jsonReader.endArray()
                        }
                        JsonToken.END_OBJECT -> {
                            jsonReader.endObject()
                        }

                        // A name is skipped together with the value it labels, so one call removes
                        // a whole property.
                        JsonToken.NAME -> {
                            jsonReader.nextName()
                            skipValue(jsonReader)
                        }
                        // nextString accepts number tokens too, so the number is dropped without
                        // any conversion that could overflow.
                        JsonToken.NUMBER -> {
                            jsonReader.nextString()
                        }

                        JsonToken.BOOLEAN -> {
                            jsonReader.nextBoolean()
                        }

                        JsonToken.NULL -> {
                            jsonReader.nextNull()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Returns true when a read error came from the JSON itself and false when it came from the
     * transport; false sends only the short network event.
     */
    fun isParseFailure(
        throwable: Throwable?,
        message: String?
    ): Boolean {
        // Branch order matters: MalformedJsonException and EOFException are IOExceptions but match
        // first, so they count as parse failures whatever their message.
        return when(throwable) {
            is MalformedJsonException,
            is EOFException,
            is JsonSyntaxException,
            is IllegalStateException,
            is NumberFormatException,
            is IllegalArgumentException,
            -> true

            is SSLException,
            is InterruptedIOException,
            is SocketException,
            is CronetTimeoutException,
            is StreamResetException,
            is OutOfMemoryError,
            -> false

            is IOException -> {
                // Other IOExceptions are sorted by message text; for example, "Brotli stream
                // decoding failed" gives false, while any unmatched message gives true.
                when {
                    message!!.contains("The request was canceled!") -> false

                    message.contains("Brotli stream decoding failed") -> false

                    message.contains("Exception in CronetUrlRequest") -> false

                    else -> true
                }
            }

            is JsonIOException -> {
                // A JsonIOException built from a cause takes the cause's toString as its message,
                // class name included, which is why "CronetTimeoutException" can appear here;
                // matching is case-sensitive.
                when {
                    message!!.contains("The request was canceled!") -> false

                    message.contains("Brotli stream decoding failed") -> false

                    message.contains("Exception in CronetUrlRequest") -> false

                    message.contains("CronetTimeoutException") -> false

                    message.contains("timeout") -> false

                    message.contains("Connection reset") -> false

                    message.contains("Software caused connection abort") -> false

                    message.contains("stream was reset") -> false

                    else -> true
                }
            }

            else -> true
        }
    }
}
