/*
 * Describes a snippet made of several tags, read by Gson from the JSON keys delimiter, items and
 * orientation.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Property names differ from their JSON keys: iconData reads delimiter and tagDataList reads
 * items.
 */
data class MultiTagData(
    @SerializedName("delimiter")
    @Expose
    val iconData: IconData? = null,
    @Expose
    @SerializedName("items")
    val tagDataList: List<TagSnippetData>? = null,
    @Expose
    @SerializedName("orientation")
    val orientation: String? = null
) : SnippetItem
