/*
 * Renders a full-width header with one media area (a video thumbnail, a plain image or an
 * autoplaying video) and an optional bottom block holding an expandable title, a subtitle, a
 * center image or Lottie animation and a dark gradient. setData stores the header and lays out
 * every static part; the video player is built separately by bindVideo, which runs on window
 * attach or lifecycle resume and is torn down on detach or destroy. Click listeners are wired once
 * at construction and read the current header at click time through suppliers. The companion's
 * toggles change the stored title and sound state and then rebind only the affected views. The
 * interaction is told once per header object that it was viewed, and again on each sound toggle.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener as ResTopHeaderVideoClickListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener as ResTopHeaderThumbnailClickListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * The extra interaction argument defaults to null; every call on it goes through ?., so a view
 * built without it still binds and plays but reports nothing.
 */
class ResTopHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ResTopHeaderInteraction? = null
): FrameLayout(context, attrs, defStyleAttr), DataBindable<ResTopHeaderData>, HelperViewRenderer, LifecycleAware {

    /**
     * Set only by a non-null setData; until then the title, sound and video paths find nothing to
     * bind and hide or skip their views.
     */
    private var header: ResTopHeaderData? = null

    // The bound header, as the click listeners and suppliers read it.
    val data: ResTopHeaderData?
        get() = header

    // The layout must be inflated before the child views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_res_top_header, this)
    }

    /**
     * Each child reference is nullable, and every use below goes through ?. or an explicit null
     * check, so a layout without one of these ids simply leaves that part out.
     */
    private val imageView: ZRoundedImageView? = findViewById(R.id.image_view)
    private val videoView: MediaSnippetType1VideoView? = findViewById(R.id.player_container)
    val thumbnailImage: ZRoundedImageView? = findViewById(R.id.thumbnail_image)
    private val lottieImageView: ZLottieImageView? = findViewById(R.id.lottie_image_view)
    private val titleView: ZTruncatedTextView? = findViewById(R.id.title)
    private val subtitleView: StaticTextView? = findViewById(R.id.subtitle)
    private val soundIcon: StaticIconView? = findViewById(R.id.sound_icon)
    private val bottomGradientView: View? = findViewById(R.id.bottom_gradient_view)
    private val bottomContainer: LinearLayout? = findViewById(R.id.bottom_container)

    /**
     * Survives later setData calls, so rebinding keeps the current expanded or collapsed title;
     * only toggleTitleExpansion flips it.
     */
    private var isTitleExpanded: Boolean = false
    /**
     * Resolved once from dimens; setTitleData gives the bottom gradient the collapsed height for a
     * collapsed title and the expanded height for an expanded one.
     */
    private val collapsedHeight: Int = resources.getDimensionPixelOffset(R.dimen.size_150)
    private val expandedHeight: Int = resources.getDimensionPixelOffset(R.dimen.size_300)


    /**
     * Each tracked listener pairs a supplier that reads this view's data at click time with a
     * handler carrying an index, so the same handler class is told apart by source: index 0 for
     * the title and 1 for the image. The sound icon gets a plain listener without a supplier.
     */
    init {
        titleView?.apply {
            ViewUtils2.setLazyTrackedClickListener(
                this,
                ResTopHeaderDataSupplier(this@ResTopHeaderView),
                ResTopHeaderSubtitleClickListener(this@ResTopHeaderView, 0)
            )
        }

        subtitleView?.apply {
            ViewUtils2.setLazyTrackedClickListener(
                this,
                ResTopHeaderDataSupplier2(this@ResTopHeaderView),
                ResTopHeaderActionClickListener(this@ResTopHeaderView, 0)
            )
        }

        videoView?.apply {
            ViewUtils2.setLazyTrackedClickListener(
                this,
                ResTopHeaderDataSupplier3(this@ResTopHeaderView),
                ResTopHeaderVideoClickListener(this@ResTopHeaderView, 4)
            )
        }

        thumbnailImage?.apply {
            ViewUtils2.setLazyTrackedClickListener(
                this,
                ResTopHeaderDataSupplier4(this@ResTopHeaderView),
                ResTopHeaderThumbnailClickListener(this@ResTopHeaderView, 1)
            )
        }

        imageView?.apply {
            ViewUtils2.setLazyTrackedClickListener(
                this,
                ResTopHeaderDataSupplier5(this@ResTopHeaderView),
                ResTopHeaderSubtitleClickListener(this@ResTopHeaderView, 1)
            )
        }

        soundIcon?.setOnClickListener(ResTopHeaderActionClickListener(this, 1))
    }

    /**
     * The argument is the header's soundEnabled flag, while header.isSoundOn picks the icon and
     * playback flag. Example: soundEnabled true with isSoundOn null shows the icon with the
     * disabled icon data and sets playback inactive; soundEnabled false or null hides the icon and
     * also sets playback inactive.
     */
    private fun setSoundState(isSoundOn: Boolean?) {
        val soundOn = isSoundOn == true
        if (soundOn) {
            soundIcon?.visibility = VISIBLE
            if (header?.isSoundOn == true) {
                videoView?.videoVM?.setPlaybackActive(true)
                StaticViewBinder.bindIconText(soundIcon, header?.audioEnabledIconData)
            } else {
                videoView?.videoVM?.setPlaybackActive(false)
                StaticViewBinder.bindIconText(soundIcon, header?.audioDisabledIconData)
            }
            // Gives the icon an oval of semi-transparent black with a thin white stroke at alpha
            // 0.12, redrawn on every call.
            soundIcon?.let { iconView ->
                ViewUtils2.setOvalBackground(
                    iconView,
                    resources.getColor(R.color.color_black_alpha_forty_four),
                    context?.let { ViewUtils2.getColorFromData(it, ColorData("white", "500", alpha = .12)) },
                    resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                )
            }
        }else {
            videoView?.videoVM?.setPlaybackActive(false)
            soundIcon?.visibility = GONE
        }
    }


    /**
     * The title shows only when the header, its bottomContainer.title and the title view all
     * exist; otherwise it is hidden. Expanded, the text is truncated at 10 lines with a see-less
     * tail; collapsed, at the title's maxLines or 2 when unset, with a read-more tail. The tail
     * color falls back to white when the title color can't be resolved.
     */
    private fun setTitleData(isTitleExpanded: Boolean) {
        val titleData = header
        val titleView = titleView
        val finalTitleData = titleData?.bottomContainer?.title
        if (titleData != null && finalTitleData != null && titleView != null) {
            titleView.visibility = VISIBLE
            // The view's own click-to-expand is turned off; the line count here comes only from
            // the isTitleExpanded argument.
            titleView.showFullTextOnClick = false
            ViewUtils2.setTextData(titleView, TextData3.factory.fromTextModel(
                23,
                finalTitleData,
                textColorRes = R.color.sushi_white
            ))
            if (isTitleExpanded) {
                titleView.tailText = titleView.context.getString(R.string.see_less)
                titleView.tailColor = (
                    ViewUtils2.getColorFromData(titleView.context, finalTitleData.color) ?: ContextCompat.getColor(
                        titleView.context,
                        R.color.sushi_white
                    )
                )
                titleView.truncateByWidth(
                    finalTitleData.text ?: "", 10,
                    titleView.resources.getDimensionPixelOffset(R.dimen.size_48).toFloat())
                // Reassigning layoutParams, not just mutating the height, makes Android request a
                // new layout so the taller gradient actually appears.
                bottomGradientView?.let { gradientView ->
                    gradientView.layoutParams?.let {
                        it.height = expandedHeight
                        gradientView.layoutParams = it
                    }
                }
            }else {
                titleView.tailText = titleView.context.getString(R.string.read_more_all_small)
                titleView.tailColor = (
                    ViewUtils2.getColorFromData(titleView.context, finalTitleData.color) ?: ContextCompat.getColor(
                        titleView.context,
                        R.color.sushi_white
                    )
                )
                titleView.truncateByWidth(
                    finalTitleData.text ?: "",
                    finalTitleData.maxLines ?: 2,
                    titleView.resources.getDimensionPixelOffset(R.dimen.size_48).toFloat()
                )
                bottomGradientView?.let { gradientView ->
                    gradientView.layoutParams?.let {
                        it.height = collapsedHeight
                        gradientView.layoutParams = it
                    }
                }
            }
        } else {
            titleView?.visibility = GONE
        }
    }

    /**
     * Main binder , see [ResTopHeaderData]
     */
    override fun setData(data: ResTopHeaderData?) {
        // A null bind is ignored, leaving the previous header and every view as they were.
        if (data == null) {
            return
        }

        this.header = data

        // Both media checks test the same content by type: a NetworkVideoData shows its thumbnail
        // in thumbnailImage, an ImageData2 shows in imageView, and a view whose check fails is
        // hidden.
        val networkVideoData = data.mediaData?.content as? NetworkVideoData
        val thumbnail = networkVideoData?.thumbnail

        if (thumbnail != null && thumbnailImage != null) {
            thumbnailImage.visibility = VISIBLE
            (thumbnailImage.layoutParams as ViewGroup.LayoutParams).let {
                // Full screen width, height = width / aspectRatio with 1.2 when unset; for a 1080
                // px screen and no ratio that is 1080 / 1.2 = 900 px.
                it.width = ViewUtils2.getScreenWidth()
                it.height = (ViewUtils2.getScreenWidth()
                    .toFloat() / (thumbnail.aspectRatio ?: 1.2f)).toInt()
                thumbnailImage.layoutParams = it
            }

            ViewUtils2.setImageData(thumbnailImage, thumbnail, thumbnail.aspectRatio ?: 1.2f)
        }else {
            thumbnailImage?.visibility = GONE
        }

        val image = data.mediaData?.content as? ImageData2

        if (image != null && imageView != null) {
            imageView.visibility = VISIBLE
            (imageView.layoutParams as ViewGroup.LayoutParams).let {
                it.width = ViewUtils2.getScreenWidth()
                it.height = (ViewUtils2.getScreenWidth()
                    .toFloat() / (image.aspectRatio ?: 1.2f)).toInt()
                imageView.layoutParams = it
            }

            ViewUtils2.setImageData(imageView, image, image.aspectRatio ?: 1.2f)
        }else {
            imageView?.visibility = GONE
        }

        val bottomContainerData = data.bottomContainer
        if (bottomContainerData == null) {
            bottomContainer?.visibility = GONE
        }else {
            bottomContainer?.visibility = VISIBLE

            // Passes the stored flag so a rebind keeps the title in whatever state the user left
            // it.
            setTitleData(isTitleExpanded)

            val subtitleData = data.bottomContainer?.subtitle
            subtitleView?.let {
                // The subtitle is drawn in white, capped at 2 lines and ellipsized at the end.
                StaticViewBinder.bindText(it, TextData3.factory.fromTextModel(
                    23,
                    subtitleData,
                    textColorRes = R.color.sushi_white,
                    maxLines = 2,
                    ellipsize = TextUtils.TruncateAt.END
                ))
                it.compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
            }

            // With a center image, an empty or missing animation URL shows the static image at
            // ratio 1 and size_60 inside the Lottie container; otherwise the static image is
            // hidden and the animation is sized, loaded and started.
            val lottieAnimation = data.bottomContainer?.centerImage
            if (lottieAnimation != null) {
                lottieImageView?.visibility = VISIBLE
                lottieImageView?.apply {
                    if (data.bottomContainer?.centerImage?.animation?.url.isNullOrEmpty()) {
                        this.imageView?.visibility = VISIBLE
                        lottieAnimationView?.visibility = GONE
                        this.imageView?.let {
                            ViewUtils2.setImageDimensions(it, data.bottomContainer?.centerImage, 1f, R.dimen.size_60)
                        }
                        ViewUtils2.loadImageData(this.imageView, data.bottomContainer?.centerImage)
                    }else {
                        this.imageView?.visibility = GONE
                        lottieAnimationView?.visibility = VISIBLE
                        lottieAnimationView?.let {
                            if (data.bottomContainer?.centerImage?.animation?.url?.isNotEmpty() == true) {
                                // The animation's cacheKey is converted with toInt() and taken as
                                // a dp height, falling back to size_60, minus twice the border
                                // width. Example: cacheKey 40 at density 3 gives 120 px, a border
                                // of 2 leaves 116 px, and the width is 116 times aspectRatio, or
                                // 116 with no ratio.
                                val sizeOfAnimation =
                                    (data.bottomContainer?.centerImage?.animation?.cacheKey?.toInt()
                                        ?.let { size -> ViewUtils2.dpIntToPixels(size) }
                                        ?: ViewUtils2.getDimensionPixelOffset(R.dimen.size_60, it.context)) -
                                            ((data.bottomContainer?.centerImage?.border?.width
                                                ?: 0f) * 2).toInt()
                                val widthOfAnimation =
                                    (sizeOfAnimation.toFloat() *
                                            (data.bottomContainer?.centerImage?.aspectRatio ?: 1f))

                                val layoutParams = it.layoutParams
                                layoutParams.width = widthOfAnimation.toInt()
                                layoutParams.height = sizeOfAnimation
                                // Assigned back and followed by requestLayout so the new size
                                // takes effect before playback starts.
                                it.layoutParams = layoutParams
                                it.requestLayout()
                            }
                        }
                        lottieAnimationView?.setAnimationFromUrl(
                            data.bottomContainer?.centerImage?.animation?.url
                        )

                        // An unset repeat count passes -1, which Lottie treats as repeating
                        // forever.
                        lottieAnimationView?.setRepeatCount(
                            data.bottomContainer?.centerImage?.animation?.repeatCount ?: -1
                        )
                        lottieAnimationView?.playAnimation()
                    }
                }
            }else {
                lottieImageView?.visibility = GONE
            }
        }

        // The gradient shows only when a bottom container exists and doesn't ask to hide it, going
        // from transparent at the top to 90% black at the bottom.
        if (data.bottomContainer == null || data.bottomContainer?.shouldHideBottomGradient == true) {
            bottomGradientView?.visibility = GONE
        }else {
            bottomGradientView?.visibility = VISIBLE
            bottomGradientView?.let {
                ViewUtils2.setColorsBackground(
                    it,
                    intArrayOf(
                        R.color.color_transparent,
                        R.color.color_black_alpha_sixty,
                        R.color.color_black_alpha_ninety
                    ),
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }
        }

        // isTracked lives on the data object, so rebinding the same object reports the view once,
        // while a new object with isTracked false reports again. The flag is set even when
        // interaction is null.
        if (header != null && header?.isTracked != true) {
            interaction?.onResTopHeaderViewed(header)
            header?.isTracked = true
        }
    }

    /**
     * Does nothing when no video view model is attached, for example after onDetachFromWindow
     * cleared it.
     */
    fun pauseVideo() {
        videoView?.videoVM?.pausePlayback()
    }

    /**
     * returns whether was there a video to be played or not.
     */
    fun tryResumeVideo(): Boolean {
        // Resumes only a visible, paused video whose view model still has a player helper;
        // returning false tells the ON_RESUME handler to build the video afresh with bindVideo.
        if (videoView != null && videoView.visibility == VISIBLE && videoView.isPlaying() == false && videoView.videoVM?.playerHelper != null) {
            videoView.videoVM?.resumePlayback()
            return true
        }
        return false
    }

    /**
     * Returns early while a video plays, so repeated attach or resume events don't rebuild a
     * running player. Otherwise it copies the header's network video into a new
     * MediaSnippetType1VideoData, attaches a fresh ResTopHeaderVideoViewHolder to the player view
     * and applies the sound state. Without video content it hides the view, pauses and releases
     * any old player.
     */
    fun bindVideo() {
        if (videoView?.isPlaying() == true) {
            return
        }

        val vData = header?.mediaData?.content as? NetworkVideoData
        if (vData != null && videoView != null) {
            // Written onto the header's own network data before it is copied; together with the
            // two control containers hidden below, the video shows no playback controls.
            vData.detailConfig?.showControls = 0
            val widthOfVideo = ViewUtils2.getScreenWidth()
            // Unlike the thumbnail there is no default ratio here; for a 1080 px screen and ratio
            // 1.5 the box is 1080 by 720 px, and both the container and the player view get this
            // size.
            val heightOfVideo = (ViewUtils2.getScreenWidth() / vData.aspectRatio).toInt()
            videoView.layoutParams?.let {
                it.width = widthOfVideo
                it.height = heightOfVideo
                videoView.layoutParams = it
            }
            videoView.playerView?.layoutParams?.let {
                it.width = widthOfVideo
                it.height = heightOfVideo
                videoView.playerView?.layoutParams = it
            }
            videoView.visibility = VISIBLE
            videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = GONE
            videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = GONE
            videoView.applyLayoutStyling()

            val actualData = MediaSnippetType1VideoData()
            actualData.aspectRatio = vData.aspectRatio
            actualData.detailConfig?.let {
                it.setAutoPlayable(true)
            }
            BaseVideoData.VideoDataCopier.copyFromNetwork(actualData, vData)
            val listener = ResTopHeaderVideoListener(this)
            val vVM = ResTopHeaderVideoViewHolder(videoView, actualData, this, listener)
            vVM.setItem(actualData)
            vVM.attachPlayerView(videoView.playerView)
            videoView.setupVideoVMInteraction(vVM)
            // Zoom mode fills that box completely, cropping video whose own ratio differs.
            videoView.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            videoView.setData(actualData)
            // Runs last, once the new view model is set up, so the icon and playback flag match
            // the header's isSoundOn for this player.
            setSoundState(header?.soundEnabled)
        } else {
            videoView?.visibility = GONE
            pauseVideo()
            videoView?.videoVM?.release()
        }
    }

    override fun onAttachToWindow() {
        bindVideo()
    }

    /**
     * Clearing videoVM after release makes the next bindVideo build a new view model; ON_DESTROY
     * reuses this same teardown.
     */
    override fun onDetachFromWindow() {
        pauseVideo()
        videoView?.videoVM?.release()
        videoView?.videoVM = null
    }

    /**
     * Despite its name this receives lifecycle events: resume restarts the existing player or
     * binds a new one, pause pauses, destroy tears down, and other events are ignored.
     */
    override fun removeLifecycleObserver(lifeCycleEvent: Lifecycle.Event) {
        when(lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> if (!tryResumeVideo()) bindVideo()
            Lifecycle.Event.ON_PAUSE -> pauseVideo()
            Lifecycle.Event.ON_DESTROY -> onDetachFromWindow()
            else -> {}
        }
    }

    override fun addLifecycleObserver(lifeCycleState: Lifecycle.State) {
        // NA
    }

    companion object{
        const val DEFAULT_INDEX = 0

        /**
         * Flips the stored flag, saves the new value through apply and rebinds only the title;
         * false becomes true, so the title reflows to 10 lines with the see-less tail.
         */
        fun toggleTitleExpansion(view: ResTopHeaderView) {
            view.setTitleData(view.isTitleExpanded.not().apply {
                view.isTitleExpanded = this
            })
        }

        /**
         * Does nothing unless the header enables sound; otherwise it flips isSoundOn, reapplies
         * the icon and playback flag, saves the new choice through VideoPreferences and reports it
         * to the interaction.
         */
        fun toggleSound(view: ResTopHeaderView) {
            // check if sound toggle feature is enabled for that
            if (view.header?.soundEnabled == true){
                // A null isSoundOn is read as off, so toggling it turns sound on, both
                // here and in setSoundState.
                view.header?.isSoundOn = (view.header?.isSoundOn == true).not()
                view.setSoundState(view.header?.soundEnabled)
                val isSoundOn = view.header?.isSoundOn ?: false
                VideoPreferences.updateSoundEnabled(isSoundOn)
                view.interaction?.handleSoundStateChanged(isSoundOn, view.header)
            }
        }
    }


    /**
     * Each callback receives the whole bound header, not only subtitle data.
     */
    interface ResTopHeaderInteraction {
        fun onResTopHeaderSubtitleClicked(subtitleData: ResTopHeaderData?)
        fun handleSoundStateChanged(isSoundEnabled: Boolean, subtitleData: ResTopHeaderData?)
        fun onResTopHeaderViewed(subtitleData: ResTopHeaderData?)
    }
}
