/*
 * Creates list holders for VideoAllControlsType1Data. Each holder gets its own controls view, a
 * VideoType1ViewModel that holds the listener weakly, and a VideoPlaybackController over the
 * view's player view, to which the holder delegates its playback calls.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoAllControlsView
import java.lang.ref.WeakReference

class VideoType1ViewRenderer(val listener: VideoEventListener, val viewWidth: Int = 1) : DataBindingViewRenderer<VideoAllControlsType1Data, ControllerViewHolder>(VideoAllControlsType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ControllerViewHolder {
        val context = parent.context
        val itemView = VideoAllControlsView(context)
        ViewUtils2.applyItemsPerScreenWidth(itemView, R.dimen.items_per_screen_video_type_1, viewWidth, 0, 92)

        val playerView = itemView.findViewById<PlayerView>(R.id.playerView)
        val videoType1ViewModel = VideoType1ViewModel(WeakReference(listener))
        // Wires the view to the view model before the controller wraps both of them.
        itemView.setupVideoVMInteraction(videoType1ViewModel)

        // positionProvider is left at its default here, so all of these holders report player
        // order 0.
        val ctrlVH = VideoPlaybackController(playerView, videoType1ViewModel)
        return ControllerViewHolder(ctrlVH, itemView, videoType1ViewModel)
    }


}
