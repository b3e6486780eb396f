/*
 * Contract for a chat bubble that adds an icon, a title, a color and a loading switch to
 * ChatBubbleData2.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

interface ChatSnippetData : ChatBubbleData2 {
    override val isSelected: Boolean
    val icon2: IconData?
    val title8: TextData2?
    fun setLoading(isLoading: Boolean)
    val color: ColorData?
}
