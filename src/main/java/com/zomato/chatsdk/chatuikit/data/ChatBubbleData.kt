/*
 * Declares a chat snippet bubble with a separator flag and a media list that can be read as a list
 * or replaced.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import java.util.ArrayList

interface ChatBubbleData : ChatSnippetData {
    val shouldShowSeparator: Boolean
    fun setMediaList(mediaList: ArrayList<ChatGenericMediaData>?)
    val mediaList: List<ChatGenericMediaData>?
}
