/*
 * Renders audio bubbles in the chat list, with one AudioPlayerView2 per view holder driven through
 * partial-rebind payloads. Each player is wired to the fragment as lifecycle owner, plus the
 * optional registrar and listener. rebindView first lets the base renderer forward generic bubble
 * events, then handles this class's nested event types on the player.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerView2
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioViewModel
import com.zomato.ui.atomiclib.utils.LifecycleRegistrar

class ChatBubbleRenderer(
    val vmLifecycleOwner: Fragment,
    val viewHelper: LifecycleRegistrar?,
    val interaction: AudioPlayerView2.AudioPlayerListener? = null
) : BaseChatRenderer<AudioBubbleData>(AudioBubbleData::class.java) {

    // Payloads used for partial rebinds of the audio bubble
    sealed class BubbleEvent {
        /**
         * This nested BubbleEvent has no supertype, so it is not the data BubbleEvent that
         * BaseChatRenderer forwards. These payloads are handled only by the when below.
         */
        class BubbleUpdateEvent(val updatedBubbleData: AudioBubbleState) : BubbleEvent()
        object PlaybackStopEvent : BubbleEvent()
        class PlayedAudioEvent(val playedAudioData: AudioBubbleState) : BubbleEvent()
        /**
         * The flag is passed unchanged as the second argument of bindData.
         */
        class BubbleRebindEvent(val updatedBubbleData: AudioBubbleState, val flag: Boolean): BubbleEvent()
    }

    override fun rebindView(item: AudioBubbleData, holder: SnippetViewHolder<AudioBubbleData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        (holder?.view as? AudioPlayerView2)?.let { audioPlayer ->
            payloads.forEach { payload ->
                when (payload) {
                    is BubbleEvent.PlayedAudioEvent -> {
                        // Another bubble started playing, so pause this one
                        if (payload.playedAudioData != audioPlayer.audioData) {
                            // The states are compared with equals, so a bubble whose audioData
                            // equals the played state keeps playing. A null controller makes this
                            // a no-op.
                            audioPlayer.controller?.pausePlayback()
                        }
                    }
                    is BubbleEvent.BubbleUpdateEvent -> {
                        audioPlayer.setData(payload.updatedBubbleData)
                    }
                    is BubbleEvent.PlaybackStopEvent -> {
                        // Reports a false permission result to the controller, which is the only
                        // action this event triggers.
                        audioPlayer.controller?.onPermissionResult(false)
                    }
                    is BubbleEvent.BubbleRebindEvent -> {
                        audioPlayer.bindData(payload.updatedBubbleData, payload.flag)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<AudioBubbleData> {
        // The view model comes from calling the factory's create directly, not through a
        // ViewModelProvider.
        val viewModel = AudioViewModel.AudioViewModelFactory(true).create(AudioViewModel::class.java)
        val audioPlayerView = AudioPlayerView2(parent.context, null, 0, 0, viewModel, vmLifecycleOwner, viewHelper, interaction)
        return SnippetViewHolder(audioPlayerView, audioPlayerView)
    }
}
