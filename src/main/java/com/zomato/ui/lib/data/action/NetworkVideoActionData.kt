/*
 * Serializable action payload wrapping one nullable NetworkVideoData, read from the JSON key
 * video_data.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

class NetworkVideoActionData(@Expose @SerializedName("video_data") val videoData: NetworkVideoData?) : Serializable
