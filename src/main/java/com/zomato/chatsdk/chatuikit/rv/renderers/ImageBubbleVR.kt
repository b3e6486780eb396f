/*
 * Renders image chat bubbles on top of BaseChatRenderer. createViewHolder builds a
 * ChatImageBubbleView and passes it twice to SnippetViewHolder. rebindView handles UrlPayload by
 * swapping the image URL of the bubble's current message.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.ui.atomiclib.data.image.ImageData2

class ImageBubbleVR(
    val interaction: ChatImageBubbleView.BubbleInteraction? = null,
) : BaseChatRenderer<ImageBubbleData>(ImageBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<ImageBubbleData> {
        val bubbleView =
            ChatImageBubbleView(parent.context, interaction = interaction)
        return SnippetViewHolder<ImageBubbleData>(
            bubbleView, bubbleView
        )
    }

    override fun rebindView(
        item: ImageBubbleData,
        holder: SnippetViewHolder<ImageBubbleData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val itemView = (holder?.view as? ChatImageBubbleView)
        payloads.forEach { payload ->
            itemView?.also { imageView ->
                when (payload) {
                    is ImageBubblePayload.UrlPayload -> {
                        val url: String = payload.url
                        imageView.message?.also {
                            // The new ImageData2 keeps the old width and height, so only the URL
                            // changes. The message object is mutated in place, then onImageUpdated
                            // and loadImage refresh it. A bubble with no message, or a holder
                            // whose view is not a ChatImageBubbleView, drops the payload.
                            val width = it.image?.width
                            val height = it.image?.height
                            it.image = ImageData2(url, height = height, width = width)
                            it.onImageUpdated()
                            imageView.loadImage(it)
                        }
                    }
                }
            }

        }
    }

    sealed class ImageBubblePayload {
        class UrlPayload(val url: String) : ImageBubblePayload()
    }
}
