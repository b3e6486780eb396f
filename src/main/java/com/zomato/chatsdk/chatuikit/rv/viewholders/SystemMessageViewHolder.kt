package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Row of a system message; the callback hears when an unread message has been shown.
 */
class SystemMessageViewHolder(
    itemView: View,
    val callback: Interaction?,
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction : ChatMessage.MessageCallback

    // The row layout is a plain container, so the text view is added to it here.
    val textView: ZTextView? = (itemView as? ViewGroup)?.let { container ->
        ZTextView(itemView.context).also {
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
