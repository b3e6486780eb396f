/*
 * Lists the images the snippet can show, along with their animation duration, repeat count and
 * animate flag from JSON. Two mutable fields record playback progress.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * animationPlayedCurrentCount and animationCurrentImagePosition are constructor vars, so they take
 * part in equals and hashCode; updating them during playback changes how instances compare.
 */
data class V2ImageTextSnippetDataType15ImageContainerData(
    @Expose @SerializedName("images") val images: List<ImageData?>?=null,
    @Expose @SerializedName("animation_duration") val animationDuration: Long?=0,
    @Expose @SerializedName("repeat_count") val repeatCount : Int? = null,
    @Expose @SerializedName("should_animate") val shouldAnimate : Boolean? = false,
    var animationPlayedCurrentCount : Int = 0,
    var animationCurrentImagePosition: Int = Int.MIN_VALUE) : Serializable
