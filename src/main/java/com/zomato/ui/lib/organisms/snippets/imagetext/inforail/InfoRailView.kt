/*
 * Shows one rail item in a FrameLayout, either as a rounded image or as an inline video, chosen by
 * the item's media type. Construction inflates the layout once, builds one InfoRailVideoViewModel
 * and one ZVideoSelectiveControlsType12 snippet, and caches the snippet's overlay, title and
 * player views. setData then clears the container and adds the right child for each item. For
 * video, the view model gets a new VideoPlaybackController bound to the parent's container, plus
 * tracking callbacks that forward to the InfoRailInteraction. Detaching from the window pauses the
 * player, and onPause detaches the player and rebinds the last item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.LifecycleListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsViewBundle
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType12
import java.lang.ref.WeakReference

/**
 * Both callback holders are weak references and are read with get() at each use, so a cleared
 * reference quietly drops clicks and tracking events.
 */
class InfoRailView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    val interaction: WeakReference<InfoRailInteraction>?,
    val parentChildInteraction: WeakReference<InfoRailContainerProvider>?
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<RailItemsData>,
    LifecycleListener {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: WeakReference<InfoRailInteraction>?,
        parentChildInteraction: WeakReference<InfoRailContainerProvider>?
    ) : this(
        context,
        attrs,
        defStyleAttr,
        0,
        interaction,
        parentChildInteraction
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: WeakReference<InfoRailInteraction>?,
        parentChildInteraction: WeakReference<InfoRailContainerProvider>?
    ) : this(
        context,
        attrs,
        0,
        0,
        interaction,
        parentChildInteraction
    )

    constructor(
        context: Context,
        interaction: WeakReference<InfoRailInteraction>?,
        parentChildInteraction: WeakReference<InfoRailContainerProvider>?
    ) : this(
        context,
        null,
        0,
        0,
        interaction,
        parentChildInteraction
    )

    /**
     * These are assigned once in init and reused for every item bound to this view.
     */
    val rootContainer: FrameLayout?
    val videoViewModel: InfoRailVideoViewModel?
    val videoSnippet: ZVideoSelectiveControlsType12?
    val overlayView: View?
    val titleView: ZTextView?
    val playerView: PlayerView?
    private var data: RailItemsData? = null

    init {
        // Inflates into this view so that root_container can be found next. Every lookup below
        // depends on this running first.
        inflate(
            context,
            R.layout.layout_info_rail_snippet_type_1_item,
            this
        )
        rootContainer = findViewById(R.id.root_container)

        // The view model keeps this view to reach videoSnippet. That field is still null at this
        // point and is only set on the next statement.
        videoViewModel = InfoRailVideoViewModel(interaction as? WeakReference<VideoEventListener>, this)

        // There is one snippet per view, handed the view model through setupVideoVMInteraction and
        // reused across setData calls.
        videoSnippet = ZVideoSelectiveControlsType12(context)
            .apply { setupVideoVMInteraction(videoViewModel) }

        // The controls are looked up inside the video snippet, so it has to exist first
        videoViewModel?.controlsViewBundle = ControlsViewBundle(
            videoSnippet?.findViewById(R.id.controlsViewGroup),
            videoSnippet?.findViewById(R.id.rewindIcon),
            videoSnippet?.findViewById(R.id.forwardIcon)
        )

        // These are the same views that InfoRailVideoViewModel toggles by id during pause, resume
        // and playback end.
        overlayView = videoSnippet?.findViewById(R.id.overlayView)
        titleView = videoSnippet?.findViewById(R.id.title)
        playerView = videoSnippet?.findViewById(R.id.playerView)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Through InfoRailVideoViewModel.pausePlayer, this also shows the overlay and title and sets
     * the fullscreen flag.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoViewModel?.pausePlayer()
    }

    /**
     * Releases the player and then rebuilds the content from the stored item. isPlayedOnce is
     * already true after the first bind, so this rebind does not call resumePlayer.
     */
    override fun onPause() {
        videoViewModel?.detachPlayer()
        setData(data)
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onStart() {
    }

    override fun onDestroy() {
    }

    /**
     * A null item, a null media type, or a type other than "image" or "video" leaves the current
     * content in place, though data is still overwritten.
     */
    override fun setData(item: RailItemsData?) {
        data = item
        item?.apply {
            media?.mediaType?.let {
                val isImage = it == "image"
                val container = rootContainer
                if (isImage) {
                    // Removes whatever the previous bind added, image or video snippet, before
                    // adding the new image view.
                    container?.removeAllViews()
                    val view = ZRoundedImageView(context)
                    // Click handling is handed to SwitchClickListener along with this view and the
                    // bound item.
                    view.setOnClickListener(SwitchClickListener(26, this@InfoRailView, item))
                    val imageData = media.content as? ImageData2
                    ViewUtils2.setImageData(view, imageData, 1.8f)
                    container?.addView(view)
                } else if (it == "video") {
                    // The container is cleared before the cast below. Content that is not
                    // NetworkVideoData therefore leaves the rail empty and returns from setData.
                    container?.removeAllViews()
                    val videoData = media.content as? NetworkVideoData ?: return
                    // Writes the autoplay, loop and show-mute values into the item's own preview
                    // config, so they stay changed on that data object after binding.
                    videoData.previewConfig?.setAutoplay(1)
                    videoData.previewConfig?.setLoop(1)
                    videoData.previewConfig?.setShowMute(0)
                    overlayView?.visibility = View.GONE

                    videoViewModel?.apply {
                        // A new wrapper is made on each bind. The same instance goes to both the
                        // view model and the snippet.
                        val videoDataModel = VideoSelectiveControlsType1Data(videoData)
                        setItem(videoDataModel)
                        playerView?.let {
                            // Each video bind creates a new controller and replaces toroPlayer. It
                            // is bound only when the provider and its container are both present,
                            // and otherwise stays unbound.
                            val controller = VideoPlaybackController(it, this)
                            toroPlayer = controller
                            parentChildInteraction?.get()?.getRvContainer()?.let {
                                controller.bind(WeakReference(it), null)
                            }
                        }
                        // Each tracking callback looks up the interaction at call time, so events
                        // raised after it is cleared are dropped instead of failing.
                        onPlayTracked = { baseVideoData: BaseVideoData, position: Long, duration: Long, isAutoPlayed: Boolean, isMuted: Boolean ->
                            this@InfoRailView.interaction?.get()
                                ?.trackPlay(
                                    baseVideoData,
                                    position,
                                    duration,
                                    isAutoPlayed,
                                    isMuted
                                )
                        }
                        onPauseTracked = { baseVideoData: BaseVideoData, position: Long, duration: Long, isAutoPlayed: Boolean, isMuted: Boolean ->
                            this@InfoRailView.interaction?.get()
                                ?.trackPause(
                                    baseVideoData,
                                    position,
                                    duration,
                                    isAutoPlayed,
                                    isMuted
                                )
                        }
                        errorCallback = {
                            this@InfoRailView.interaction?.get()?.trackError(it)
                        }
                        // The last argument is the negation of the current global sound
                        // preference.
                        onSoundToggled = { baseVideo, action ->
                            this@InfoRailView.interaction?.get()?.trackSoundToggle(baseVideo, action, !VideoPreferences.soundEnabled)
                        }
                        onVideoLag = { videoData, previousResolution, newResolution ->
                            this@InfoRailView.interaction?.get()?.trackVideoLag(videoData, previousResolution, newResolution)
                        }
                        setProgressVisible(false)
                        // The player's overlay frame is hidden and the title is shown with styled
                        // text from the video data, before any playback starts.
                        playerView?.overlayFrameLayout?.visibility = View.GONE
                        titleView?.visibility = View.VISIBLE
                        titleView?.text =
                            ViewUtils2.getStyledText(context, videoData.title?.text)
                        onReplayAvailabilityChanged(true)

                        // Autostart happens only on the first bind of a given item, because the
                        // flag is stored on the item itself. resumePlayer then hides the title and
                        // overlay that were just made visible.
                        if (!item.isPlayedOnce) {
                            titleView?.visibility = View.VISIBLE
                            resumePlayer()
                            item.isPlayedOnce = true
                        }

                        // The snippet is bound after the view model is fully configured for this
                        // item.
                        videoSnippet?.setData(videoDataModel)

                        // removeAllViews above detached the snippet from this same container, so
                        // adding it again does not meet an existing parent.
                        if (container != null && videoSnippet != null) {
                            container.addView(videoSnippet)
                        }
                    }
                }
            }
        }
    }
}
