package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * A bubble showing a text with its link color and left icon, which can be expanded in place. The
 * snippet getters read these fields: icon2 the left icon, title8 the text, color the link color.
 */
interface MutableBubbleData : BaseBubbleData, ChatSnippetData {
    val text: TextData2
    val linkColor: ColorData?
    override var isExpanded: Boolean
    val leftIcon: IconData?

    override val isSelected: Boolean
        get() = shouldShowTimestamp

    override val icon2: IconData?
        get() = leftIcon

    override val title8: TextData2?
        get() = text

    override val color: ColorData?
        get() = linkColor
}
