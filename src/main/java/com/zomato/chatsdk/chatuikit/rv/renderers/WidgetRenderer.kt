/*
 * Renders journey response message data in a JourneyResponseView set up with the given
 * JourneyViewConfig, and leaves binding and rebinding to BaseChatRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.JourneyResponseView

class WidgetRenderer(
    private val interaction: JourneyResponseView.JourneyViewConfig
) : BaseChatRenderer<JourneyResponseMessageBubbleData>(JourneyResponseMessageBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<JourneyResponseMessageBubbleData> {
        val context = parent.context
        // The interaction is passed as the view's config, and the view is both the holder's view
        // and its binder.
        val formResponse = JourneyResponseView(
            ctx = context,
            config = interaction
        )
        return SnippetViewHolder(formResponse, formResponse)
    }
}
