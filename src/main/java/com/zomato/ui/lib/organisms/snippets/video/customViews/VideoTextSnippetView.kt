/*
 * Shows a video snippet with a title, a description, an optional restaurant card, an optional
 * action button and a share icon, all filled from one data object in setData. The layout is
 * inflated during construction, and the child views are then looked up from it. setData copies the
 * network video into a new controls data object and hands that object to the view model and the
 * controls. It then sets callbacks on the view model that forward playback events to the listener
 * and add up watch time. The view model must be attached before setData, or none of those
 * callbacks are set.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DisabledVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.MultiTypeClickListener
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsClickDispatcher
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlaybackCache

/**
 * With JvmOverloads, the shorter constructors used by layout inflation leave listener and
 * videoViewModel null, so events are forwarded only when this view is built in code with a
 * listener.
 */
class VideoTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: VideoTextSnippetListener? = null,
    var videoViewModel: DisabledVideoViewModel? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<VideoTextSnippetDataType2> {

    /**
     * These hold the last bound snippet and the controls data built from it; the pause callback
     * adds watch time to whatever controlsData holds at the moment it runs.
     */
    var snippetData: VideoTextSnippetDataType2? = null
    var controlsData: VideoSelectiveControlsType1Data? = null

    interface VideoTextSnippetListener : VideoEventListener, InteractionListener {
        fun onImpressionTracked()
        fun onShareClicked()
        fun onButtonClicked(buttonData: ActionItemData)
        fun onVideoStarted()
        fun onVideoResumed()
        fun onVideoPaused()
        fun onVideoEnded()
        fun onVideoCompleted()
        fun onResolutionChanged()
        fun onCloseClicked()
    }

    /**
     * This holds wall-clock milliseconds from the latest play start and is the baseline subtracted
     * when playback pauses.
     */
    var playStartTime: Long = 0

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById properties below, or they would find nothing.
     */
    init {
        View.inflate(context, R.layout.layout_video_text_snippet_type_2, this)
    }

    private fun setUpRatingView(ratings: List<RatingSnippetItemData>?) {
        // A null or empty rating list hides the rating row entirely.
        if (ratings?.isNotEmpty() == true) {
            ratingView.visibility = View.VISIBLE
            ratingView.bindRatingSnippetItems(null, ratings)
        } else {
            ratingView.visibility = View.GONE
        }
    }

    val videoControls: ZVideoSelectiveControlsType2 = findViewById(R.id.videoSelectiveControlsType2)

    val actionButton: ZButton = findViewById(R.id.button)

    val descriptionView: ZTextView = findViewById(R.id.description)

    val ratingView: RatingSnippetItem = findViewById(R.id.ratingViewHorizontal)

    val restaurantCard: LinearLayout = findViewById(R.id.resCard)

    val restaurantImage: ZRoundedImageView = findViewById(R.id.resImage)

    val restaurantRatingTag: ZTag = findViewById(R.id.resRating)

    val restaurantSubtitle: ZTextView = findViewById(R.id.resSubtitle)

    val restaurantTitle: ZTextView = findViewById(R.id.resTitle)

    val titleView: ZTextView = findViewById(R.id.title)

    /**
     * This stores the view model so that a later setData can give it the item and set its
     * callbacks; if it is never called, setData skips all view-model work.
     */
    fun setupVideoVMInteraction(videoVM: DisabledVideoViewModel) {
        this.videoViewModel = videoVM
        videoControls.setupVideoVMInteraction(videoVM)
    }

    /**
     * A null argument is ignored, and the view keeps showing whatever was bound before.
     */
    override fun setData(data: VideoTextSnippetDataType2?) {
        if (data == null) return
        snippetData = data
        // A new controls object is built on every bind, so playback state from an earlier bind is
        // not carried into it; display and controls modes are only set when detailConfig is
        // non-null.
        controlsData = VideoSelectiveControlsType1Data().also {
            BaseVideoData.VideoDataCopier.copyFromNetwork(it, snippetData?.video)
            it.detailConfig?.displayMode = 1
            it.detailConfig?.controlsMode = 1
            it.live = false
            it.started = false
        }
        controlsData?.let {
            videoControls.apply {
                layoutParams?.let { layParms ->
                    if (layParms is LayoutParams) {
                        // Height follows the screen width and the video's aspect ratio
                        val newHeight = ViewUtils2.getScreenWidth(this@VideoTextSnippetView.context) / it.aspectRatio
                        // For example, a screen width of 1000 px and an aspect ratio of 1.5 give
                        // 666.67, which toInt truncates to 666 px.
                        layParms.height = newHeight.toInt()
                        // Assigning layoutParams again makes the view request a new layout;
                        // changing the height field alone would not trigger one.
                        layoutParams = layParms
                    }
                }
            }
        }
        controlsData?.let { videoViewModel?.setItem(it) }
        controlsData?.let { videoControls.setData(it) }
        // The remaining-time callback is replaced on every bind, so only this view's subtitle
        // receives updates.
        videoViewModel?.onRemainingTimeChanged = RemainingTimeSubtitleUpdater(this)

        // With restaurant data the card is shown and made clickable; without it, the run branch
        // hides the card.
        snippetData?.restaurant?.let { restaurantData ->
            restaurantCard.visibility = View.VISIBLE
            restaurantCard.stateListAnimator = AnimatorInflater.loadStateListAnimator (
                restaurantCard.context,
                R.animator.scale_animator
            )
            restaurantCard.setOnClickListener(MultiTypeClickListener(this, 12) )
            val imageData = ResolvedImageData.create(snippetData?.restaurant?.image)
            ViewUtils2.loadImage(restaurantImage, imageData)
            val ratingTextLayoutData = TextLayoutData.create(snippetData?.restaurant?.rating)
            restaurantRatingTag.setZTagData(ratingTextLayoutData)
            setUpRatingView(snippetData?.restaurant?.ratingSnippets)
            val subtitleData = TextData3.factory.fromTextModel(25, snippetData?.restaurant?.subtitle, null, null,
                null, null, null, R.attr.color_text_default, 0,
                null, 0, 0, null, null,
                0, 0, 0, 0, 0, null, null, null, null)
            // The subtitle view is given subtitle text and the title view is given title text.
            ViewUtils2.setTextDataOrHide(restaurantSubtitle, subtitleData)
            val titleData = TextData3.factory.fromTextModel(13, snippetData?.restaurant?.title, null, null,
                null, null, null, R.attr.color_text_default, 0,
                null, 0, 0, null, null,
                0, 0, 0, 0, 0, null, null, null, null)
            ViewUtils2.setTextDataOrHide(restaurantTitle, titleData)

        } ?: kotlin.run {
            restaurantCard.visibility = View.GONE
        }

        val titleTextData = TextData3.factory.fromTextModel(35, snippetData?.title, null, null,
            null, null, null, R.attr.color_text_default, 0,
            null, 0, 0, null, null,
            0, 0, 0, 0, 0, null, null, null, null)
        ViewUtils2.setTextDataOrHide(titleView, titleTextData)
        // This replaces the text set on the line above with a spannable built from the raw title
        // string; a missing title gives an empty string.
        titleView.setText(ViewUtils2.getSpannableText(context, snippetData?.title?.text ?: ""))

        val descriptionData = TextData3.factory.fromTextModel(13, snippetData?.description, null, null,
            null, null, null, R.attr.color_text_secondary, 0,
            null, 0, 0, null, null,
            0, 0, 0, 0, 0, null, null, null, null)
        ViewUtils2.setTextDataOrHide(descriptionView, descriptionData)
        // The same replacement happens here for the description, again falling back to an empty
        // string.
        descriptionView.setText(ViewUtils2.getSpannableText(context, snippetData?.description?.text ?: ""))

        // The button is shown, bound and wired for clicks only when button data exists; otherwise
        // it is hidden.
        snippetData?.button?.let { button ->
            actionButton.visibility = View.VISIBLE
            actionButton.bindData(snippetData?.button)
            actionButton.setOnClickListener(SnippetClickDispatcher(this, 18))
        } ?: kotlin.run {
            actionButton.visibility = View.GONE
        }

        // The share icon inside the video controls is visible and clickable only when the video
        // carries share data.
        if (snippetData?.video?.shareData != null) {
            videoControls.findViewById<ZIconFontTextView>(R.id.shareButton).visibility = View.VISIBLE
            videoControls.findViewById<ZIconFontTextView>(R.id.shareButton).setOnClickListener(TipsClickDispatcher(this, 2))
        } else {
            videoControls.findViewById<ZIconFontTextView>(R.id.shareButton).visibility = View.GONE
        }

        snippetData?.let {
            // The isTracked flag lives on the data object, so binding the same object again does
            // not fire a second impression, while a new object fires once.
            if (!it.isTracked) {
                it.isTracked = true
                listener?.let { listener ->
                    snippetData?.trackingDataList
                    listener.onImpressionTracked()
                }
            }
        }

        // Each bind replaces these view-model callbacks; they reach the listener only when one was
        // passed to the constructor.
        videoViewModel?.let { videoViewModel ->
            videoViewModel.onVideoEnded = {
                listener?.let {
                    snippetData?.trackingDataList
                    listener!!.onVideoEnded()
                }
            }
        }
        videoViewModel?.let { videoViewModel ->
            videoViewModel.onVideoCompleted = { _: BaseVideoData, _: Long ->
                listener?.let {
                    snippetData?.trackingDataList
                    snippetData?.cleverTapTrackingDataList
                    listener!!.onVideoCompleted()
                }
            }
        }
        videoViewModel?.let { videoViewModel ->
            videoViewModel.onResolutionChanged = { _: BaseVideoData, _: Long, resolution: String ->
                listener?.let {
                    snippetData?.trackingDataList
                    listener!!.onResolutionChanged()
                }
            }
        }
        // Play start and pause together keep a watch-time total: a start at 10000 ms and a pause
        // at 13500 ms add 3500 ms to watchTime, and later start/pause cycles keep adding to it.
        videoViewModel?.let { videoViewModel ->
            videoViewModel.onPlayStarted = {
                playStartTime = System.currentTimeMillis()
            }
        }
        videoViewModel?.let {
            videoViewModel?.onPlaybackPaused = {
                val curTime = System.currentTimeMillis()
                controlsData?.apply {
                    watchTime += (curTime - playStartTime)
                }
            }
        }
        videoViewModel?.timestampSetter = VideoTimestampSetter
        // On the first frame, the current wall-clock time is stored as bufferedPosition, the
        // listener is told the video started and then resumed, and the data is reset only after
        // both calls.
        videoViewModel?.onVideoFirstFrame = { videoData: BaseVideoData? ->
            videoData?.let { data ->
                val bufferEndTime = System.currentTimeMillis()
                data.bufferedPosition = bufferEndTime
                listener?.let {
                    snippetData?.trackingDataList
                    data.videoId
                    listener!!.onVideoStarted()
                }
                listener?.let {
                    snippetData?.trackingDataList
                    data.videoType
                    data.sourceType
                    data.totalDuration
                    data.videoId
                    data.url?.let { url -> PlaybackCache.positions[url] }
                    listener!!.onVideoResumed()
                }
                data.reset()
            }
        }
    }

    /**
     * This is a stateless singleton that stamps a video's position with the current wall-clock
     * milliseconds and does nothing when given null.
     */
    object VideoTimestampSetter : Function1<BaseVideoData?, Unit> {
        override fun invoke(videoData: BaseVideoData?) {
            videoData?.position = System.currentTimeMillis()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
