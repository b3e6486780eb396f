/*
 * Renders text bubble data in a TextBubbleView with the optional interaction listener; binding and
 * rebinding are left to BaseChatRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleView

class InteractiveRenderer(
    private val interaction: TextBubbleView.TextBubbleInteraction?
) : BaseChatRenderer<TextBubbleData>(TextBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<TextBubbleData> {
        val context = parent.context
        // Each holder gets a new view, used as both its view and its binder.
        val interactive = TextBubbleView(
            ctx = context,
            listener = interaction
        )
        return SnippetViewHolder(interactive, interactive)
    }
}
