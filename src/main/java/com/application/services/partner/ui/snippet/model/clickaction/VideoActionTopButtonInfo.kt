/*
 * The top info block of a video action: an image, a title and a subtitle, each nullable. It is
 * read from JSON by key, and because it is Parcelable through Parcelize it can be put in an
 * Android Bundle or Intent.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoActionTopButtonInfo(
    @SerializedName("image")
    @Expose val image: ZMImageConfig?,
    @SerializedName("title")
    @Expose val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose val subtitle: ZMTextConfig?
) : Parcelable
