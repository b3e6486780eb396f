/*
 * Shows one parallax story page inside a parent story container. onCreate reads the page data from
 * the serialized arguments, and onViewCreated binds the views and calls renderStory. renderStory
 * builds a stack of overscanned image layers, each with its own scaling factor, and wires the top
 * image, title, tap zones and bottom button. onStoryEnd tracks the story time and starts the
 * animations, or sets shouldStartAnimation so restoreViewState starts them later; if the fragment
 * is not yet added it sets pendingStart so renderStory replays the start. The parent, reached
 * through callback between onAttach and onDetach, supplies the current position, muting, closing
 * and time tracking.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.elsavo.app.hpuikit.molecule.PlusLongClickListener
import com.zeus.ui.DispatchingClickListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ZParallaxImageView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ZStoryFragmentType6 : BaseCommonsKitFragment(), ZStoriesCallback {
    var topImage: ZRoundedImageView? = null
    var bottomContainerTitle: ZTextView? = null
    var errorText: ZTextView? = null
    var retryButton: ZButton? = null
    var retryContainer: LinearLayout? = null

    var leftTapView: View? = null
    var rightTapView: View? = null

    /**
     * onStoryEnd sets pendingStart when it runs before the fragment is added, and renderStory
     * clears it. shouldStartAnimation keeps a start that came before isContentReady, and only
     * restoreViewState sets isContentReady to true.
     */
    var pendingStart = false
    var isPaused = false
    var isContentReady = false
    var shouldStartAnimation = false

    var storyData: ZStoryType6Data? = null
    var callback: ZStoryTrackingCommunicator? = null

    var imageContainer: FrameLayout? = null
    var progressBar: ProgressBar? = null
    var bottomButton: ZButton? = null

    /**
     * Holds one entry per inflated layer in layer order, so startParallaxAnimations can match
     * index i against parallaxImageLayers[i]; entries can be null.
     */
    val parallaxViews = mutableListOf<ZParallaxImageView?>()
    /**
     * Pixels each image extends past every container edge; renderStory uses half of this as the
     * largest parallax offset.
     */
    val overscanPx = ViewUtils.dpToPx(80)

    val longClickListener = PlusLongClickListener(this, 1)

    /**
     * Each event goes first to the view's own handling, so its click and long-click listeners
     * still fire. On ACTION_UP while not paused, the event is consumed. When paused, it unmutes
     * through the parent, clears isPaused and returns false.
     */
    val touchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            v?.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                if (!isPaused) {
                    return true
                }
                callback?.setMuted(false)
                isPaused = false
            }
            return false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-null, so missing arguments or another serialized type throw here; only
        // the story at DEFAULT_INDEX is read, and a page that isn't ZStoryType6Data leaves
        // storyData null.
        val piggyback = arguments?.getSerializable("zstory_type_data") as ZStoryTypePiggybackData
        storyData = ListUtils.getSafely(DEFAULT_INDEX, piggyback.stories)?.storyPageData as? ZStoryType6Data
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the parent fragment implements the interface; otherwise every callback
        // call in this class is skipped.
        callback = parentFragment as? ZStoryTrackingCommunicator
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_type6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageContainer = view.findViewById(R.id.imageContainer)
        bottomButton = view.findViewById(R.id.bottomButton)
        topImage = view.findViewById(R.id.topImage)
        errorText = view.findViewById(R.id.errorText)
        retryButton = view.findViewById(R.id.retryButton)
        retryContainer = view.findViewById(R.id.retryContainer)
        leftTapView = view.findViewById(R.id.leftTapView)
        rightTapView = view.findViewById(R.id.rightTapView)
        progressBar = view.findViewById(R.id.progress_bar)
        bottomContainerTitle = view.findViewById(R.id.bottom_container_title)

        renderStory()
    }

    /**
     * Closes the stories (the parent's close).
     */
    fun closeStory() {
        callback?.close()
    }

    /** The bottom button runs its click action while the screen is alive. */
    fun handleBottomButtonClick() {
        // A finishing or destroyed activity yields null and the click is dropped.
        activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
            SnippetActionForwarder(commonsKitTag, it, "key_interaction_source_story_type_6")
                .handleClickAction(storyData?.bottomButton?.clickAction)
        }
    }

    fun renderStory() {
        val overscan = overscanPx
        val maxOffset = overscan / 2f
        val screenHeight = ViewUtils.getScreenHeight()
        // Per-layer parallax step: with an overscan of 240 px and a 2400 px screen, maxOffset is
        // 120 and stepDistance is 0.05, so layer i = 2 gets a scaling factor of 0.15.
        val stepDistance = maxOffset / screenHeight

        // Clearing both the container and the list keeps parallaxViews indexes aligned with layer
        // indexes when the page is rendered again.
        imageContainer?.removeAllViews()
        parallaxViews.clear()

        // The image stack stays hidden behind the spinner until restoreViewState reveals it.
        imageContainer?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE

        topImage?.let { image ->
            ViewUtils.setImageData(image, storyData?.topImage, null)
        }

        bottomContainerTitle?.let { view ->
            ViewUtils.setTextData(
                view,
                TextData.fromTextModel(48, storyData?.bottomContainer?.title),
            )
        }

        leftTapView?.setOnTouchListener(touchListener)
        leftTapView?.setOnLongClickListener(longClickListener)
        leftTapView?.setOnClickListener(StoryType6ClickListener(this, 0))

        rightTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener(longClickListener)
        rightTapView?.setOnClickListener(DispatchingClickListener(this, 25))

        bottomButton?.apply {
            updateVisibility(storyData?.bottomButton, R.dimen.sushi_spacing_macro)
            setButtonType(0)
            setButtonColorData(
                ColorData(
                    "black",
                    "500",
                    alpha = 0.45,
                ),
            )
            ViewUtils.setPaddingDimens(
                this,
                R.dimen.size24,
                R.dimen.dimen_14,
                R.dimen.size24,
                R.dimen.dimen_14,
            )
            setCornerRadius(ViewUtils.dpToPx(48))
            setOnClickListener(StoryType6ClickListener(this@ZStoryFragmentType6, 1))
        }

        // Counters shared by every layer's load listener, which also receives this fragment.
        val maxDuplicates = Ref.IntRef()
        val currentDup = Ref.IntRef()

        storyData?.parallaxImageLayers?.forEachIndexed { i, it ->
            val view = layoutInflater.inflate(R.layout.z_full_page_image_view, imageContainer, false)
            val image = view.findViewById<ZParallaxImageView>(R.id.image)

            val layoutParams = image?.layoutParams
            layoutParams?.apply {
                height = LinearLayout.LayoutParams.MATCH_PARENT
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
            image?.layoutParams = layoutParams

            ViewUtils.loadImage(image, it.image, loadingListener = ParallaxImageLoadListener(currentDup, maxDuplicates, this))

            // Let the image overflow the container so the parallax movement never shows its edges
            ViewUtils.setMargins(image, -overscan, -overscan, -overscan, -overscan)

            // Layers flagged shouldIgnoreParallax keep their default scaling; the others get a
            // factor that grows with depth.
            if (storyData?.parallaxImageLayers?.let { layers -> ListUtils.getSafely(i, layers) }?.shouldIgnoreParallax != true) {
                image?.setScalingFactor((i + 1) * stepDistance)
            }

            imageContainer?.addView(view)
            parallaxViews.add(view as? ZParallaxImageView)
        }

        // Replays a start that onStoryEnd recorded before the view existed. It tracks the duration
        // scaled by 1000 (5 becomes 5000), then either starts the animations now or leaves them to
        // restoreViewState.
        if (pendingStart) {
            callback?.trackStoryTime(storyData?.duration?.times(1000), true, storyData)

            if (isContentReady) {
                startParallaxAnimations()
                shouldStartAnimation = false
            } else {
                shouldStartAnimation = true
            }
            pendingStart = false
        }
    }

    /**
     * Works on the fragment passed in, not on this one. It shows the image stack and top image,
     * hides the spinner and retry UI, and shows the bottom button only when the data defines one.
     * It then marks the content ready and runs any deferred animation start.
     */
    fun restoreViewState(type: ZStoryFragmentType6) {
        type.imageContainer?.visibility = View.VISIBLE
        type.progressBar?.visibility = View.GONE
        type.retryContainer?.visibility = View.GONE

        if (type.storyData?.bottomButton != null) {
            type.bottomButton?.visibility = View.VISIBLE
        } else {
            type.bottomButton?.visibility = View.GONE
        }

        type.topImage?.visibility = View.VISIBLE

        type.isContentReady = true
        if (type.shouldStartAnimation) {
            type.startParallaxAnimations()
            type.shouldStartAnimation = false
        }
    }

    fun startParallaxAnimations() {
        // Pager fragments are tagged "f" + position; only the current story animates
        if ("f${callback?.getCurrentPosition()}" != tag) return

        if (storyData?.isAnimationEffectDisabled != true) {
            parallaxViews.forEachIndexed { i, it ->
                if (storyData?.parallaxImageLayers?.let { layers -> ListUtils.getSafely(i, layers) }?.shouldIgnoreParallax != true && it != null) {
                    // The story duration scaled by 1000, or 1500 when the data has none; each
                    // layer animates from its current scale to 1.
                    val duration: Long? = storyData?.duration?.times(1000) ?: 1500L

                    // Cancelling the previous set first keeps two animators from driving the same
                    // view when the start repeats.
                    it.animatorSet?.cancel()
                    it.animatorSet =
                        AnimatorUtil.scaleXY(it, duration ?: 5000L, it.scale, 1f).apply {
                            start()
                        }
                }
            }
        }

        // Runs even when animation effects are disabled, but not when this page isn't current,
        // because the tag check returns first.
        callback?.muteDefault()
    }

    /**
     * Serves as this page's start signal. While the fragment is added, it tracks time, starts or
     * defers the animations, runs an ApiCallActionData index action and sends impression events;
     * otherwise it only sets pendingStart.
     */
    override fun onStoryEnd() {
        if (isAdded) {
            callback?.trackStoryTime(storyData?.duration?.times(1000), true, storyData)
            if (isContentReady) {
                startParallaxAnimations()
                shouldStartAnimation = false
            } else {
                shouldStartAnimation = true
            }
            // apply runs on a possibly null action; the is-check drops null and all other action
            // types.
            storyData?.indexTrackingData?.actionData.apply {
                if (this is ApiCallActionData) {
                    ClickActionApiHelper.executeClickAction(commonsKitTag, this, null)
                }
            }
            activity?.apply {
                if (!isFinishing && !isDestroyed) {
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                        provider.getTracker()
                        val trackingDataList =
                            BaseTrackingData.fromTrackingDataList(storyData?.trackingDataList).trackingDataList
                        if (trackingDataList != null) {
                            // Impressions are sent off the main thread on the Default dispatcher,
                            // and only when the tracking list converts to non-null.
                            GlobalScope.launch(Dispatchers.Default) {
                                PartnerAtomicTracker.sendTrackingEvents(trackingDataList, "impression", null)
                            }
                        }
                    }
                }
            }
        } else {
            pendingStart = true
        }
    }

    override fun getActionListener(): BottomSheetHost? {
        return null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
