/*
 * Gson model for the type 6 snippet's middle section: a title, a suffix icon, an expanded flag and
 * a list of type 1 multiline snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import java.io.Serializable

/**
 * isExpanded is a nullable Int var, so it can be changed after parsing, and null means the key was
 * absent. trackingData is declared in the class body, so the data class's equals, hashCode, copy
 * and toString ignore it.
 */
data class MidContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("suffix_icon")
    @Expose
    val endIcon: IconData? = null,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Int? = null,

    @SerializedName("items")
    @Expose
    val textList:  ArrayList<MultilineTextSnippetDataType1>? = null
):Serializable {

    /** The tracking of a tap on the middle section (its tracking data list); null for none. */
    @SerializedName("tracking_data")
    @Expose
    val trackingData: com.zomato.ui.atomiclib.uitracking.BaseTrackingData? = null
}
