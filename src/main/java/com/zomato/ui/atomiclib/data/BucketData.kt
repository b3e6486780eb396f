/*
 * Wraps one optional theme colour token, read from JSON under the key "token".
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BucketData(
    @Expose @SerializedName("token") val tokenData: ColorToken? = null
) : Serializable
