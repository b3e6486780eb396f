/*
 * Shows a video player container with selective controls driven by a VideoViewModel, where mute is
 * the only clickable control. setupVideoVMInteraction must come before setData, because it hands
 * the model to the player container that setData binds. setData then styles this view and maps the
 * model's controls and mute visibilities.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.utils.ViewModelBindings

class ZVideoSelectiveControlsType2 @JvmOverloads constructor(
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
    private var videoControl: ZIconFontTextView? = null
    private var videoSubtitle: ZTextView? = null
    /**
     * Null until setupVideoVMInteraction runs; the mute handler and each setData step are skipped
     * while it is null.
     */
    var videoViewModel: VideoViewModel? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        View.inflate(context, R.layout.layout_video_selective_controls_type2, this)
        playerContainer = findViewById(R.id.layoutVideoBase)
        val playerView: PlayerView? = findViewById(R.id.playerView)
        controlsShowHideView = findViewById(R.id.controlsShowHideView)
        controlsViewGroup = findViewById(R.id.controlsViewGroup)
        logoImage = findViewById(R.id.showcase_logo_image)
        titleTextView = findViewById(R.id.title)
        videoSubtitle = findViewById(R.id.videoSubtitle)
        pausePlayRewindForwardView = findViewById(R.id.pausePlayRewindForward)
        rewindIcon = findViewById(R.id.rewindIcon)
        forwardIcon = findViewById(R.id.forwardIcon)
        videoControl = findViewById(R.id.shareButton)
        muteIcon = findViewById(R.id.muteButton)

        // The mute button is the only click listener set up here.
        muteIcon?.setOnClickListener {
            videoViewModel?.onSoundClicked()
        }
    }

    fun setupVideoVMInteraction(videoVM: VideoViewModel) {
        videoViewModel = videoVM
        // The show/hide area uses the model's touch listener, and the button row uses its
        // touchDispatcher.
        controlsShowHideView?.setOnTouchListener(videoVM.getTouchListener())
        pausePlayRewindForwardView?.setOnTouchListener(videoViewModel?.touchDispatcher)
        // An adapter over the container's controls listener and this view is preferred;
        // ControlsType2DefaultListener is used only when the container has none.
        playerContainer?.videoViewVMInteraction?.let { videoViewModel?.uiController = ZVideoSelectiveControlsType2VisibilityAdapter(it, this) }
            ?: kotlin.run {
                videoViewModel?.uiController = ControlsType2DefaultListener(this)
            }
        // The container's setData reads this model, so it must be assigned before setData runs.
        playerContainer?.viewModelInteraction = videoViewModel
    }

    /**
     * Null data is ignored entirely, so the previous bind stays on screen.
     */
    override fun setData(data: VideoSelectiveControlsType1Data?) {
        data ?: return
        playerContainer?.setData(data)
        // With a model set, the view turns white, drops its padding and uses the model's corner
        // radius for its outline.
        videoViewModel?.let {
            it.updatePlayerC()
            setBackgroundColor(ThemeUtils.getColor(context, R.color.sushi_white))
        }
        videoViewModel?.let {
            it.updateControlsBG()
            setPadding(0, 0, 0, 0)
        }
        videoViewModel?.let { ViewModelBindings.applyRoundedOutline(this, it.getCornerRadius()) }
        // Only an exact VISIBLE shows the controls group or the mute icon; INVISIBLE maps to GONE,
        // as does a missing model.
        controlsViewGroup?.visibility = if (videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        muteIcon?.visibility = if (videoViewModel?.muteVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        // The glyph is taken from VideoViewModel's companion, not from this instance; with no
        // model the text is cleared.
        muteIcon?.text = videoViewModel?.let { VideoViewModel.getSoundIcon() }
    }
}
