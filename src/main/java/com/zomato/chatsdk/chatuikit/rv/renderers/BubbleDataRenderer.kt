/*
 * Renders document bubbles with a PlaceholderBubble that is both the view and the binder of its
 * SnippetViewHolder. Partial updates arrive as BubbleInteraction payloads: a download-done payload
 * clears the downloading state, and an update payload rebinds the view with new style data without
 * a full bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.MessageStyleListener
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.PlaceholderBubble

class BubbleDataRenderer(
    private val interaction: PlaceholderBubble.Interaction
) : BaseChatRenderer<DocBubbleData>(DocBubbleData::class.java) {

    /**
     * Sealed so the when below can match each kind; DownloadDonePayload is a single shared object,
     * while each BubbleUpdatePayload carries its own data.
     */
    sealed class BubbleInteraction {
        object DownloadDonePayload : BubbleInteraction()
        class BubbleUpdatePayload(val updatedBubbleData: MessageStyleListener) : BubbleInteraction()
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<DocBubbleData> {
        val view = PlaceholderBubble(
            ctx = parent.context,
            interaction = interaction
        )
        return SnippetViewHolder(view, view)
    }

    override fun rebindView(
        item: DocBubbleData,
        viewHolder: SnippetViewHolder<DocBubbleData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // A null holder, or one whose view is not a PlaceholderBubble, ends the rebind after the
        // parent's handling.
        val view = viewHolder?.view as? PlaceholderBubble ?: return
        payloads.forEach {
            when(it){
                is BubbleInteraction.DownloadDonePayload -> {
                    view.setDownloading(false)
                }
                is BubbleInteraction.BubbleUpdatePayload -> {
                    view.setData(it.updatedBubbleData)
                }
                else -> {}
            }
        }
    }
}
