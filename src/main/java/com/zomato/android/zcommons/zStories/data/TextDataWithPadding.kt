/*
 * Pairs one optional title with an optional bottom padding, serving as an item in a text
 * container's content list.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextDataWithPadding(@Expose @SerializedName("title") val title: TextData? = null,
                               @Expose @SerializedName("bottom_padding") val bottomPadding: Float? = null) : Serializable
