/*
 * Creates and rebinds view holders for V3ImageTextSnippetDataType10 items that play video. Each
 * holder gets its own V3VideoSnippetViewModel, which is shared by the snippet view and by the
 * VideoPlaybackController that drives the player. Lifecycle-state payloads on rebind resume or
 * pause that model's playback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController

class V3ImageTextViewRendererType10(val interaction: V3ImageTextSnippetType10.V3ImageTextSnippetType10Listener? = null):
    ViewWidthRenderer<V3ImageTextSnippetDataType10>(
        V3ImageTextSnippetDataType10::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType10> {
        val vm = V3VideoSnippetViewModel()
        val container = V3ImageTextSnippetType10(
            context = parent.context,
            viewModel = vm,
            interaction = interaction
        )
        // The player view is looked up inside the snippet's own layout, so the container must be
        // built before the controller.
        val playerView = container.findViewById<PlayerView>(R.id.playerView)
        val helper = VideoPlaybackController(
            zPlayerView = playerView,
            viewModel = vm
        )
        container.setToroImplementation(helper)
        val holder = V3VideoViewHolder(
            container = container,
            videoHelper = helper
        )
        // This is set after the holder exists because the holder itself needs the controller; the
        // lambda asks for the adapter position each time it runs rather than capturing one.
        helper.positionProvider = { holder.getAdapterPosition() }
        return holder
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType10,
        holder: DataViewHolder<V3ImageTextSnippetDataType10>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is Lifecycle.State) {
                val container = holder?.itemView as? V3ImageTextSnippetType10
                container ?: continue
                // RESUMED or later resumes playback, and STARTED but not RESUMED pauses it; lower
                // states and payloads of other types change nothing.
                when {
                    payload.isAtLeast(Lifecycle.State.RESUMED) -> {
                        container.viewModel?.resumePlayback()
                    }
                    payload.isAtLeast(Lifecycle.State.STARTED) -> {
                        container.viewModel?.pausePlayback()
                    }
                }
            }
        }
    }
}
