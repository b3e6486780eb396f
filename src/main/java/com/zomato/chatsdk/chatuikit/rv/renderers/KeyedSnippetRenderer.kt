/*
 * Renders web view bubble data in a MediaBubbleSnippet and supports a keyed partial update: a
 * KeyPayload in the rebind payloads makes the snippet update the item for that key.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet

class KeyedSnippetRenderer(
    private val interaction: MediaBubbleSnippet.Interaction?
) : BaseChatRenderer<WebViewBubbleData>(WebViewBubbleData::class.java) {

    /**
     * Sealed holder for this renderer's payloads; only KeyPayload exists, so other payload objects
     * pass through the loop untouched.
     */
    sealed class SnippetPayload {
        class KeyPayload(val key: String) : SnippetPayload()
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<WebViewBubbleData> {
        val context = parent.context
        val mediaSnippet = MediaBubbleSnippet(
            ctx = context,
            interaction2 = interaction
        )
        return SnippetViewHolder(mediaSnippet, mediaSnippet)
    }

    override fun rebindView(
        item: WebViewBubbleData,
        viewHolder: SnippetViewHolder<WebViewBubbleData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        val view = viewHolder?.view as? MediaBubbleSnippet ?: return
        // Each KeyPayload is applied in order, so duplicate keys trigger repeated updates.
        payloads.forEach {
            if (it is SnippetPayload.KeyPayload) {
                view.updateItemByKey(it.key)
            }
        }
    }

}
