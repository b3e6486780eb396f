/*
 * Describes one section: a width ratio, which can be changed after parsing, and the snippet it
 * shows, read from the "item" key. It is Serializable and implements SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SectionData(
    @SerializedName("section_width_ratio") @Expose
    var sectionWidthRatio: Float? = null,

    @SerializedName("item") @Expose
    val snippetResponseData: SnippetResponseData? = null
) : Serializable, SnippetItem
