/*
 * Serializable payload carrying one nullable url string, read from the JSON key url.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayStoreActionData(@Expose @SerializedName("url") val url: String?) : Serializable
