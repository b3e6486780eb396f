/*
 * Describes a block of text shown for a duration: the duration and an ordered list of padded text
 * items from content_array, either of which may be null.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextContainerData(@SerializedName("duration")
                             @Expose
                             val duration: Double? = null,
                             @SerializedName("content_array")
                             @Expose
                             val content: List<TextDataWithPadding>? = null) : Serializable
