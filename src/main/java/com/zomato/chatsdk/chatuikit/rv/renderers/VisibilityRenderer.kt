/*
 * Renders interactive bubble data in a ZiaInteractiveBubbleView and adds one partial update on top
 * of BaseChatRenderer2: a ChildVisibility payload shows or hides the bubble's options.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChildVisibility
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaInteractiveBubbleView

class VisibilityRenderer(
    private val interaction: ZiaInteractiveBubbleView.InteractiveActionListener?
) : BaseChatRenderer2<ZiaBaseChatBubbleData>(ZiaBaseChatBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BubbleViewHolder<ZiaBaseChatBubbleData> {
        val context = parent.context
        val interactive = ZiaInteractiveBubbleView(
            ctx = context,
            listener = interaction
        )
        return BubbleViewHolder(interactive, interactive)
    }

    override fun rebindView(
        item: ZiaBaseChatBubbleData,
        viewHolder: BubbleViewHolder<ZiaBaseChatBubbleData>?,
        payloads: List<Any>) {
        super.rebindView(item, viewHolder, payloads)
        // Runs after the base class has applied all BubbleEvent payloads, so when a reaction
        // update and a ChildVisibility payload share one list, the ChildVisibility value decides
        // the final options visibility.
        payloads.forEach {
            if(it is ChildVisibility && viewHolder?.itemView is ZiaInteractiveBubbleView){
                // Only VISIBLE shows the options; any other ChildVisibility value maps to GONE.
                val isVisible = it == ChildVisibility.VISIBLE
                (viewHolder.itemView as ZiaInteractiveBubbleView).setOptionsVisibility(if(isVisible) View.VISIBLE else View.GONE)
            }
        }
    }

}
