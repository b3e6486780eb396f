/*
 * Key-value pair read by Gson. Because value is Any?, Gson yields a plain form such as a String,
 * Double, Boolean, list or map.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractionsParamsData(
    @SerializedName("key")
    @Expose
    private val key: String? = null,
    @SerializedName("value")
    @Expose
    private val value: Any? = null
) : Serializable
