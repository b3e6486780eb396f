/*
 * Lays out a video player container with a selective set of controls (play, full screen, mute)
 * driven by a DisabledVideoViewModel. setupVideoVMInteraction must run before setData. It stores
 * the model, wires the touch listeners, installs the model's uiController and hands the model to
 * the player container, whose own setData reads it. setData then forwards the data and maps each
 * model visibility onto a control.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DisabledVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.utils.ViewModelBindings

class ZVideoSelectiveControlsType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<VideoSelectiveControlsType1Data> {

    private val playerContainer: ZPlayerViewContainer?
    private val controlsShowHideView: View?
    val controlsViewGroup: ConstraintLayout?
    private var logoImage: ZRoundedImageView? = null
    private var titleTextView: ZTextView? = null
    private val pausePlayRewindForwardView: View?
    private var rewindIcon: ZIconFontTextView? = null
    private var forwardIcon: ZIconFontTextView? = null
    val muteIcon: ZIconFontTextView?
    var videoViewModel: DisabledVideoViewModel? = null
    val fullScreenIcon: ZIconFontTextView?
    val playIcon: ZIconFontTextView?

    companion object {
        const val DEFAULT_FLAG = 0

        /** The source a tap on the play icon is dispatched with. */
        const val VIDEO_PLAY_SUBTITLE_TEXT = "video_play_subtitle_text"
    }

    /** A play or pause request from [source]: the video model pauses a playing video, else plays it. */
    private fun dispatchPlayPause(@Suppress("UNUSED_PARAMETER") source: String) {
        videoViewModel?.togglePlayback()
    }

    init {
        View.inflate(context, R.layout.layout_video_selective_controls_type1, this)
        playerContainer = findViewById(R.id.layoutVideoBase)
        controlsShowHideView = findViewById(R.id.controlsShowHideView)
        controlsViewGroup = findViewById(R.id.controlsViewGroup)
        logoImage = findViewById(R.id.showcase_logo_image)
        titleTextView = findViewById(R.id.title)
        pausePlayRewindForwardView = findViewById(R.id.pausePlayRewindForward)
        rewindIcon = findViewById(R.id.rewindIcon)
        forwardIcon = findViewById(R.id.forwardIcon)
        playIcon = findViewById(R.id.exo_play)
        fullScreenIcon = findViewById(R.id.fullScreenButton)
        muteIcon = findViewById(R.id.muteButton)

        // Play, full screen and mute taps are forwarded to the model; before a model is set they
        // do nothing.
        playIcon?.setOnClickListener {
            dispatchPlayPause(VIDEO_PLAY_SUBTITLE_TEXT)
        }

        fullScreenIcon?.setOnClickListener {
            videoViewModel?.handleFullScreenClick()
        }

        muteIcon?.setOnClickListener {
            videoViewModel?.onSoundClicked()
        }
    }

    fun setupVideoVMInteraction(videoVM: DisabledVideoViewModel) {
        videoViewModel = videoVM
        // The show/hide area takes the model's own touch listener, while the button row takes its
        // touchDispatcher.
        controlsShowHideView?.setOnTouchListener(videoVM.getTouchListener())
        pausePlayRewindForwardView?.setOnTouchListener(videoViewModel?.touchDispatcher)
        // When the container offers a controls listener, uiController wraps it together with this
        // view in an adapter; only when that listener is null does a callback over this view alone
        // take over.
        playerContainer?.videoViewVMInteraction?.let { videoViewModel?.uiController = ZVideoSelectiveControlsType1VisibilityAdapter(it, this) }
            ?: kotlin.run {
                videoViewModel?.uiController = ZVideoSelectiveControlsType1VisibilityCallback(this)
            }
        // The container's setData, called from this view's setData, reads this model, so it must
        // be assigned first.
        playerContainer?.viewModelInteraction = videoViewModel
    }

    override fun setData(data: VideoSelectiveControlsType1Data?) {
        data ?: return
        // Non-null data is forwarded unchanged; the container treats it as BaseVideoData and
        // stores it for retry.
        playerContainer?.setData(data)
        // When a model is set, the view turns white, loses its padding and takes the model's
        // corner radius as its outline.
        videoViewModel?.let {
            it.updatePlayerC()
            setBackgroundColor(ThemeUtils.getColor(context, R.color.sushi_white))
        }
        videoViewModel?.let {
            it.updateControlsBG()
            setPadding(0, 0, 0, 0)
        }
        videoViewModel?.let { ViewModelBindings.applyRoundedOutline(this, it.getCornerRadius()) }
        // Each control is VISIBLE only when the model reports exactly VISIBLE; INVISIBLE, GONE or
        // a missing model all give GONE, so a hidden control keeps no space.
        controlsViewGroup?.visibility = if (videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        fullScreenIcon?.visibility =
            if (videoViewModel?.getFullScreenButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        playIcon?.visibility = if (videoViewModel?.getPlayButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        muteIcon?.visibility = if (videoViewModel?.muteVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        // The icon comes from VideoViewModel's companion getSoundIcon, not from this model's
        // state; with no model the text is cleared.
        muteIcon?.text = videoViewModel?.let { VideoViewModel.getSoundIcon() }
    }
}
