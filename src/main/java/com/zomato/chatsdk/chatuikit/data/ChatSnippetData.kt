package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * The icon, title and color getters are nullable, so callers must handle their absence.
 */
interface ChatSnippetData : ChatBubbleData2 {
    fun isSelected(): Boolean
    fun getIcon(): IconData?
    fun getTitle(): TextData2?
    fun setLoading(isLoading: Boolean)
    fun getColor(): ColorData?
}
