package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * The type 3 restaurant card that plays a video in its media area: the card parts of
 * [ResCardType3Snippet] plus the player container, its view model and the playback controller the
 * list's video holder drives. The mute button shows only when the video's config enables muting.
 */
class ResCardV2Type3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoViewModel: BaseVideoVM? = null,
    val playerViewContainer: ZPlayerViewContainer,
    val toroPlayerImplementation: VideoPlaybackController,
    interaction: RestaurantInteraction? = null
) : ResCardType3Snippet(ctx, attrs, defStyleAttr), DataBindable<ZV2ResCardVideoData3>, AttachAwareViewRenderer {

    /**
     * Callbacks of the video card: the mute tap (with the new sound state) and, through
     * TooltipListener, the card's tooltip.
     */
    interface ResCardV2Type3Interaction : RestaurantInteraction, ResCardType3Snippet.TooltipListener {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean)
    }

    var interaction: RestaurantInteraction? = interaction

    /**
     * Run before each bind, so a card taken from the pre-created pool reports to the renderer
     * that binds it.
     */
    private var interactionSetter: (() -> Unit)? = null

    private var videoContainer: ViewGroup? = null
    private var muteButton: StaticIconView? = null

    /** Starts the card's player when the card becomes completely visible and pauses it when it leaves. */
    val visibilityHandler = VisibilityHandler()

    inner class VisibilityHandler {
        fun onVisible() {
            videoViewModel?.resumePlayer()
        }

        fun onInvisible() {
            videoViewModel?.pausePlayer()
        }
    }

    init {
        restaurantInteraction = interaction
    }

    fun setInteractionSetter(setter: () -> Unit) {
        interactionSetter = setter
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        videoContainer = findViewById(R.id.media_container)
        muteButton = findViewById(R.id.muteButton)
        // The player container comes from the renderer; it is attached here once.
        if (playerViewContainer.parent == null) videoContainer?.addView(playerViewContainer)
        playerViewContainer.videoViewVMInteraction?.let { videoViewModel?.uiController = it }
        playerViewContainer.viewModelInteraction = videoViewModel
        muteButton?.setOnClickListener {
            val data = currentData as? ZV2ResCardVideoData3 ?: return@setOnClickListener
            // The tap turns sound on when autoplay runs muted and off otherwise.
            val soundState = !VideoPreferences.autoPlayEnabled
            setSoundState(soundState)
            (interaction as? ResCardV2Type3Interaction)?.onMuteButtonClicked(data, soundState)
        }
    }

    override fun setData(item: ZV2ResCardVideoData3?) {
        item ?: return
        interactionSetter?.invoke()
        setBaseData(item)
        setVideoMedia(item.videoData)
    }

    private fun setVideoMedia(networkVideoData: NetworkVideoData?) {
        if (networkVideoData != null) {
            videoViewModel?.setItem(VideoAllControlsType1Data(networkVideoData))
            playerViewContainer.setData(VideoAllControlsType1Data(networkVideoData))
            videoContainer?.visibility = View.VISIBLE
            setSoundState(VideoPreferences.autoPlayEnabled)
        } else {
            videoContainer?.visibility = View.GONE
            setSoundState(false)
        }
    }

    /**
     * Shows the mute button for videos whose config enables muting, with the icon of [soundEnabled],
     * and hands the state to the view model; hides the button otherwise.
     */
    fun setSoundState(soundEnabled: Boolean) {
        val videoConfig = (currentData as? ZV2ResCardVideoData3)?.videoData?.videoConfig
        if (videoConfig?.muteEnabled != 1) {
            muteButton?.visibility = View.GONE
            return
        }
        muteButton?.visibility = View.VISIBLE
        videoViewModel?.setPlaybackActive(soundEnabled)
        StaticViewBinder.setIconTextData(
            muteButton,
            IconTextData.create(
                IconData(if (soundEnabled) SOUND_ON_ICON else SOUND_OFF_ICON),
                textColor = R.color.sushi_white,
                size = context.resources.getDimensionPixelOffset(R.dimen.size_24)
            ),
            null, 2
        )
    }

    fun handleApiRequest(payload: ApiRequestPayload) {
        applyPayload(payload)
    }

    override fun onAttachToWindow() {
        toroPlayerImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        toroPlayerImplementation.onDetachFromWindow()
        videoViewModel?.release()
    }

    companion object {
        private const val SOUND_ON_ICON = "EA61"
        private const val SOUND_OFF_ICON = "EA60"
    }
}
