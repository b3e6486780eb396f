/*
 * Builds the type-12 selective video controls. init inflates the layout, keeps the player
 * container and control views, and gives the play, full-screen and mute buttons click listeners.
 * setupVideoVMInteraction binds a DisabledVideoViewModel, installs a visibility controller on it,
 * shares it with the container and attaches its touch handlers. setData then passes data to the
 * container and applies the model's visibility values. Call setupVideoVMInteraction first: with no
 * model, setData skips background and padding, hides every control and clears the mute text.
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
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.MultiTypeClickListener
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsClickDispatcher
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DisabledVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

/**
 * Every view field is nullable and read once in init, so each later use goes through ?. and does
 * nothing if the layout lacks that id.
 */
class ZVideoSelectiveControlsType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<VideoSelectiveControlsType1Data> {

    // Views
    val playerContainer: ZPlayerViewContainer?
    val controlsShowHideView: View?
    val controlsViewGroup: ConstraintLayout?
    val pausePlayRewindForward: View?
    val playButton: ZIconFontTextView?
    val fullScreenButton: ZIconFontTextView?
    val muteButton: ZIconFontTextView?

    var viewModel: DisabledVideoViewModel? = null

    init {
        inflate(context, R.layout.layout_video_selective_controls_rail_item, this)

        // Find views
        playerContainer = findViewById(R.id.layoutVideoBase)
        findViewById<PlayerView>(R.id.playerView)
        controlsShowHideView = findViewById(R.id.controlsShowHideView)
        controlsViewGroup = findViewById(R.id.controlsViewGroup)
        findViewById<View>(R.id.overlayView)
        findViewById<ZRoundedImageView>(R.id.showcase_logo_image)
        findViewById<ZTextView>(R.id.title)
        pausePlayRewindForward = findViewById(R.id.pausePlayRewindForward)
        findViewById<ZIconFontTextView>(R.id.rewindIcon)
        findViewById<ZIconFontTextView>(R.id.forwardIcon)
        playButton = findViewById(R.id.exo_play)
        fullScreenButton = findViewById(R.id.fullScreenButton)
        muteButton = findViewById(R.id.muteButton)

        // Set click listeners
        playButton?.setOnClickListener(TipsClickDispatcher(this, 5))
        fullScreenButton?.setOnClickListener(SnippetClickListener(this, 25))
        muteButton?.setOnClickListener(MultiTypeClickListener(this, 14))
    }

    /**
     * Wires the model both ways: the model gets a uiController that updates these views, and the
     * container and touch targets get the model. Calling this again replaces the controller and
     * the listeners.
     */
    fun setupVideoVMInteraction(videoVM: DisabledVideoViewModel) {
        this.viewModel = videoVM

        val container = playerContainer
        val videoViewVMCallback = container?.videoViewVMInteraction

        // Forward events to the player container's interaction when it has one
        if (container != null && videoViewVMCallback != null) {
            // Both branches build a controller holding this view. The adapter also takes the
            // container's interaction as the listener passed to VideoControlsBaseAdapter.
            viewModel?.uiController = VideoControlsVisibilityAdapter(videoViewVMCallback, this)
        } else {
            viewModel?.uiController = VideoControlsVisibilityCallback(this)
        }

        container?.viewModelInteraction = viewModel

        // If the model returns null here, setOnTouchListener(null) removes any earlier listener.
        controlsShowHideView?.setOnTouchListener(viewModel?.getTouchListener())
        pausePlayRewindForward?.setOnTouchListener(viewModel?.touchDispatcher)
    }

    /**
     * Null data returns at once, leaving the container and every view as they were.
     */
    override fun setData(data: VideoSelectiveControlsType1Data?) {
        data ?: return
        playerContainer?.setData(data)

        // setBackgroundColor runs after applyBackgroundConfig, so white is the last background set
        // on this view. The same holds for zero padding after applyPaddingConfig, and neither pair
        // runs without a view model.
        viewModel?.let {
            it.applyBackgroundConfig()
            // Set background color to white
            setBackgroundColor(ThemeUtils.getColor(context, R.color.sushi_white))
        }
        viewModel?.let {
            it.applyPaddingConfig()
            // Remove the padding
            setPadding(0, 0, 0, 0)
        }
        
        // Visibility checks
        controlsViewGroup?.visibility = if (viewModel?.getControlsVisibility() == 0) VISIBLE else GONE
        muteButton?.visibility = if (viewModel?.getMuteButtonVisibility() == 0) VISIBLE else GONE
        // The run block ignores its receiver and only serves to yield null when viewModel is null,
        // which empties the button's text.
        muteButton?.text = viewModel?.run { VideoViewModel.getSoundIcon() }
        fullScreenButton?.visibility = if (viewModel?.getFullScreenButtonVisibility() == 0) VISIBLE else GONE
        playButton?.visibility = if (viewModel?.getPlayButtonVisibility() == 0) VISIBLE else GONE
    }

    companion object {
        const val initialValue = 0
    }
}
