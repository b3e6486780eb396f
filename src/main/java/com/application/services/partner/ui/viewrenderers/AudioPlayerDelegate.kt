/*
 * Binds AudioPlayerRVData list items to an AudioPlayerView that it builds in code. A full bind
 * renders the whole view. bindWithPayloads lets the list send small numeric payloads that update
 * one part, such as the seek bar or timer, without redrawing the rest. Click listeners are
 * attached once per holder in createViewHolder, and each one is given this delegate.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.screens.locationaudio.AudioPlayerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick

class AudioPlayerDelegate(val audioPlayerListener: AudioPlayerActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(AudioPlayerRVData::class.java) {

    companion object {}

    /**
     * Full bind: the item must be an AudioPlayerRVData or the cast throws. If the holder's root is
     * not an AudioPlayerView, the render is skipped.
     */
    override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        val audioPlayerRVData = item as AudioPlayerRVData
        ((holder as ViewBindingViewHolder<*>).itemView as? AudioPlayerView)?.render(
            data = audioPlayerRVData
        )
    }

    override fun bindWithPayloads(
        item: ListItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val audioPlayerRVData = item as AudioPlayerRVData
        val viewHolder = holder as ViewBindingViewHolder<*>
        // The base binder runs first, then each payload is applied in list order. For example,
        // payloads [2, 4] animate the seek bar and then set the timer text.
        super.bindWithPayloads(
            item = audioPlayerRVData,
            holder = viewHolder,
            payloads = payloads
        )
        for (payload in payloads) {
            // Checked for each payload, so a root that is not an AudioPlayerView skips them all.
            // Payloads are compared by equality with Int values, so anything other than 1 to 5
            // does nothing.
            val audioPlayerView = viewHolder.itemView as? AudioPlayerView ?: continue
            // 1: player state, 2: seekbar progress, 3: seekbar max, 4: timer text, 5: full rebind
            if (payload == 1) {
                audioPlayerView.setupPlayPauseButton(
                    playerState = audioPlayerRVData.playerState
                )
            } else {
                if (payload == 2) {
                    audioPlayerView.animateSeekBarProgress(
                        targetProgress = audioPlayerRVData.seekbarProgress
                    )
                } else {
                    if (payload == 3) {
                        audioPlayerView.seekBar?.max = audioPlayerRVData.seekbarMaxTime
                    } else {
                        if (payload == 4) {
                            audioPlayerView.timerText?.setText(audioPlayerRVData.timerText)
                        } else {
                            if (payload == 5) {
                                audioPlayerView.render(
                                    data = audioPlayerRVData
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val audioPlayerView: AudioPlayerView = AudioPlayerView(context = parent.context)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the player fills the row's
        // width and sizes itself vertically.
        audioPlayerView.layoutParams = RecyclerView.LayoutParams(-1, -2)
        val viewBindingViewHolder: ViewBindingViewHolder<AudioPlayerRVData> =
            ViewBindingViewHolder<AudioPlayerRVData>(rootView = audioPlayerView)
        audioPlayerView.playPauseButton?.setDebouncedClick(
            V3Type60ClickHandler(
                audioPlayerDelegate = this
            )
        )
        audioPlayerView.actionButton?.setDebouncedClick(
            ActionButtonClickHandler(
                audioPlayerDelegate = this
            )
        )
        // Only this handler receives the holder, so it can read the item bound when the click
        // happens instead of one captured here.
        audioPlayerView.audioPlayerRecordText?.setDebouncedClick(
            CrystalSnippetType1ClickHandler(
                audioPlayerDelegate = this,
                holder = viewBindingViewHolder
            )
        )
        return viewBindingViewHolder
    }
}
