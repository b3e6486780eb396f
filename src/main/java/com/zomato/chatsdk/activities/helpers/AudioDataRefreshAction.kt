/*
 * Pushes a played-audio event to each audio bubble now shown in the chat window, as a payload
 * update rather than a full rebind.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatBubbleRenderer

class AudioDataRefreshAction(
    private val audioData: AudioBubbleState,
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        mainFragment.chatWindow.apply {
            // Only attached child views are walked, so off-screen audio rows get nothing, and each
            // visible audio row receives the same audio state.
            repeat(childCount) { index ->
                val child = getChildAt(index)
                val position = getChildAdapterPosition(child)
                val data = universalAdapter?.getItem(position)
                if (data is AudioBubbleState) {
                    universalAdapter?.notifyItemChanged(
                        position,
                        ChatBubbleRenderer.BubbleEvent.PlayedAudioEvent(audioData)
                    )
                }
            }
        }
    }

}
