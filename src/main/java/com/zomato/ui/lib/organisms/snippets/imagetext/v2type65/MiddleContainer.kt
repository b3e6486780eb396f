/*
 * Holds the middle section of the type 65 snippet: a title, two subtitles, an info tag,
 * InfoItemData rows, three flags and a height limit.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The subtitle1 key fills subtitleData; the three Exists flags and maxContainerHeight have no Gson
 * annotations, and the flags are mutable and start false.
 */
data class MiddleContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("info_container")
    @Expose
    val infoContainer: TagSnippetData? = null,

    @SerializedName("info_items")
    @Expose
    val infoItems: List<InfoItemData>? = null,

    var subtitleExists: Boolean = false,

    var infoContainerExists: Boolean = false,

    var infoItemsExists: Boolean = false,

    val maxContainerHeight: Int? = null
) : Serializable
