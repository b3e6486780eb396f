/*
 * Wraps an OkHttpClient as a Call.Factory that stamps every request with a fresh NetworkEventTag
 * before the client creates the call.
 */
package com.zomato.commons.network.metrics.call

import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class TaggedCallFactory(
    private val client: OkHttpClient
) : Call.Factory {

    override fun newCall(request: Request): Call {

        // Attach a freshly generated unique tag to every call
        val networkEventTag = NetworkEventTag()
        // The tag is keyed by its class, so interceptors fetch it with
        // request.tag(NetworkEventTag::class.java); the caller's own Request object is not
        // changed.
        val taggedRequest = request.newBuilder()
                                   .apply { tag(NetworkEventTag::class.java, networkEventTag) }
                                   .build()

        return client.newCall(taggedRequest)
    }
}
