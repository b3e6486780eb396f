/*
 * Gson-mapped, parcelable holder for a title, subtitle and right-side image. Every field is
 * nullable, so any of them may be absent from the JSON.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareDataTopContainer(
    @Expose
    @SerializedName("title")
val title: ZMTextConfig?,
    @Expose
    @SerializedName("subtitle")
val subtitle: ZMTextConfig?,
    @Expose
    @SerializedName("right_image")
val rightImage: ZMImageConfig?
): Parcelable
