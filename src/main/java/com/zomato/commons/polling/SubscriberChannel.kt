/*
 * Holds a subscription's channel names, qos, timestamp, client settings and type, mapped to JSON
 * keys by Gson, with the nested Client written as an object under client.
 */
package com.zomato.commons.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriberChannel : Serializable {
    @SerializedName("name")
    @Expose
    private var names: ArrayList<String>? = null

    @SerializedName("qos")
    @Expose
    private var qos = 0

    @SerializedName("time")
    @Expose
    private var timestamp: Long = 0

    @SerializedName("client")
    @Expose
    private var client: Client? = null

    @SerializedName("type")
    @Expose
    private var type: String? = null
}
