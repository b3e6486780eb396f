/*
 * A card view that embeds a player container supplied by the caller, sizes that container to the
 * video's aspect ratio and shows a mute button that depends on the video's config. onViewInflated
 * must run before setData, because it resolves the lateinit views, puts the player container into
 * the layout and links the container to the view model. setData stores the base card data through
 * the parent class and then calls setVideoMedia, which passes the video item to both the view
 * model and the player container. Window attach and detach calls go to the playable, and detach
 * also releases the view model.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconText
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardType11Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardType11Snippet.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageData

/**
 * Binds ZV2ResCardVideoData11 through DataBindable and receives attach and detach callbacks
 * through AttachAwareViewRenderer.
 */
class VideoResCardView : ResCardType11Snippet, DataBindable<ZV2ResCardVideoData11?>,
    AttachAwareViewRenderer, ToroWidget {
    override fun getLayoutId(): Int = R.layout.v2_res_video_layout_type_11
    /**
     * Every use is null-safe, so a card built without a view model still lays out its video area
     * but sends no playback or item calls.
     */
    var videoVM: BaseVideoVM? = null
    var playerViewContainer: ZPlayerViewContainer
    var toroPlayerImplementation: VideoPlayable
    private lateinit var videoContainer: ConstraintLayout
    lateinit var playerView: PlayerView
    private lateinit var topLeftImage: ZRoundedImageView
    private lateinit var topOverlay: View
    private lateinit var muteButton: StaticIconView

    /**
     * The interaction is passed to super and then assigned again after it, so the field holds the
     * constructor value even if the parent sets it differently.
     */
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        videoVM: BaseVideoVM? = null,
        playerViewContainer: ZPlayerViewContainer,
        toroPlayerImplementation: VideoPlayable,
        interaction: SnippetInteraction? = null,
    ) : super(ctx, attrs, defStyleAttr, interaction) {
        this.videoVM = videoVM
        this.playerViewContainer = playerViewContainer
        this.toroPlayerImplementation = toroPlayerImplementation
        this.interaction = interaction
    }

    /**
     * With null video data, both the player and its container are hidden and setSoundState(false)
     * runs.
     */
    private fun setVideoMedia(data: NetworkVideoData?) {
        if (data != null) {
            val params = videoContainer.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // An aspect ratio of 1.5 gives "1.5:1", so a container constrained to 300px wide
                // is laid out 200px tall.
                params.dimensionRatio = "${data.aspectRatio}:1"
            }
            // Two separate VideoAllControlsType1Data wrappers are built around the same
            // NetworkVideoData, one for the view model and one for the container.
            videoVM?.setItem(VideoAllControlsType1Data(data))
            playerViewContainer.setData(VideoAllControlsType1Data(data))
            videoContainer.visibility = View.VISIBLE
            playerView.visibility = View.VISIBLE
            // The starting sound state follows the global autoplay preference instead of any state
            // kept by this card.
            setSoundState(VideoPreferences.autoPlayEnabled)
        } else {
            playerView.visibility = View.GONE
            videoContainer.visibility = View.GONE
            setSoundState(false)
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // The player view is looked up inside the injected container, not in this card's own
        // hierarchy.
        playerView = playerViewContainer.findViewById(R.id.playerView)
        topOverlay = findViewById(R.id.topOverlay)
        muteButton = findViewById(R.id.muteButton)
        topLeftImage = findViewById(R.id.top_left_image)
        videoContainer = findViewById(R.id.video_container)
        // Android's addView throws if the container already has a parent, so a container can be
        // given to only one card at a time.
        videoContainer.addView(playerViewContainer)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        val themeColor = ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils2.setRoundedBackground(
            context.resources.getDimension(R.dimen.dimen_20),
            themeColor,
            this
        )
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // When the container exposes no interaction, a no-op controller is set instead, so a
        // present view model always gets a uiController.
        playerViewContainer.videoViewVMInteraction?.let {
            videoVM?.uiController = ViewModelInteractionAdapter(it)
        } ?: run {
            videoVM?.uiController = NoOpViewModelInteraction()
        }
        // The container sends its events to the view model, which may be null.
        playerViewContainer.viewModelInteraction = videoVM
        // The video area and the overlay are clipped with the same radius as the card background
        // so their corners match.
        ViewUtils2.clipToRoundedCorners(context.resources.getDimension(R.dimen.dimen_20), 0, videoContainer)
        ViewUtils2.clipToRoundedCorners(context.resources.getDimension(R.dimen.dimen_20), 0, topOverlay)
        setOnClickListener(
            ImageTimerClickListener(
                this,
                20
            )
        )
        muteButton.setOnClickListener(
            SnippetClickListener(
                this,
                7
            )
        )
        // This replaces any state list animator the parent may have set.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun onAttachToWindow() {
        toroPlayerImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        // The detach is forwarded to the player first, then the VM is released. A later attach
        // needs the VM to be set up again.
        toroPlayerImplementation.onDetachFromWindow()
        videoVM?.release()
    }

    /**
     * Button visibility depends only on the config in currentData; isEnabled picks the icon and
     * the playback flag.
     */
    fun setSoundState(isEnabled: Boolean) {
        val videoUniversalRvData = currentData
        val videoData =
            if (videoUniversalRvData is ZV2ResCardVideoData11) videoUniversalRvData else null
        // The mute button is shown only when the video config enables it
        val videoModel =
            videoData?.videoData?.videoConfig?.takeIf { it.showMuteButton == 1 }
        // Example: with showMuteButton 1 and hasAudio 0, the button is visible with one fixed
        // dimmed icon whatever isEnabled is, yet the view model still receives setPlaybackActive.
        if (videoModel != null) {
            muteButton.visibility = View.VISIBLE
            videoVM?.setPlaybackActive(isEnabled)
            when (videoModel.hasAudio) {
                1 -> {
                    muteButton.bindIconText(
                        IconTextData.create(
                            IconData(if (isEnabled) "EA61" else "EA60"),
                            colorResId = R.color.sushi_white,
                            sizePx = context.resources.getDimensionPixelOffset(R.dimen.size_24)
                        )
                    )
                }

                else -> {
                    muteButton.bindIconText(
                        IconTextData.create(
                            IconData("EA5F"),
                            colorResId = R.color.color_white_with_alpha_sixty,
                            sizePx = context.resources.getDimensionPixelOffset(R.dimen.size_24)
                        )
                    )
                }
            }
        } else {
            // When the button is hidden, the view model's playback state is left unchanged.
            muteButton.visibility = View.GONE
        }
    }

    override fun setData(data: ZV2ResCardVideoData11?) {
        // A null binding is ignored, so the views keep whatever they showed before.
        data ?: return
        setBaseData(data)
        setVideoMedia(data.videoData)
        // The image is read from currentData rather than from the data argument.
        loadImageData(topLeftImage, currentData?.topLeftImageData)
    }

    /**
     * Callbacks get the bound card data and the sound state it is switching to.
     */
    interface OnMuteButtonClickListener : SnippetInteraction {
        fun onMuteButtonClicked(videoData: ZV2ResCardVideoData11?, soundState: Boolean)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
