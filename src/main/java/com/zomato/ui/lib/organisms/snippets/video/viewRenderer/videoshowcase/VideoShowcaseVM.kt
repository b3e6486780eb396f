package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DisabledVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsViewBundle
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackStateHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import java.lang.ref.WeakReference

class VideoShowcaseVM(
    controlsViewGroup: View,
    rewindIcon: View,
    forwardIcon: View,
    videoEventListener: WeakReference<VideoEventListener>? = null,
    var videoPlaybackInteraction: WeakReference<VideoShowcaseVR.VideoPlaybackInteraction>? = null,
) : DisabledVideoViewModel(videoEventListener) {

    /** The form VideoShowcaseVR builds it in (as its ActionCallback): the completion listener only. */
    constructor(
        controlsViewGroup: View,
        rewindIcon: View,
        forwardIcon: View,
        actionInteraction: WeakReference<VideoShowcaseVR.VideoPlaybackInteraction>?,
    ) : this(controlsViewGroup, rewindIcon, forwardIcon, null, actionInteraction)

    override val controlsHelper =
        ControlsViewBundle(controlsViewGroup, rewindIcon, forwardIcon)

    /** The completion listener ([videoPlaybackInteraction]); a reused holder is pointed at the current one. */
    var actionInteraction: WeakReference<VideoShowcaseVR.VideoPlaybackInteraction>?
        get() = videoPlaybackInteraction
        set(value) {
            videoPlaybackInteraction = value
        }

    /** The host screen resumed (a Lifecycle.State.RESUMED payload): the controls and progress pick up again. */
    fun onResume() = onHostResume()

    /** The host screen started (a Lifecycle.State.STARTED payload): the controls are redrawn for the current item. */
    fun onStart() = refreshControls()
    /**
     * Until the renderer replaces it, every touch is consumed and ignored.
     */
    override var touchListener: View.OnTouchListener? = View.OnTouchListener { _, _ ->
        true
    }
    var index: String = ""
    var trackingId: String? = ""
    /**
     * By default, every playback end is reported as a completion.
     */
    var completionCheck: () -> Boolean = kotlin.run { { true } }

    override fun pausePlayer() {
        // Stores wall-clock time, not playback time, and marks the item fullscreen while paused.
        currentItem?.bufferedPosition = System.currentTimeMillis()
        currentItem?.fullscreen = true
        super.pausePlayer()
    }

    override fun resumePlayer() {
        // Wall-clock time of this resume; the renderer subtracts it from the click time.
        currentItem?.position = System.currentTimeMillis()
        currentItem?.fullscreen = false
        super.resumePlayer()
    }

    // Showcase videos never report themselves as active to the base model
    override fun onPlaybackActiveChanged(isActive: Boolean) {
        super.onPlaybackActiveChanged(false)
    }

    override fun videoPlaybackEnded() {
        // Completion is reported only when the check passes and the listener is still alive; the
        // base handling always runs.
        if (completionCheck())
            videoPlaybackInteraction?.get()?.onVideoCompleted(
                trackingId.orEmpty(),
                index
            )
        super.videoPlaybackEnded()
    }

    // The progress indicator stays hidden for showcase videos
    override fun setProgressVisible(show: Boolean) {
        super.setProgressVisible(false)
    }

    override fun onPlayResumed() {
        currentItem?.fullscreen = false
        PlaybackStateHelper.updateState(this, true)
    }

    override fun onPauseRequested() {
        currentItem?.fullscreen = true
        PlaybackStateHelper.updateState(this, false)
    }

    /**
     * After an error, hide or dismiss, the view takes up no space.
     */
    override fun getVisibilityOnError(): Int = View.GONE
    override fun getVisibilityOnHide(): Int = View.GONE
    override fun getVisibilityOnDismiss(): Int = View.GONE
}
