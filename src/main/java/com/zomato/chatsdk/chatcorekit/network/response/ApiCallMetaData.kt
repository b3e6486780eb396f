/*
 * Holds per-request network metadata that Gson parses from JSON: the path, HTTP code, latency and
 * two tracing ids taken from header-style keys, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiCallMetaData(
    @Expose @SerializedName("path") val path: String?,
    @Expose @SerializedName("http_code") val code: Int?,
    @Expose @SerializedName("latency") val latency: Long?,
    @Expose @SerializedName("os-trace-id") val traceId: String?,
    @Expose @SerializedName("x-akamai-request-id") val akamaiRequestId: String?
) : Serializable
