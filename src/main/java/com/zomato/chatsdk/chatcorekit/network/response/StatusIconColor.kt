/*
 * Icon colours for each message delivery state, parsed from JSON: one ColorData each for sending,
 * sent, delivered, read and failed, null when that key is omitted.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class StatusIconColor(
    @SerializedName("read")
    @Expose
    val read: ColorData? = null,
    @SerializedName("sent")
    @Expose
    val sent: ColorData? = null,
    @SerializedName("delivered")
    @Expose
    val delivered: ColorData? = null,
    @SerializedName("failed")
    @Expose
    val failed: ColorData? = null,
    @SerializedName("sending")
    @Expose
    val sending: ColorData? = null,
) : Serializable
