/*
 * Holds a video's URL, thumbnail, preload flag and status bar colour, which Gson reads from the
 * JSON keys in the SerializedName annotations and which Parcelize makes Parcelable.
 */
package com.application.services.partner.ui.snippet

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key absent from the JSON leaves that field null.
 */
@Parcelize
data class ZVideoConfig(
    @SerializedName("url")
    @Expose
    val url: String?,
    @SerializedName("thumbnail")
    @Expose
    val thumbnail: ZMImageConfig?,
    @SerializedName("preload_video")
    @Expose
    val shouldPreloadVideo: Boolean?,
    @SerializedName("status_bar_color")
    @Expose
    val statusBarColor: ColorConfig?,
): Parcelable {

}
