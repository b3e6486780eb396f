package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import java.lang.ref.WeakReference

/**
 * Variant whose progress and hide runnables are null, so no progress tick or auto-hide is ever
 * posted. Seekbar, time text and loading state use their own storage instead of the parent's.
 */
open class DisabledVideoViewModel(disabledListenerRef: WeakReference<out VideoEventListener>?) : VideoViewModel(disabledListenerRef) {
    private val disabledListenerRef: WeakReference<out VideoEventListener>?

    /**
     * The control views (group, rewind and forward) this model's snippet shows and hides together;
     * null until the snippet hands them over.
     */
    open var controlsViewBundle: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsViewBundle? = null

    /** [controlsViewBundle], under the names the showcase and type-2 video models use. */
    open val controlsHelper: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsViewBundle?
        get() = controlsViewBundle

    var controlsBundle: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsViewBundle?
        get() = controlsViewBundle
        set(value) {
            controlsViewBundle = value
        }

    /** The touch handling of the player surface; null leaves touches to the view. */
    internal open var touchListener: View.OnTouchListener? = null

    /** The visibility the video's view takes after a playback error; by default it stays shown. */
    open fun getVisibilityOnError(): Int = View.VISIBLE

    /** The visibility the video's view takes when the video is hidden; by default it stays shown. */
    open fun getVisibilityOnHide(): Int = View.VISIBLE

    /** The visibility the video's view takes when the video is dismissed; by default it stays shown. */
    open fun getVisibilityOnDismiss(): Int = View.VISIBLE
    private var loading = false
    final override fun isLoading(): Boolean {
        return loading
    }

    final override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun getProgressRunnable(): Runnable? {
        return null
    }

    override fun getHideRunnable(): Runnable? {
        return null
    }

    final override fun setSeekbarData(seekbarData: ZExoSeekbar.SeekbarData) {
        disabledSeekbarData = seekbarData
        uiController?.onSeekbarDataChanged()
    }

    /**
     * Starts as null, unlike the parent's zeroed seekbar data, so callers must handle a missing
     * value.
     */
    private var disabledSeekbarData: ZExoSeekbar.SeekbarData? = null
    final override fun getSeekbarData(): ZExoSeekbar.SeekbarData? {
        return disabledSeekbarData
    }

    final override fun setTimeText(timeText: String) {
        disabledTimeText = timeText
        uiController?.onTimeTextChanged()
    }

    private var disabledTimeText = "00:00"
    final override fun getTimeText(): String {
        return disabledTimeText
    }

    final override fun getControlsVisibility(): Int {
        return View.GONE
    }

    /**
     * Only showControls is checked here. The full-screen flag required by the parent is ignored.
     */
    override fun getControlsAvailability(): Int {
        val videoControlsAvailability = if (isControlsShown()) resolveVideoConfig()?.showControls else null
        return if (videoControlsAvailability == 1) View.VISIBLE else View.GONE
    }

    final override fun getListenerReference(): WeakReference<out VideoEventListener>? {
        return disabledListenerRef
    }

    final override fun getMarkerData(): ZExoSeekbar.MarkerData? {
        return null
    }

    /**
     * Play and pause start no progress updates or control hiding in this variant.
     */
    final override fun onPlayStarted() {}
    final override fun onPauseStarted() {}

    init {
        // The listener is kept in this class's own field, which getListenerReference and
        // videoPlaybackEnded read.
        this.disabledListenerRef = disabledListenerRef
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        disabledListenerRef?.get()?.videoPlaybackEnded()
    }
}
