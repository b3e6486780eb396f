/*
 * Gson-mapped root data of a type 6 snippet, made of top, middle and bottom containers plus an
 * action type string, and usable as a list item through SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

class ViewPagerSnippetType6Data(
    @SerializedName("top_container") @Expose val topContainer: ViewPagerSnippetType6TopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: ViewPagerSnippetType6MiddleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: ViewPagerSnippetType6BottomContainer? = null,
    @SerializedName("action_type") @Expose val actionType: String? = null,
    val disableImpressionTracking: Boolean = false
) : BaseSnippetData(), Serializable, SnippetItem {
    /**
     * Reports the constructor flag, which has no serialized name and defaults to false.
     */
    override fun disableImpressionTracking(): Boolean {
        return disableImpressionTracking
    }
}
