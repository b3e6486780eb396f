/*
 * Renders a journey message bubble as a JourneyMessageBubbleView wrapped in a ChatViewHolder, with
 * the view passed as both holder arguments. Partial updates that carry a ChildVisibility payload
 * show or hide the bubble's options without a full rebind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.rv.viewholders.BubbleViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChildVisibility
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatViewHolder
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubbleView

class JourneyMessageBubbleVR(
    val interaction: JourneyMessageBubbleView.Interaction
) : BaseChatRenderer2<JourneyMessageBubbleData>(JourneyMessageBubbleData::class.java) {
    sealed class JourneyMessageVRPayload {
        class ToggleChildNodesVisibility : JourneyMessageVRPayload()
    }

    override fun createViewHolder(parent: ViewGroup): BubbleViewHolder<JourneyMessageBubbleData> {
        return JourneyMessageBubbleView(parent.context, interaction = interaction).let {
            ChatViewHolder(it, it)
        }
    }

    override fun rebindView(
        item: JourneyMessageBubbleData,
        holder: BubbleViewHolder<JourneyMessageBubbleData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Only ChildVisibility payloads act here. VISIBLE maps to View.VISIBLE and any other value
        // maps to View.GONE. Nothing happens when the holder is null or its itemView is not a
        // JourneyMessageBubbleView.
        for (payload in payloads) {
            if (payload is ChildVisibility) {
                (holder?.itemView as? JourneyMessageBubbleView)?.setOptionsVisibility(
                    if (payload == ChildVisibility.VISIBLE) View.VISIBLE else View.GONE
                )
            }
        }
    }
}
