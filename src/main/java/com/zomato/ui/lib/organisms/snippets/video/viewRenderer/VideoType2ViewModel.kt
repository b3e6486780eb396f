/*
 * View model for the text-snippet video that allows autoplay and hands out one fixed stop runnable
 * and one fixed resume runnable. A resume marks the model active before delegating, and
 * full-screen changes only refresh the controls.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.atomiclib.utils.DispatchRunnable
import com.zomato.ui.lib.organisms.galleryView.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DisabledVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoTextSnippetView
import java.lang.ref.WeakReference

class VideoType2ViewModel(eventListener: WeakReference<VideoTextSnippetView.VideoTextSnippetListener>?) : DisabledVideoViewModel(eventListener) {

    override val autoPlayAllowed = true
    /**
     * Created once per view model, so stopCallback and resumeCallback return the same instances on
     * every call.
     */
    val stopAction = DispatchRunnable(this, 13)
    val resumeAction = ActionRunnable(this, 17)

    override fun stopCallback() = stopAction
    override fun resumeCallback() = resumeAction

    override fun enterFullscreen() {
        refreshControls()
    }

    override fun exitFullscreen() {
        refreshControls()
    }

    /** Active from a resume until the stop action deactivates it (DispatchRunnable case 13). */
    private var active = false

    fun isActive(): Boolean = active

    fun setActive(isActive: Boolean) {
        active = isActive
    }

    override fun resumePlayback() {
        active = true
        super.resumePlayback()
    }

    /**
     * Pausing on deactivation does not reset active; only setActive does that.
     */
    fun onDeactivated() = pausePlayback()

    fun getPlaybackHelper() = playerHelper
}
