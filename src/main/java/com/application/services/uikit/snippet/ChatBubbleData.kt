/*
 * Describes a chat bubble list row: a title plus a bubble's gravity, size and color, each part
 * with its own layout config.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ChatBubbleData(
    val title: TextData?,
    val bubbleData: BubbleData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : LayoutConfigurable, ListItem {
    data class BubbleData(
        val gravity: Int?,
        val size: Int?,
        val color: Int?,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : LayoutConfigurable

    /**
     * Without title text the id falls back to hashCode, which changes whenever any constructor
     * property changes, including the mutable layoutConfigData.
     */
    override fun getStableId(): String = title?.text?.toString() ?: hashCode().toString()
}
