package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoAllControlsView

/**
 *
 * A view wrapper that holds a VideoController and a view.
 *
 */
class ControllerViewHolder(
        val controller: VideoPlaybackController,
        view: VideoAllControlsView,
        viewModel: VideoType1ViewModel
) : ViewHolderBase<VideoAllControlsType1Data, VideoViewModel>(view, viewModel), VideoPlayable by controller,
    DataBindable<VideoAllControlsType1Data> {

    /**
     * Overrides the delegated getView so visibility checks measure the player view rather than the
     * whole item.
     */
    override fun getView(): View = controller.zPlayerView

    /**
     * Left empty so detaching from the window has no effect on playback.
     */
    override fun onDetachFromWindow() {
    }

    /**
     * The item goes to the controls view, which hands it to its view model.
     */
    override fun setData(data: VideoAllControlsType1Data?) {
        (itemView as? VideoAllControlsView)?.setData(data)
    }
}
