package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * The v2 image text type 45 snippet, with a header whose taps are tracked unless it opts out.
 */
data class V2ImageTextSnippetDataType45(
    @Expose @SerializedName("header") val headerData: HeaderData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetItem, Serializable {

    data class HeaderData(
        @Expose @SerializedName("disable_click_tracking") val isClickTrackingDisabled: Boolean? = null
    ) : BaseTrackingData(), Serializable {
        override fun disableClickTracking(): Boolean = isClickTrackingDisabled == true
    }
}
