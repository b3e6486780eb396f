/*
 * Inflates a ConstraintLayout of video controls around a player container and binds them from a
 * VideoViewModel. The init block looks up the child views and wires click listeners that read
 * videoViewModel only when tapped, so a tap before setupVideoVMInteraction does nothing.
 * setupVideoVMInteraction stores the view model, installs its uiController and hands the model to
 * the player container. setData then passes the item to the container and sets visibility, seek
 * bar data, margins and the mute icon from the stored view model. Without a prior
 * setupVideoVMInteraction, it hides the view-model-driven controls.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoLiveState
import com.zomato.ui.lib.utils.ViewModelBindings

class VideoAllControlsView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr),
        DataBindable<VideoAllControlsType1Data> {
        // Set by setupVideoVMInteraction; until then it is null and the click listeners do
        // nothing.
        var videoViewModel: VideoViewModel? = null
        val playerContainer: ZPlayerViewContainer?
        val controlsGroup: ConstraintLayout?
        val controlsShowHideHelper: View?
        val bottomBarBackground: View?
        val pausePlayRewindForward: View?
        val backButton: ZIconFontTextView?
        val fullScreenButton: ZIconFontTextView?
        val muteButton: ZIconFontTextView?
        val seekbarTime: ZTextView?
        val seekBar: ZExoSeekbar?

        init {
            inflate(context, R.layout.layout_video_all_controls_type1, this)
            playerContainer = this.findViewById(R.id.layoutVideoBase)
            controlsGroup = this.findViewById(R.id.controlsViewGroup)
            controlsShowHideHelper = this.findViewById(R.id.controlsShowHideHelperView)
            bottomBarBackground = this.findViewById(R.id.bottomBarBackgroundView)
            pausePlayRewindForward = this.findViewById(R.id.pausePlayRewindForward)
            // The play button is held only as a local; its click listener toggles playback through
            // the view model.
            val playButton: ZIconFontTextView? = this.findViewById(R.id.exo_play)
            backButton = this.findViewById(R.id.backButton)
            fullScreenButton = this.findViewById(R.id.fullScreenButton)
            muteButton = this.findViewById(R.id.muteButton)
            seekbarTime = findViewById(R.id.seekbarTime)
            seekBar = this.findViewById(R.id.seekBar)
            playButton?.setOnClickListener {
                videoViewModel?.togglePlayback()
            }
            backButton?.setOnClickListener {
                videoViewModel?.backBtnClicked(context)
            }
            fullScreenButton?.setOnClickListener {
                videoViewModel?.handleFullScreenClick()
            }
            muteButton?.setOnClickListener {
                videoViewModel?.onSoundClicked()
            }
        }



        fun setupVideoVMInteraction(videoVM: VideoViewModel) {
            videoViewModel = videoVM
            // Prefers ExtendedControlsListener, which wraps the container's existing interaction,
            // and falls back to ControlsBinder when the container or its interaction is null.
            videoViewModel?.uiController =
                playerContainer?.videoViewVMInteraction?.let {
                    ExtendedControlsListener(it, this)
                } ?: ControlsBinder(this)
            playerContainer?.viewModelInteraction = videoVM
            // Touches on the show/hide helper and on the playback-button area are routed to the
            // view model's handlers.
            controlsShowHideHelper?.setOnTouchListener(videoVM.getTouchListener())
            pausePlayRewindForward?.setOnTouchListener(videoVM.touchDispatcher)
        }

        override fun setData(data: VideoAllControlsType1Data?) {
            // A null data object leaves every view as it was.
            if (data == null) {
                return
            }
            playerContainer?.setData(data)
            // The white background and zero padding are applied only when a view model is present,
            // each after its preparation call.
            videoViewModel?.let {
                it.prepareForData()
                setBackgroundColor(ThemeUtils.getThemeColor(context, R.color.sushi_white))
            }
            videoViewModel?.let {
                it.preparePadding()
                setPadding(0, 0, 0, 0)
            }
            videoViewModel?.let { ViewModelBindings.applyRoundedOutline(this, it.getCornerRadius()) }

            controlsGroup?.apply {
                isVisible = videoViewModel?.groupVisibility == View.VISIBLE
            }
            
            backButton?.apply {
                // The back button shows only for a current item that is a VideoLiveState with
                // isLive true; a non-live item, another type, no item or no view model hides it.
                isVisible = videoViewModel?.currentItem?.let {
                    (it as? VideoLiveState)?.isLive == true
                } ?: run {
                    false
                }
            }

            fullScreenButton?.apply {
                isVisible = videoViewModel?.fullscreenVisibility == View.VISIBLE
            }
            
            bottomBarBackground?.apply {
                isVisible = videoViewModel?.getControlsVisibility() == View.VISIBLE
            }

            seekbarTime?.apply {
                text = videoViewModel?.title
                isVisible = videoViewModel?.getControlsVisibility() == View.VISIBLE
            }

            seekBar?.apply {
                isVisible = videoViewModel?.getControlsVisibility() == View.VISIBLE
            }

            // Marker data, seek bar data and the scrub callback all come from the view model, or
            // are null when there is none.
            seekBar?.setMarkerData(videoViewModel?.getMarkerData())
            seekBar?.setSeekbarData(videoViewModel?.getSeekbarData())
            seekBar?.setScrubInteraction(videoViewModel)

            
            muteButton?.let {
                // Same rule as ControlsBinder.bindMuteIcon: the bottom margin is the macro spacing
                // offset when controls are GONE, otherwise 0.
                ViewUtils2.updateMargins(
                    it,
                    bottom = videoViewModel?.let { vm ->
                        if (vm.getControlsVisibility() == View.GONE) {
                            AtomicLibUtils.getDimenPixelOffset(R.dimen.sushi_spacing_macro)
                        } else {
                            0
                        }
                    },
                )
            }

            muteButton?.background = if (videoViewModel?.getControlsVisibility() == View.GONE) {
                AtomicLibUtils.getDrawable(R.drawable.bg_video_control_button)
            } else {
                null
            }
            // The text is the shared VideoViewModel.muteIcon, set only when a view model is
            // present; otherwise the text is set to null.
            muteButton?.text = videoViewModel?.let { VideoViewModel.muteIcon }

            muteButton?.isVisible = if (videoViewModel?.muteVisibility == View.VISIBLE) true else false
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
