/*
 * Serializable browser-opening payload holding one nullable url string from the JSON key url.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrlBrowserActionData(@Expose @SerializedName("url") val url: String?) : Serializable
