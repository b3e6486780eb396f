package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Both userData and subtitle are required; online status and topic may be null.
 */
data class ParticipantInfoItemData(
        val userData: OwnerData2,
        val subtitle: TextData2,
        var isOnline: Boolean?,
        val userTopic: String?
) : SnippetItem {
    /** Whether the row shows its extra text; a full bind starts collapsed, the update payload expands it. */
    var isExpanded: Boolean = false
}
