/*
 * Creates holders for VideoTextSnippetDataType2 items. Each call builds a VideoTextSnippetView,
 * sizes it, and gives a new VideoType2ViewModel the controls group, rewind and forward views. It
 * then links the view and the model, and wraps the player view in a VideoPlaybackController whose
 * order comes from the holder's adapter position.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsViewBundle
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoTextSnippetView
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2
import java.lang.ref.WeakReference

class VideoViewRendererType2(val interaction: WeakReference<VideoTextSnippetView.VideoTextSnippetListener>? = null) : ViewWidthRenderer<VideoTextSnippetDataType2>(VideoTextSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VideoTextSnippetDataType2> {
        val context = parent.context
        // The listener is read from the weak reference once, here. It is null when no reference
        // was given or the reference was already cleared, while the view model still receives the
        // reference itself.
        val itemView = VideoTextSnippetView(context, listener = interaction?.get())

        val selectiveControlsViewType2 = itemView.findViewById<ZVideoSelectiveControlsType2>(R.id.videoSelectiveControlsType2)
        ViewUtils2.applyItemsPerScreenWidth(itemView, R.dimen.items_per_screen_video_type_2, viewWidth, 0, 124)

        val videoType2ViewModel = VideoType2ViewModel(interaction)
        videoType2ViewModel.controlsBundle = ControlsViewBundle(
            selectiveControlsViewType2.findViewById(R.id.controlsViewGroup),
            selectiveControlsViewType2.findViewById(R.id.rewindIcon),
            selectiveControlsViewType2.findViewById(R.id.forwardIcon)
        )

        itemView.setupVideoVMInteraction(videoType2ViewModel)

        val playerView = selectiveControlsViewType2.findViewById<PlayerView>(R.id.playerView)
        val ctrlVH = VideoPlaybackController(playerView, videoType2ViewModel)

        val vrViewHolder = VideoTextVR(ctrlVH, itemView)
        // Read lazily on each getPlayerOrder call, so the order follows the holder's current
        // adapter position, which is RecyclerView.NO_POSITION (-1) while the holder is not bound.
        ctrlVH.positionProvider = {
            vrViewHolder.adapterPosition
        }


        return vrViewHolder
    }


}
