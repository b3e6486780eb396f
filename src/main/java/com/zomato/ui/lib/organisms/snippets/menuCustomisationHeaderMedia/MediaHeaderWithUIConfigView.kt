/*
 * Renders a media header that shows either a network video with a thumbnail or an image, plus an
 * optional left tag and a row of tappable icons on the right. setData stores the bound item and
 * lays out the thumbnail, image, tag and icons. The video player is built later by setupVideo,
 * when the view attaches or the host resumes, and is torn down on detach, pause or destroy. The
 * data field is shared state: setupVideo, loadImage and the view tracking on attach all read it,
 * so setData must run first. Sizes come from the item's width and height, or else the screen width
 * at a 1.43 aspect ratio.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.galleryView.GalleryScrollEventHandler
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.ZImageTagView
import kotlinx.coroutines.PermissionTextAndListHelpers

class MediaHeaderWithUIConfigView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: MediaHeaderWithUIConfigInteraction? = null
) :
    ConstraintLayout(context, attributeSet, defStyle), DataBindable<MediaHeaderWithUIConfigData>,
    HelperViewRenderer, LifecycleAware {

    /**
     * Must stay declared above defaultHeight, because property initializers run in declaration
     * order; read earlier it would be 0f and the height division would be infinite.
     */
    private val aspectRatio = 1.43f

    private val videoView: MediaSnippetType1VideoView?
    private val imageView: ZRoundedImageView?
    val thumbnailImage: ZRoundedImageView?
    private val leftTag: ZImageTagView?
    private val rightIconsContainer: LinearLayout?

    init {
        // Each view is looked up once here and may be null if the layout lacks its id, so every
        // later use goes through a safe call.
        LayoutInflater.from(context).inflate(R.layout.layout_media_header_with_ui_config, this)
        imageView = findViewById<ZRoundedImageView>(R.id.image_view)
        videoView = findViewById<MediaSnippetType1VideoView>(R.id.player_container)
        thumbnailImage = findViewById<ZRoundedImageView>(R.id.thumbnail_image)
        leftTag = findViewById<ZImageTagView>(R.id.left_tag)
        rightIconsContainer = findViewById<LinearLayout>(R.id.right_icons_container)
    }

    private val defaultWidth: Int = ViewUtils2.getScreenWidth()

    /**
     * For example, on a 1080 px wide screen this is 1080 / 1.43 = 755.2, truncated to 755 px.
     */
    private val defaultHeight: Int = (ViewUtils2.getScreenWidth() / aspectRatio).toInt()

    override fun addLifecycleObserver(lifeCycleState: Lifecycle.State) {
    }

    /**
     * Builds the player first, then reports the view once per data item: tracked is set true after
     * the callback, so reattaching or rebinding the same item does not report it again.
     */
    override fun onAttachToWindow() {
        setupVideo()
        data?.let {
            if (it.tracked == false) {
                interaction?.onMediaHeaderWithUIConfigViewed(it)
                it.tracked = true
            }
        }
    }

    /**
     * Releasing and clearing videoVM means the next setupVideo builds a fresh view model instead
     * of reusing a released one.
     */
    override fun onDetachFromWindow() {
        pauseVideo()
        videoView?.videoVM?.release()
        videoView?.videoVM = null
    }

    override fun removeLifecycleObserver(lifeCycleEvent: Lifecycle.Event) {
        // Receives host lifecycle events and drives the player from them.
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_PAUSE -> {
                pauseVideo()
            }
            Lifecycle.Event.ON_RESUME -> {
                // playVideo returns false when the player is hidden, already playing or has no
                // player helper; setupVideo then runs (returning at once if a video is already
                // playing), and playVideo is tried once more.
                if (!playVideo()) {
                    setupVideo()
                    playVideo()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Destroy reuses the detach teardown, so the player is released even if the view
                // never detaches.
                onDetachFromWindow()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Turns the sound preference off, then calls onHostStart on the view model if one exists.
     */
    private fun pauseVideo() {
        VideoPreferences.updateSoundEnabled(false)
        videoView?.videoVM?.onHostStart()
    }

    /**
     * Returns true only when the player view is visible, not already playing and its view model
     * has a player helper; only in that case is sound turned off and pausePlayback called.
     */
    fun playVideo(): Boolean {
        var isPlayedVideo = false
        videoView?.takeIf {
            (it.visibility == View.VISIBLE)
                    && !it.isPlaying()
                    && it.videoVM?.playerHelper != null
        }?.let {
            isPlayedVideo = true

            VideoPreferences.updateSoundEnabled(false)
            it.videoVM?.pausePlayback()
        }

        return isPlayedVideo
    }

    /**
     * Direct image path at the fixed 1.43 ratio, used by setData when custom loading is disabled
     * or the custom loader throws.
     */
    fun loadImage() {
        imageView?.let { imageView ->
            ViewUtils2.setImageData(imageView, data?.mediaData?.content as? ImageData2, aspectRatio)
        }
    }

    /**
     * Returning early keeps a running video from being rebuilt on reattach or resume.
     */
    private fun setupVideo() {
        if (videoView?.isPlaying() == true) {
            return
        }

        // Only NetworkVideoData content gets a player; image content, missing data or a null
        // player view fall through to the hide-and-release branch at the end.
        val videoData = data?.mediaData?.content as? NetworkVideoData?
        if (videoData != null) {
            // Playback starts from position zero with controls off.
            videoData.detailConfig?.setPlaybackPosition(0)
            videoData.detailConfig?.setPlaybackPosition(0)
            videoData.detailConfig?.setShowControls(0)

            // The outer container and the inner player view both take the item's size or the
            // screen-based defaults, so the video fills the same box as the thumbnail sized in
            // setData.
            val videoViewContainerLayoutParams = videoView?.layoutParams
            if (videoViewContainerLayoutParams != null) {
                videoViewContainerLayoutParams.width = data?.width ?: defaultWidth
                videoViewContainerLayoutParams.height = data?.height ?: defaultHeight
            }
            videoView?.layoutParams = videoViewContainerLayoutParams

            val videoViewLayoutParams = videoView?.playerView?.layoutParams
            if (videoViewLayoutParams != null) {
                videoViewLayoutParams.width = data?.width ?: defaultWidth
                videoViewLayoutParams.height = data?.height ?: defaultHeight
            }
            videoView?.playerView?.layoutParams = videoViewLayoutParams

            videoView?.let { videoView ->
                videoView.visibility = View.VISIBLE
                // Both on-screen control groups are hidden.
                videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE
                videoView.applyLayoutStyling()
                // A fresh MediaSnippetType1VideoData gets autoplay on and then the network fields
                // via copyFromNetwork; the player, its helper on playerView, the view-model
                // interaction and setData are wired in that order before playback is marked
                // inactive.
                val videoItemData = MediaSnippetType1VideoData()
                videoItemData.detailConfig?.setAutoplay(1)
                BaseVideoData.copyFromNetwork(videoItemData, videoData)
                val videoInteractionListener =
                    MediaHeaderPlayerListener(this)
                val videoPlayer = MediaHeaderVideoPlayer(videoView, videoItemData, this, videoInteractionListener)
                videoPlayer.setItem(videoItemData)
                videoPlayer.createPlayerHelper(videoView.playerView)
                videoView.setupVideoVMInteraction(videoPlayer)
                // Zoom mode fills the box and crops the video instead of letterboxing it.
                videoView.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                videoView.setData(videoItemData)
                videoView.videoVM?.setPlaybackActive(false)
                return
            }
        }

        // No playable video or no player view: hide the player and release it
        videoView?.visibility = View.GONE
        pauseVideo()
        videoView?.videoVM?.release()
        videoView?.videoVM = null
    }

    /**
     * Renames the property setter on the JVM so it does not clash with the setData override below,
     * which has the same JVM signature.
     */
    @set:JvmName("setBoundData")
    var data: MediaHeaderWithUIConfigData? = null
    override fun setData(data: MediaHeaderWithUIConfigData?) {
        // Null input returns at once and leaves the previous item's views and stored data in
        // place.
        data ?: return
        this.data = data
        val videoData = data?.mediaData?.content as? NetworkVideoData?
        if (videoData != null) {
            // Video content shows the thumbnail, sized like the player; a video without a
            // thumbnail, or content that is not a video, hides it.
            videoData.thumbnail?.let {
                thumbnailImage?.visibility = View.VISIBLE
                val thumbnailLayoutParams = thumbnailImage?.layoutParams
                thumbnailLayoutParams?.width = data?.width ?: defaultWidth
                thumbnailLayoutParams?.height = data?.height ?: defaultHeight
                thumbnailImage?.layoutParams = thumbnailLayoutParams
                thumbnailImage?.let { thumbnailImage ->
                    ViewUtils2.setImageData(thumbnailImage, it, aspectRatio)
                }
            } ?: run {
                    thumbnailImage?.visibility = View.GONE
                }
        } else {
            thumbnailImage?.visibility = View.GONE
        }

        // Image content shows the image view at the item's size; with shouldDisableImageLoading
        // true it loads directly, otherwise the custom loader is tried and any throwable falls
        // back to loadImage and is logged.
        val imageData = data?.mediaData?.content as? ImageData2?
        if (imageData != null) {
            imageView?.visibility = View.VISIBLE
            val imageViewLayoutParams = imageView?.layoutParams
            imageViewLayoutParams?.width = data?.width ?: defaultWidth
            imageViewLayoutParams?.height = data?.height ?: defaultHeight
            imageView?.layoutParams = imageViewLayoutParams
            if (data?.shouldDisableImageLoading == true) {
                loadImage()
            } else {
                try {
                    imageView?.let {
                        PermissionTextAndListHelpers.loadMediaHeaderImage(
                            it,
                            data?.mediaDetailsData,
                            MediaHeaderImageLoader(this, it),
                            it.context
                        )
                    }
                } catch (e: Throwable) {
                    loadImage()
                    AtomicLibUtils.providers?.logThrowable(e)
                }
            }
            // The host can make the image zoomable whichever loading path ran.
            imageView?.let { interaction?.setImageZoomable(it) }
        } else {
            imageView?.visibility = View.GONE
        }

        leftTag?.setTagData(data?.leftTag)
        // Tag padding is set on every bind: mini spacing left and right, micro spacing top and
        // bottom.
        leftTag?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        )

        // A null icon list hides the container; a non-null list shows it, even when the list is
        // empty.
        data?.rightIconsData?.let { rightIconsData ->
            rightIconsContainer?.run {
                visibility = View.VISIBLE
                // Each icon becomes a centered, 36-dimension square view, appended to the
                // container in list order.
                for (iconData in rightIconsData) {
                    val staticIconView = StaticIconView(context)
                    staticIconView.visibility = View.VISIBLE
                    staticIconView.gravity = Gravity.CENTER
                    val size = resources.getDimensionPixelOffset(R.dimen.size_36)
                    staticIconView.layoutParams = LinearLayout.LayoutParams(size, size)
                    // Only code, color and bgColor are carried over; the icon colour defaults to
                    // grey 900 and the background to white 500 when the item leaves them unset.
                    val iconTextData = IconTextData.create(
                        IconData(
                            iconData.code,
                            color = iconData.color
                                ?: ColorData("grey", "900", colorToken = BucketData(ColorToken.COLOR_BASE_GREY_900)),
                            bgColor = iconData.bgColor ?: ColorData("white", "500")
                        )
                    )
                    StaticViewBinder.bindIconText(staticIconView, iconTextData)
                    // Each icon gets a white fill with a half-point moderate border.
                    ViewUtils2.setBackgroundWithStroke(
                        staticIconView,
                        resources.getColor(R.color.sushi_white),
                        ThemeUtils.getColorFromAttr(R.attr.color_border_moderate, context),
                        resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                    )
                    // Click tracking reads the bound data through MediaHeaderDataGetter, and the
                    // click goes to MediaHeaderIconClickListener together with this icon's data.
                    ViewUtils2.setClickListenerWithTracking(
                        staticIconView,
                        MediaHeaderDataGetter(this@MediaHeaderWithUIConfigView),
                        MediaHeaderIconClickListener(this@MediaHeaderWithUIConfigView, iconData)
                    )
                    addView(staticIconView)
                    ViewUtils2.setPaddingDimens(
                        staticIconView,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_femto
                    )
                }
            }
        }  ?: run {
            rightIconsContainer?.visibility = View.GONE
        }


    }

    /**
     * Host callbacks: setImageZoomable runs from setData for image content, and
     * onMediaHeaderWithUIConfigViewed runs from onAttachToWindow once per item; the interface also
     * extends GalleryScrollEventHandler.
     */
    interface MediaHeaderWithUIConfigInteraction: GalleryScrollEventHandler {
        fun setImageZoomable(view: View)
        fun onMediaHeaderWithUIConfigIconClicked(actionItemData: ActionItemData?, iconId: String?)
        fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData)
    }
}
