/*
 * Describes one row of the line-graph snippet, with text, tag, rating, image, separator, config
 * and graph fields, each nullable and filled by Gson from its snake_case key.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * lineGraphData and rightSubTag default to null, so Kotlin callers may omit them; when Gson skips
 * constructor defaults, an absent key still leaves the field null.
 */
@Parcelize
class LineGraphSnippetType3ItemData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,

    @SerializedName("line_graph_data")
    @Expose
    val lineGraphData: LineGraphSnippetType3GraphData? = null,

    @SerializedName("config")
    @Expose
    val snippetItemConfig: SnippetItemConfig?,

    @SerializedName("right_sub_tag")
    @Expose
    val rightSubTag: ZMTagConfig? = null,

    @SerializedName("vertical_separator")
    @Expose
    val verticalSeparator: SeparatorConfig?,

    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippet: RatingSnippetConfig?,

    @SerializedName("image")
    @Expose
    val image: ZMImageConfig?

) : Parcelable {
    /** The item's separators (snippetItemConfig). */
    val itemConfig: SnippetItemConfig? get() = snippetItemConfig
}
