/*
 * Shows a V2ResCard15Snippet card with a video player embedded in its layout. Inflation moves the
 * supplied ZPlayerViewContainer into the card's video container, links the container and the view
 * model through a controls adapter, and adds click handlers for toggling the controls and for
 * mute. setData binds the base card data first and then the video media. The media step sizes the
 * container, feeds the same video item to the view model and the container, and updates the mute
 * button. Window attach and detach are forwarded to the VideoPlayable.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet.V2ResCard15Interaction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsAdapter
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * playerViewContainer and toroPlayerImplementation are required, but videoVM may be null, so every
 * view-model call below goes through a safe call and is skipped without one.
 */
class ResCardVideoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: BaseVideoVM? = null,
    var playerViewContainer: ZPlayerViewContainer,
    var toroPlayerImplementation: VideoPlayable,
    interaction: V2ResCard15Interaction? = null
) : V2ResCard15Snippet(ctx, attrs, defStyleAttr,interaction),
    DataBindable<ZV2ResCardVideoData15>, AttachAwareViewRenderer, ToroWidget {

    /**
     * Looked up inside playerViewContainer, not in this card's own layout; reading it before
     * onViewInflated throws because it is lateinit.
     */
    lateinit var playerView: PlayerView
    private lateinit var videoContainer: ConstraintLayout
    private lateinit var topOverlay: View
    private lateinit var muteButton:StaticIconView
    /**
     * setSoundState picks one of these three icon codes from iconStyle and shouldPlay.
     */
    private val soundOnIcon = "EA61"
    private val soundOffIcon = "EA60"
    private val defaultIcon = "EA5F"

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.v2_res_video_layout_type_15

    override var interaction: V2ResCard15Interaction? =interaction

    companion object{
        /**
         * Passed as the second argument to both clipToRoundedCorners calls.
         */
        const val initialValue = 0
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        playerView = playerViewContainer.findViewById(R.id.playerView)
        topOverlay = findViewById(R.id.topOverlay)
        muteButton = findViewById(R.id.muteButton)
        videoContainer = findViewById(R.id.video_container)
        // addView throws if playerViewContainer already has a parent, so one container instance
        // cannot sit in two inflated cards at once.
        videoContainer.addView(playerViewContainer)
        setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.sushi_white
            )
        )
        // Uses the same dimen_20 radius that is later clipped onto the video container and the top
        // overlay, so the corners of all three line up.
        ViewUtils2.setRoundedBackground(
            context.resources.getDimension(R.dimen.dimen_20),
            ContextCompat.getColor(context, R.color.sushi_white),
            this
        )
        // ZOOM fills the aspect-ratio-sized container and crops any overflow instead of
        // letterboxing.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // When the container exposes an interaction, the view model drives it through
        // VideoControlsAdapter; otherwise a no-op controller is set, so later uiController calls
        // always have a target.
        val viewModelInteractor = playerViewContainer.videoViewVMInteraction
        if (viewModelInteractor != null)
            videoVM?.uiController = VideoControlsAdapter(viewModelInteractor)
        else
            videoVM?.uiController = NoOpVideoControls()
        playerViewContainer.viewModelInteraction = videoVM
        ViewUtils2.clipToRoundedCorners(
            context.resources.getDimension(R.dimen.dimen_20),
            initialValue,
            videoContainer
        )
        ViewUtils2.clipToRoundedCorners(
            context.resources.getDimension(R.dimen.dimen_20),
            initialValue,
            topOverlay
        )
        // A tap anywhere on the card toggles the player controls rather than opening anything.
        setOnClickListener {
            videoVM?.uiController?.toggleUIVisibility()
        }
        // The button changes no playback itself; it reports the bound item and the current mute
        // state, and only when a view model exists, currentData is a ZV2ResCardVideoData15 and the
        // interaction implements MuteClickListener.
        muteButton.setOnClickListener {
            videoVM?.let {
                (currentData as? ZV2ResCardVideoData15)?.let { data ->
                (interaction as? MuteClickListener)?.onMuteButtonClicked(data,toroPlayerImplementation.isMuted())
                }
            }
        }
        // Loads the card's state list animator from scale_animator.
        this.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }


    private fun setVideoMedia(networkVideoData: NetworkVideoData?) {
        if (networkVideoData != null) {
            (videoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = "${networkVideoData.aspectRatio}:1" }
            videoVM?.setItem(VideoAllControlsType1Data(networkVideoData))
            playerViewContainer.setData(VideoAllControlsType1Data(networkVideoData))
            videoContainer.visibility = View.VISIBLE
            playerView.visibility = View.VISIBLE
            // The initial sound state follows the global autoplay preference, not anything stored
            // on the item.
            setSoundState(VideoPreferences.autoPlayEnabled)
        } else {
            // With no video, both views are hidden and the mute button is refreshed with
            // shouldPlay false.
            playerView.visibility = View.GONE
            videoContainer.visibility = View.GONE
            setSoundState(false)
        }
    }

    override fun onAttachToWindow() {
        toroPlayerImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        // This forwards the detach to the player first, then releases the VM, so playback
        // resources are freed whenever the renderer detaches.
        toroPlayerImplementation.onDetachFromWindow()
        videoVM?.release()
    }
    /**
     * shouldPlay reaches setPlaybackActive only when muteEnabled is 1; with any other value the
     * view model is not told anything and only the button is hidden.
     */
    fun setSoundState(shouldPlay: Boolean) {
        // Hide the button if muteEnabled in the video config is not 1
        val videoConfig: VideoConfig? = (currentData as? ZV2ResCardVideoData15)?.videoData?.detailConfig
        if (videoConfig?.muteEnabled == 1) {
            muteButton.visibility = View.VISIBLE
            videoVM?.setPlaybackActive(shouldPlay)

            // Style 1 shows soundOnIcon or soundOffIcon in white depending on shouldPlay; any
            // other style, including null, shows defaultIcon in sixty-percent-alpha white whatever
            // shouldPlay is.
            val iconStyle = videoConfig?.iconStyle
            when (iconStyle) {
                1 -> {
                    StaticViewBinder.setIconTextData(
                        muteButton,
                        IconTextData.create(
                            IconData(
                                if (shouldPlay) soundOnIcon else soundOffIcon
                            ),
                            textColor = R.color.sushi_white,
                            size = context.resources.getDimensionPixelOffset(R.dimen.size_24)

                        ),
                        null, 2
                    )
                }
                else -> {
                    StaticViewBinder.setIconTextData(
                        muteButton,
                        IconTextData.create(
                            IconData(
                                defaultIcon,
                            ),
                            textColor = R.color.color_white_with_alpha_sixty,
                            size = context.resources.getDimensionPixelOffset(R.dimen.size_24)
                        ),
                        null, 2
                    )
                }

            }
        } else {
            muteButton.visibility = View.GONE
        }
    }

    override fun setData(item: ZV2ResCardVideoData15?) {
        // A null item is ignored, so the card keeps whatever it showed before.
        item ?: return
        setBaseData(item)
        setVideoMedia(item.videoData)
    }

    /**
     * The interaction must implement this for mute taps to be delivered; isMuted is the player's
     * state at the moment of the tap.
     */
    interface MuteClickListener : V2ResCard15Interaction {
        fun onMuteButtonClicked(
            itemData: ZV2ResCardVideoData15,
            isMuted: Boolean
        )
    }

}
