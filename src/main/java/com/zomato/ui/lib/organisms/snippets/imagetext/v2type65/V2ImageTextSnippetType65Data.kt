/*
 * Describes one type-65 image-text snippet, read by Gson from id plus media, top, middle and
 * bottom containers and a click action, each nullable. Implementing SnippetItem, AnimatableItem
 * and BorderHolder lets list and animation code handle it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class V2ImageTextSnippetType65Data(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("media_container")
    val mediaContainer: MediaContainer? = null,
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    @Expose
    @SerializedName("middle_container")
    val middleContainer: MiddleContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, BorderHolder {
}
