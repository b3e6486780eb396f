/*
 * Renders VideoSnippetDataType7 rows as VideoSnippetView2 and drives playback through
 * partial-update payloads. Each created view gets the shared interaction and the optional
 * lifecycle owner before it is returned. On rebind the base class runs first. Then the first
 * payload alone picks one of the sealed VideoSnippetVRPayload actions: play, pause or release the
 * player.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView2

class VideoSnippetType7VR(
    val interaction: VideoSnippetView2.VideoSnippetInteraction,
    val lifecycleOwner: LifecycleOwner?
) : ViewWidthRenderer<VideoSnippetDataType7>(VideoSnippetDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VideoSnippetDataType7> {
        val context = parent.context
        val v = VideoSnippetView2(context)
        v.setInteraction(interaction)
        v.setLifecycleOwner(lifecycleOwner)
        return DataViewHolder(v, v)
    }

    override fun rebindView(
        item: VideoSnippetDataType7,
        holder: DataViewHolder<VideoSnippetDataType7>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only payloads[0] is examined. An empty list gives null from getOrNull and matches no
        // branch, and any later payloads are not looked at.
        when (payloads.getOrNull(0)) {
            is VideoSnippetVRPayload.PlayVideo -> {
                val videoSnippetView = holder?.delegate as? VideoSnippetView2
                videoSnippetView?.apply {
                    player?.playWhenReady = true
                    // Play also sets playWhenReady on the bound data, so the flag stays stored
                    // with the item. Pause changes only the player.
                    data?.playWhenReady = true
                }
            }


            is VideoSnippetVRPayload.PauseVideo -> {
                val videoSnippetView = holder?.delegate as? VideoSnippetView2
                videoSnippetView?.apply {
                    player?.playWhenReady = false
                }
            }
            is VideoSnippetVRPayload.ReleasePlayer -> {
                val videoSnippetView = holder?.delegate as? VideoSnippetView2
                videoSnippetView?.apply {
                    releasePlayer()
                }
            }
        }
    }

    /**
     * These are marker payloads with no fields. The when in rebindView matches them by type, so
     * any new instance works.
     */
    sealed class VideoSnippetVRPayload {
        class PlayVideo : VideoSnippetVRPayload()
        class PauseVideo : VideoSnippetVRPayload()
        class ReleasePlayer : VideoSnippetVRPayload()
    }

}
