/*
 * Binds a chat bubble row from an inflated ChatBubbleBinding. The title text goes into the text
 * view, the item's size config goes onto the root, and the bubble data is handed to the chatBubble
 * view's own setData.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.databinding.ChatBubbleBinding
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ChatBubbleVR :
    ItemViewBinder<ChatBubbleData, ViewBindingViewHolder<ChatBubbleData>>(ChatBubbleData::class.java) {
    override fun bind(
        item: ChatBubbleData,
        holder: ViewBindingViewHolder<ChatBubbleData>,
    ) {
        (item as ChatBubbleData).let {
            val binding: ViewBinding? =
                (holder as ViewBindingViewHolder<*>).binding
            (binding as? ChatBubbleBinding)?.let {
                it.text.bindTextView(item.title)
                it.root.applySizeConfig(item.layoutConfigData)
                it.chatBubble.setData(item.bubbleData)
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = ChatBubbleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<ChatBubbleData>(v)
    }
}
