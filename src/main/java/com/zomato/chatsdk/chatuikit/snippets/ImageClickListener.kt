/*
 * On click, marks the bubble's current message as compressed and reloads its image when a message
 * exists, then reports a cancel request for the stored item to the bubble's interaction; each
 * listenerType value leads to these same steps.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem

class ImageClickListener(
    @JvmField val bubbleView: ChatImageBubbleView,
    @JvmField val imageBubbleData: ChatBubbleItem,
    @JvmField val listenerType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (listenerType) {
            0 -> {
                val currentData = bubbleView.message
                if (currentData != null) {
                    currentData.isCompressed = true
                    bubbleView.loadImage(currentData)
                }
                // Runs even when the bubble has no message, and does nothing if no interaction is
                // attached.
                bubbleView.interaction?.onCancelRequested(imageBubbleData)
            }
            else -> {
                val currentData = bubbleView.message
                if (currentData != null) {
                    currentData.isCompressed = true
                    bubbleView.loadImage(currentData)
                }
                bubbleView.interaction?.onCancelRequested(imageBubbleData)
            }
        }
    }
}
