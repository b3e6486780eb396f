/*
 * Renders audio messages in a RecyclerView. createViewHolder inflates the audio layout and gives
 * each new holder its own AudioViewModel. bindView prepares that model with the item's uri, shows
 * the formatted duration and toggles the upload overlay. rebindView pauses playback in response to
 * a PlayedAudioEvent payload.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.data.MediaSource
import com.zomato.chatsdk.chatuikit.helpers.formatElapsedClock
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioViewHolder
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class AudioItemVR(
    val localImageItemInteraction: AudioViewHolder.AudioPlayListener? = null,
    val owner: LifecycleOwner? = null
) : CommonViewRenderer<AudioItemData, AudioViewHolder>(AudioItemData::class.java) {

    var audioInteraction: AudioViewModel? = null

    override fun bindView(item: AudioItemData, holder: AudioViewHolder?) {
        super.bindView(item, holder)

        val itemViewHolder = holder

        itemViewHolder?.also {
            itemViewHolder.audioMessage = item
            // With a null uri, prepare is not called for this bind.
            item.uri?.let { itemViewHolder.audioViewModel?.prepare(it,false) }
            itemViewHolder.showDuration(formatElapsedClock(item.duration))

            itemViewHolder.audioMessage?.let {
                val uploadOverlay = itemViewHolder.uploadOverlay
                // A non-null uploadStatus shows the overlay: UPLOADING shows the uploading text,
                // and any other status shows the retry layout instead. A null status hides the
                // overlay.
                it.uploadStatus?.let {
                    val uploading = MediaSource.UPLOADING
                    val retryLayout = itemViewHolder.retryLayout
                    val uploadingText = itemViewHolder.uploadingText
                    if (it==uploading){
                        uploadingText?.visibility = View.VISIBLE
                        retryLayout?.visibility = View.GONE
                    }else{
                        uploadingText?.visibility = View.GONE
                        retryLayout?.visibility = View.VISIBLE
                    }
                    uploadOverlay?.visibility = View.VISIBLE
                }?: run{
                    uploadOverlay?.visibility = View.GONE
                }
            }

        }
    }

    override fun createViewHolder(parent: ViewGroup): AudioViewHolder {
        // A new model is built on every createViewHolder call, so this field only ever refers to
        // the model of the most recently created holder, not to all of them.
        audioInteraction =
            AudioViewModel.AudioViewModelFactory(true).create(AudioViewModel::class.java)
        return AudioViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_audio_item, parent, false),
            localImageItemInteraction,
            audioInteraction,
            owner
        )
    }

    override fun rebindView(item: AudioItemData, holder: AudioViewHolder?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is AudioEvent.PlayedAudioEvent -> {
                    // Every holder whose audioMessage differs (by !=) from the item that started
                    // playing pauses its own model. The holder showing that item keeps playing.
                    if (holder != null && it.audioData != holder.audioMessage) {
                        holder.audioViewModel?.pausePlayback()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Payload types for rebindView. PlayedAudioEvent carries the audio item that began playback.
     */
    sealed class AudioEvent{
        class PlayedAudioEvent(val audioData: AudioItemData): AudioEvent()
    }
}
