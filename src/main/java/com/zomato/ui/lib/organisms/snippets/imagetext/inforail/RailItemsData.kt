/*
 * A Gson model for one rail item. Its media and click action come from JSON, while position and
 * isPlayedOnce are mutable fields with no JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class RailItemsData(
    @SerializedName("media_content") @Expose val media: Media? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    public var position: Int = Int.MIN_VALUE,
    public var isPlayedOnce: Boolean = false
) : Serializable, SnippetItem
