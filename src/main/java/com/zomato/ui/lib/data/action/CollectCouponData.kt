/*
 * Serializable action payload holding only the postback_params string from JSON, null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectCouponData(@Expose @SerializedName("postback_params") val postbackParams: String? = null) :
    Serializable
