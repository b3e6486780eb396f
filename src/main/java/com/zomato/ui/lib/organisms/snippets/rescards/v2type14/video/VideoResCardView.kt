/*
 * Shows a restaurant card whose media area plays a video. After inflation, onViewInflated looks up
 * the player, places the shared player container inside the card's video container and connects
 * the view model to that container's controls. setData then passes the data to setBaseData and the
 * video to setVideoMedia. setSoundState is called from setVideoMedia and from the mute button; it
 * shows or hides that button from the video's detail config and forwards the sound state to the
 * view model. Attach and detach are passed to toroImplementation, and detaching also releases the
 * view model.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardView14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardView14.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * playerViewContainer is added into this card as a child view, so one container instance can sit
 * in only one parent at a time.
 */
class VideoResCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var videoVM: BaseVideoVM? = null,
    var playerViewContainer: ZPlayerViewContainer,
    var toroImplementation: VideoPlayable,
    override var interaction: ResCardInteraction? = null
) : ZV2ResCardView14(ctx, attrs, defStyle), DataBindable<ZV2ResCardVideoData14>,
    AttachAwareViewRenderer, ToroWidget {

    private lateinit var videoContainer: ConstraintLayout
    private lateinit var muteButton: StaticIconView
    /**
     * Found inside playerViewContainer rather than this card's own layout. It must be set by
     * onViewInflated before setVideoMedia uses it.
     */
    lateinit var playerView: PlayerView

    override fun getLayoutId(): Int = R.layout.v2_res_video_layout_type_14

    /**
     * A null video hides the player and its container and sets the sound state to false. Otherwise
     * the same video is wrapped once for the view model and once for the container.
     */
    private fun setVideoMedia(data: NetworkVideoData?) {
        if (data != null) {
            val lp = videoContainer.layoutParams
            // If the container's params are not ConstraintLayout params, the ratio step is skipped
            // without error.
            val lp2 = lp as? ConstraintLayout.LayoutParams
            // The ratio is width:height, so an aspect ratio of 1.5 becomes "1.5:1".
            lp2?.dimensionRatio = "${data.getAspectRatio()}:1"
            videoVM?.setItem(VideoAllControlsType1Data(data))
            playerViewContainer.setData(VideoAllControlsType1Data(data))
            videoContainer.visibility = VISIBLE
            playerView.visibility = VISIBLE
            // The first sound state follows the global autoplay preference.
            setSoundState(VideoPreferences.autoPlayEnabled)
        } else {
            playerView.visibility = GONE
            videoContainer.visibility = GONE
            setSoundState(false)
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        playerView = playerViewContainer.findViewById(R.id.playerView)
        videoContainer = findViewById(R.id.video_container)
        videoContainer.addView(playerViewContainer)
        muteButton = findViewById(R.id.muteButton)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        val color = ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils.setRoundedBackground(context.resources.getDimension(R.dimen.dimen_20), color, this)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // When the container exposes a VM interaction, controls are routed through it. Otherwise
        // an empty listener is installed, so uiController is always set whenever videoVM exists.
        playerViewContainer.videoViewVMInteraction?.let {
            videoVM?.uiController = ViewModelControlsListener(it)
        } ?: run { videoVM?.uiController = EmptyControlsListener() }

        playerViewContainer.viewModelInteraction = videoVM
        ViewUtils.clipToRoundedCorners(context.resources.getDimension(R.dimen.dimen_20), 0, videoContainer)
        // A click is forwarded only when interaction also implements ResCardAnimatableInteraction
        // and the current data carries a click action.
        setOnClickListener {
            if (interaction != null) {
                (currentData as? ZV2ResCardVideoData14)?.clickAction?.let {
                    (interaction as? ResCardAnimatableInteraction)?.onResCardClicked(this, it)
                }
            }
        }
        muteButton.setOnClickListener {
            (currentData as? ZV2ResCardVideoData14)?.let {
                // The inverse of autoPlay goes both to setSoundState and to the listener's
                // isMuted. autoPlay itself is not changed here.
                setSoundState(!it.autoPlay)
                interaction?.let { updateInteractionListener ->
                    (updateInteractionListener as? MuteButtonListener)?.onMuteButtonClicked(
                        it,
                        !it.autoPlay
                    )
                }
            }
        }
        stateListAnimator=AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }


    fun setSoundState(state: Boolean) {
        val videoConfig = (currentData as? ZV2ResCardVideoData14)?.networkVideoData?.detailConfig
        // Elvis binds tighter than ==, so this reads (showMuteButton ?: 0) == 1. A missing config
        // or flag hides the button and skips the view model update.
        val muteVisibility = videoConfig?.showMuteButton ?: 0 == 1
        if (muteVisibility) {
            muteButton.visibility = VISIBLE
            videoVM?.setPlaybackActive(state)
            // With audio, the icon code depends on state. Without audio, a fixed icon is shown in
            // translucent white.
            if (videoConfig?.hasAudio ?: 0 == 1) {
                StaticViewBinder.setIconTextData(
                    muteButton, IconTextData.create(
                        IconData(
                            code = if (state) "EA61" else "EA60"
                        ), color = R.color.sushi_white,
                        sizeDimen = context.resources.getDimensionPixelOffset(R.dimen.size_24)
                    ), null, 2
                )
            } else {
                StaticViewBinder.setIconTextData(
                    muteButton, IconTextData.create(
                        IconData(code = "EA5F"), color = R.color.color_white_with_alpha_sixty,
                        sizeDimen = context.resources.getDimensionPixelOffset(R.dimen.size_24)
                    ), null, 2
                )
            }
        } else {
            muteButton.visibility = GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttachToWindow() {
        toroImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        toroImplementation.onDetachFromWindow()
        // Release follows the toro detach, so the view model is freed each time the card leaves
        // the window.
        videoVM?.release()
    }

    override fun setData(data: ZV2ResCardVideoData14?) {
        // Null data is ignored, so the previous content stays on screen.
        if (data == null) return
        setBaseData(data)
        setVideoMedia(data.networkVideoData)
    }

    /**
     * An interaction that implements this also receives mute button clicks.
     */
    interface MuteButtonListener : ResCardInteraction {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean)
    }
}
