/*
 * A media3 PlayerView whose built-in controller is swapped for two inflated control groups driven
 * by small helper objects, with a VideoPlaybackController feeding playback events back through the
 * listener overrides. Construction inflates the groups, turns the stock controller off,
 * initialises each helper before wiring its listeners, and hands a host lifecycle to the lifecycle
 * helper. setData then colours the seek bar, gives the data to the controller, prepares it and may
 * start playback. Touches toggle the hideable group, and a main-thread handler hides it 5000 ms
 * after playback or a tap while playing; pause and stop paths clear that handler.
 */
package com.zomato.android.zmediakit.video.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.android.zmediakit.MediaKitAttrs
import com.zomato.android.zmediakit.video.helper.viewhelper.MuteToggleHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayButtonViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayPauseViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayerViewLifecycle
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekTimeViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.TimeTextHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.VolumeButtonViewHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.WindowAttachHelper
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.viewmodel.VideoPlaybackController
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import kotlin.jvm.internal.SharedKitHelpers

/**
 * defRes reaches only obtainStyledAttributes; PlayerView itself receives just ctx, attrs and
 * defStyle, and both default to 0.
 */
open class ZomatoVideoPlayerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG,
    defRes: Int = DEFAULT_FLAG
) : PlayerView(ctx, attrs, defStyle),
    VideoPlaybackController.VideoPlaybackListener, LifecycleObserver, AttachAwareViewRenderer {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Built from the application context with this view as listener, so every controller callback
     * lands in the overrides below.
     */
    open val viewModel: VideoPlaybackController by lazy { VideoPlaybackController(ctx.applicationContext, this) }
    open val lifeCycleHelper: PlayerViewLifecycle by lazy { WindowAttachHelper(viewModel) }

    var hideableGroup: View? = null
    var nonHideableGroup: View? = null

    /**
     * These helpers are lazy, so their findViewById lookups first run inside init after both
     * groups have been added; touching them earlier would look up views that are not yet in the
     * hierarchy.
     */
    open val playButtonViewHelper: PlayButtonViewHelper by lazy {
        PlayPauseViewHelper(findViewById<View>(R.id.zvideo_play), viewModel)
    }

    open val volumeButtonViewHelper: VolumeButtonViewHelper by lazy {
        MuteToggleHelper(findViewById<View>(R.id.zvideo_volume), viewModel)
    }

    open val seekTimeViewHelper: SeekTimeViewHelper by lazy {
        TimeTextHelper(findViewById<View>(R.id.zvideo_seek_time))
    }

    open val seekBarViewHelper: SeekBarViewHelper by lazy {
        SeekBarHelper(findViewById<View>(R.id.zvideo_seekbar), viewModel)
    }

    /**
     * Bound to the main looper, so the posted hide task runs on the UI thread;
     * removeCallbacksAndMessages(null) here clears every pending post, not only the hide task.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // Hides the controls once playback has run for a while without touches
    private val hideControlsTask: Runnable = Runnable {
        hideableGroup?.let { SharedKitHelpers.setVisibility(it, View.GONE) }
    }

    init {
        // Create view from xml
        val a = ctx.theme.obtainStyledAttributes(attrs,
            MediaKitAttrs.attrIds, defStyle, defRes)

        // Indexes 0 and 1 follow the order of MediaKitAttrs.attrIds; when an attribute is absent,
        // the bundled default layout is used.
        val hideableGroupLayout: Int = a.getResourceId(
            0, R.layout.video_hideable_bottom)
        val nonHideableGroupLayout: Int = a.getResourceId(
            1, R.layout.video_non_hideable)
        // The TypedArray is recycled as soon as both ids are read, since nothing else reads from
        // it.
        a.recycle()

        // Inflated without a parent, so the layout root's own params are dropped and addView
        // applies this container's default params.
        val hideableView: View = LayoutInflater.from(ctx).inflate(hideableGroupLayout, null)
        removeView(hideableGroup)
        hideableGroup = hideableView
        addView(hideableView)

        val nonHideableView: View = LayoutInflater.from(ctx).inflate(nonHideableGroupLayout, null)
        removeView(nonHideableGroup)
        nonHideableGroup = nonHideableView
        addView(nonHideableView)

        // Remove default controller before adding click listeners / observers
        useController = false // Hides the Android built in Controller

        // Init before add listeners
        playButtonViewHelper.init()
        volumeButtonViewHelper.init()
        seekTimeViewHelper.init()
        seekBarViewHelper.init()

        // Add listeners / observers
        playButtonViewHelper.addOnPlayClickedListener()
        volumeButtonViewHelper.addOnVolumeClickedListener()
        seekBarViewHelper.addOnSeekBarStateListener()

        // Add Lifecycle of this View.
        var actContext: Context? = ctx
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper.
        while ((actContext !is Activity && (actContext as Any?) !is Fragment)
            && actContext is ContextWrapper) {
            actContext = actContext.baseContext
        }

        // Only an AppCompatActivity host gets a lifecycle observed; any other context leaves the
        // lifecycle helper without one.
        when (val context = actContext) {
            is AppCompatActivity -> {
                // The first attached fragment's lifecycle is preferred; when that branch yields
                // null, as with an empty fragment list, the activity's own lifecycle is used
                // instead.
                context.supportFragmentManager.fragments.let { fragments ->
                    fragments.firstOrNull()?.lifecycle?.let {
                        lifeCycleHelper.observeLifecycle(it)
                    }
                }
                    ?: context.lifecycle.let {
                        lifeCycleHelper.observeLifecycle(it)
                    }
            }
        }
    }

    /**
     * Attach and detach from the renderer interface are passed straight to the lifecycle helper;
     * final keeps subclasses from bypassing it.
     */
    final override fun onAttachToWindow() {
        lifeCycleHelper.onAttachToWindow()
    }

    final override fun onDetachFromWindow() {
        lifeCycleHelper.onDetachFromWindow()
    }

    /**
     * Only ACTION_DOWN toggles the controls; any pending hide is cancelled first so an older timer
     * cannot hide freshly shown controls.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            mainHandler.removeCallbacksAndMessages(null)
            // With no hideable group the value is null, which counts as not visible, and the show
            // branch then does nothing.
            hideableGroup?.visibility.let { visibility ->
                if (visibility != View.VISIBLE) {
                    hideableGroup?.let { SharedKitHelpers.setVisibility(it, View.VISIBLE) }
                    // Example: a tap while playing and hidden shows the controls and they hide
                    // again 5000 ms later unless another tap comes first; while paused they stay
                    // shown.
                    if (viewModel.isPlaying) mainHandler.postDelayed(hideControlsTask, 5000)
                } else {
                    hideableGroup?.let { SharedKitHelpers.setVisibility(it, View.GONE) }
                }
            }
        }

        // The event still goes to PlayerView, and its result is what this method returns.
        return super.onTouchEvent(event)
    }

    /**
     * The seek bar colour falls back to the theme's themeColor500 when the options are missing or
     * give no colour.
     */
    fun setData(videoData: ZBaseVideoData) {
        seekBarViewHelper.color(
            videoData.playbackOptions?.seekBarColor ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
        )
        viewModel.videoData = videoData
        // Prepared with 0L before any play call, so autoplay starts a player that already has its
        // data.
        viewModel.prepare(0L)
        // A null options object or a null autoPlay both count as false.
        if (true == videoData.playbackOptions?.autoPlay) {
            playButtonViewHelper.onPlay()
            viewModel.play()
        }
    }

    // View State Methods
    final override fun onStop() {
        // Stop only resets the play button; seek bar updates and control visibility are left as
        // they are.
        playButtonViewHelper.onPause() // Show Start Button
    }

    /**
     * Pausing stops seek bar work, cancels auto-hide and forces the controls visible so a paused
     * video always shows them.
     */
    final override fun onPause() {
        seekBarViewHelper.onPause()
        mainHandler.removeCallbacksAndMessages(null)
        hideableGroup?.visibility = View.VISIBLE
        playButtonViewHelper.onPause() // Show Start Button
    }

    final override fun onSeekBarTurnedOff() {
    }

    final override fun onProgress(position: Long) {
        // Reassigned on each progress tick so the view shows whichever player the controller
        // currently holds.
        this@ZomatoVideoPlayerView.player = viewModel.player
        seekBarViewHelper.onProgress(position)
    }

    final override fun onSeekBarTurnedOn() {
        // Starting playback schedules the 5000 ms auto-hide and switches the button to its playing
        // state.
        mainHandler.postDelayed(hideControlsTask, 5000)
        playButtonViewHelper.onPlay()
    }

    final override fun onSeekPositionUpdate(currentPos: Long) {
        // Duration falls back to 0 while no player is set.
        seekTimeViewHelper.positionUpdate(currentPos, viewModel.player?.duration ?: 0L)
        seekBarViewHelper.updateSeekPosition(currentPos)
    }

    /**
     * Only a GLSurfaceView render surface needs explicit pause and resume; other surface types are
     * skipped by the safe cast.
     */
    final override fun onViewPaused() {
        (this@ZomatoVideoPlayerView.videoSurfaceView as? GLSurfaceView)?.onPause()
        seekBarViewHelper.startOrStopUpdate(false)
        mainHandler.removeCallbacksAndMessages(null)
    }

    final override fun onVolumeChanged(volume: Float) {
        // Only an exact 0f counts as mute; any other value, even 0.01f, shows the unmuted state.
        if (volume == 0f) {
            volumeButtonViewHelper.onMute()
        } else {
            volumeButtonViewHelper.onUnMute()
        }
    }

    /**
     * Resuming restores the GL surface, shows the controls and restarts periodic seek bar updates.
     */
    final override fun onViewResumed() {
        (this@ZomatoVideoPlayerView.videoSurfaceView as? GLSurfaceView)?.onResume()
        hideableGroup?.visibility = View.VISIBLE
        viewModel.player?.duration ?: 0L
        seekBarViewHelper.startOrStopUpdate(true)
    }

    final override fun onDestroy() {
    }

    // The controller's playback events, shown through the view's state hooks above.
    final override fun onPlaying() = onSeekBarTurnedOn()

    /**
     * A playback pause takes the full pause path, unlike onEnded below, which only resets the
     * button.
     */
    final override fun onPaused() = onPause()

    /**
     * Reaching the end resets the play button alone, leaving controls as they were.
     */
    final override fun onEnded() = onStop()

    // A failed playback shows the play button again; the next play prepares anew.
    final override fun onError() = onStop()

    // The host resumed or the view re-attached: the player is being prepared again.
    final override fun onPrepared() = onViewResumed()

    /**
     * The duration can be null and is handed to the seek bar helper unchanged.
     */
    final override fun onDurationChanged(duration: Long?) {
        seekBarViewHelper.setMaxProgress(duration)
    }

    /**
     * Loading and ready states cause no visual change here.
     */
    final override fun onLoading() {}

    final override fun onReady() {}
}
