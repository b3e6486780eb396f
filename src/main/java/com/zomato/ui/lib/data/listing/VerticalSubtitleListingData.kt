/*
 * Model read from horizontal_subtitles and horizontal_tags that holds a list of subtitle texts and
 * a list of tag snippets.
 */
package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Either list may be null or empty, and nothing here ties their lengths or order to each other.
 */
data class VerticalSubtitleListingData(
    @SerializedName("horizontal_subtitles") @Expose val horizontalSubtitles: List<TextData2>? = null,
    @SerializedName("horizontal_tags") @Expose val horizontalTags: List<TagSnippetData>? = null
) : Serializable
