/*
 * Title row holder that only looks up its title view; the optional interaction is stored for
 * callers and is not used here.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.ui.atomiclib.atom.ZTextView

class TitleViewHolder(
    itemView: View,
    val interaction: TitleInteraction? = null
) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView? = itemView.findViewById(R.id.title)

    interface TitleInteraction : ChatMessage.MessageCallback {

    }
}
