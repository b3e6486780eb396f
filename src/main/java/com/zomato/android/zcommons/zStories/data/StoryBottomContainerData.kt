/*
 * Wraps one optional title for a story's bottom container, read from the JSON key title.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class StoryBottomContainerData(@Expose @SerializedName("title") val title: TextData? = null) : Serializable
