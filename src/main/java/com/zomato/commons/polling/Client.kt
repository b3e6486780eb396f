/*
 * Holds a keepalive value fixed at 300 plus a username and password, which Gson reads and writes
 * under the serialized names.
 */
package com.zomato.commons.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Client : Serializable {
    @SerializedName("keepalive")
    @Expose
    private val keepAlive = 300

    @SerializedName("username")
    @Expose
    private var username: String? = null
    @SerializedName("password")
    @Expose
    private var password: String? = null
}
