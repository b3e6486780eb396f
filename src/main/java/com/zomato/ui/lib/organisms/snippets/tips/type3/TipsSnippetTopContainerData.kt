/*
 * Holds the top section of the type 3 tips snippet, read from top_container: a title, two
 * subtitles, an image, a right icon and a text-wrap flag.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * shouldSkipTextWrap is nullable, so an explicit JSON null replaces its false default, and readers
 * must handle null as well as false.
 */
data class TipsSnippetTopContainerData(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("should_skip_text_wrap") val shouldSkipTextWrap: Boolean? = false,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
) : Serializable
