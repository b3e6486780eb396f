/*
 * Holds a tab highlight read from the JSON keys "type" and "tag", each null when its key is
 * absent.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import java.io.Serializable

data class TabHighlightNetworkData(
    @Expose @SerializedName("type") private val highlightType: String? = null,
    @Expose @SerializedName("tag") private val tag: TagSnippetData? = null
) : Serializable {
    /**
     * Empty, but gives the class a Companion receiver for extension members.
     */
    companion object
}
