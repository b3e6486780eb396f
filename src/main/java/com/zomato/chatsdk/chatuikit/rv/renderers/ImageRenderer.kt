/*
 * Renders image chat bubbles in a ChatMessageView and, on partial rebind, swaps in a new image url
 * delivered as a UrlPayload. This happens after the base class has handled any BubbleEvent
 * payloads. The same view instance is both view and binder of the BubbleViewHolder.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageView
import com.zomato.ui.atomiclib.data.image.ImageData2

class ImageRenderer(
    private val interaction: ChatMessageView.InteractionListener?
) : BaseChatRenderer2<ZiaImageChatBubbleData>(ZiaImageChatBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BubbleViewHolder<ZiaImageChatBubbleData> {
        val context = parent.context
        val interactive = ChatMessageView(
            ctx = context,
            interaction = interaction
        )
        return BubbleViewHolder(interactive, interactive)
    }

    override fun rebindView(
        item: ZiaImageChatBubbleData,
        viewHolder: BubbleViewHolder<ZiaImageChatBubbleData>?,
        payloads: List<Any>) {

        super.rebindView(item, viewHolder, payloads)

        // Without a ChatMessageView, url payloads are ignored.
        val view = viewHolder?.view as? ChatMessageView ?: return

        payloads.forEach {
            if(it is ImageBubbleVR.ImageBubblePayload.UrlPayload){
                val link = it.url
                // Swap in the new url while keeping the current image dimensions
                view.currentMessage?.let { imageData ->
                    val width = imageData.image?.width
                    // currentMessage is changed in place and then rebound through bindMedia; if it
                    // is null the payload does nothing, and missing dimensions stay null. Example:
                    // a 300 by 200 image given a new url keeps width 300 and height 200.
                    val height = imageData.image?.height
                    val imageData2 = ImageData2(url = link, height = height, width = width)
                    imageData.image = imageData2
                    view.bindMedia(imageData)
                }
            }
        }
    }

}
