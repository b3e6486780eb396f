/*
 * Models a grouped snippet: an optional top container, an optional bottom button and a list of
 * items that each reuse the type-2 snippet data. All of these are read from the JSON keys shown,
 * and each is null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

data class V2ImageTextSnippetDataType47(

    @SerializedName("top_container") @Expose val topContainer: V2ImageTextTopContainer? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("items") @Expose val items: List<V2ImageTextSnippetDataType2>? = null,
    val disableImpressionTracking: Boolean = false
) : BaseSnippetData(), SnippetItem, AnimatableItem {

    /**
     * Returns the constructor flag, which is false unless set, so impression tracking stays on by
     * default.
     */
    override fun disableImpressionTracking(): Boolean = disableImpressionTracking
}
