package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController

class LifecycleAwarePlayerHelper(
    zPlayerView: PlayerView,
    viewModel: BaseVideoVM,
    restorePlaybackPos: Boolean? = null,
    clearAudio: Boolean? = null
) :
    VideoPlaybackController(zPlayerView, viewModel, restorePlaybackPos, clearAudio) {

    /**
     * Null means no lifecycle state has been delivered yet, and canPlay treats that as not
     * playable.
     */
    var lifecycleState: Lifecycle.State? = null

    // Playback is blocked until a lifecycle state is known and while the host is not RESUMED.
    override fun canPlay(): Boolean {
        return if (lifecycleState == Lifecycle.State.RESUMED) {
            super.canPlay()
        } else {
            false
        }
    }
}
