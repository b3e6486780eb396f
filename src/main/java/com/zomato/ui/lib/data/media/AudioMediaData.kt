/*
 * Holds an optional audio url, which Gson reads from the url key, on top of what BaseTrackingData
 * provides.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class AudioMediaData(@Expose @SerializedName(value = "url")
                     private val url: String? = null) : BaseTrackingData()
