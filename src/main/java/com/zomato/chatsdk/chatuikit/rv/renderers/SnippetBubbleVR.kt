/*
 * Renders attachment bubbles as a MediaGridSnippet wrapped in a SnippetViewHolder, with the
 * snippet passed as both holder arguments. Partial updates carry a KeyPayload naming one grid
 * item, and the snippet refreshes just that item by key instead of rebinding the whole bubble.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.MediaGridSnippet

class SnippetBubbleVR(
    val interaction: MediaGridSnippet.MediaGridInteraction
) : BaseChatRenderer<AttachmentBubbleData>(AttachmentBubbleData::class.java) {

    sealed class SnippetPayload {
        class KeyPayload(val key: String): SnippetPayload()
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<AttachmentBubbleData> {
        return MediaGridSnippet(
            ctx = parent.context,
            interaction = interaction
        ).let {
            SnippetViewHolder(it, it)
        }
    }

    override fun rebindView(
        item: AttachmentBubbleData,
        holder: SnippetViewHolder<AttachmentBubbleData>?,
        payloads: List<Any>
    ) {
        // Payloads are processed only when the holder's view is a MediaGridSnippet. Payloads other
        // than KeyPayload are ignored, and several KeyPayloads update their items in order.
        super.rebindView(item, holder, payloads)

        (holder?.view as? MediaGridSnippet)?.let { mediaGridSnippet ->
            payloads.forEach { payload ->
                when (payload) {
                    is SnippetPayload.KeyPayload -> {
                        mediaGridSnippet.updateItemByKey(payload.key)
                    }

                    else -> {
                    }
                }
            }
        }

    }

}
