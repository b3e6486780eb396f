/*
 * Describes a request by type, url, string params and a mutable body map, and gives payload as a
 * second name for that same body.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestActionContent(
    @SerializedName("requestType")
    @Expose
    val requestType: String?,

    @SerializedName("url")
    @Expose
    val url: String?,

    @SerializedName("params")
    @Expose
    val params: HashMap<String, String>?,

    @SerializedName("body")
    @Expose
    var body: HashMap<String, Any?>?

) : Serializable
{
    /** The request's body (body), under the name the form submission fills it by. */
    var payload: HashMap<String, Any?>?
        get() = body
        set(value) {
            // Assigning payload replaces body itself, so both names always read the same map and
            // data-class equality sees the change.
            body = value
        }
}
