/*
 * Shows one type-5 story page: onCreate takes the first story from the fragment arguments,
 * onViewCreated binds the background image or Lottie, top image, bottom button and the two tap
 * zones, and startStory plays the page. startStory reports the page's total time to the parent
 * fragment, starts the background and runs the text containers in order: each fades in, holds for
 * its duration, then fades out with a listener that receives the next container and its index.
 * currentAnimator, textAnimatorSet and animationCancelled are shared by these steps so that a
 * cancel or restart stops the old chain. A start requested before the fragment is attached is kept
 * in pendingStart and run when the view is created.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.hpuikit.molecule.ButtonLongClickListener
import com.zeus.ui.DispatchingClickListener as IndexedClickListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zcommons.zStories.data.TextContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ZStoryFragmentType5 : BaseCommonsKitFragment(), ZStoriesCallback {
    var isActive = false
    /**
     * Set by the fade-in's cancel listener and cleared by its end listener, so a cancelled fade-in
     * does not go on to schedule the next text container.
     */
    var animationCancelled = false

    /**
     * The cancelled flag, under the name the text container listener reads and clears it by.
     */
    var skipNextAnimationEnd: Boolean
        get() = animationCancelled
        set(value) {
            animationCancelled = value
        }

    // Image views
    var bgImageView: ZRoundedImageView? = null
    var topImageView: ZRoundedImageView? = null
    var bgLottieView: ZLottieAnimationView? = null

    // Bottom button
    var bottomButton: ZButton? = null

    var textContainer: LinearLayout? = null

    var leftTapView: View? = null
    var rightTapView: View? = null
    var listener: ZStoryTrackingCommunicator? = null

    var storyData: ZStoryType5Data? = null
    /**
     * Set by onStoryEnd when the fragment is not attached; onViewCreated then calls startStory
     * once and clears it.
     */
    var pendingStart = false

    /**
     * Holds the latest fade-out animator of the text chain, so it can be paused, resumed or
     * cancelled later.
     */
    var textAnimatorSet: AnimatorSet? = null
    /**
     * Holds the latest fade-in animator from showTextContainer.
     */
    var currentAnimator: Animator? = null
    var isPaused = false

    /**
     * Split in half between the fade-in and the fade-out, so each takes 500 ms; startStory adds
     * the whole 1000 ms once per container.
     */
    val textDisplayDuration = 1000L

    override fun getActionListener(): BottomSheetHost? = null

    val longClickListener = ButtonLongClickListener(this, 3)

    val touchListener =
        View.OnTouchListener { view, event ->
            view?.onTouchEvent(event)
            // On release, a paused story is unmuted and its animations resumed; when nothing is
            // paused the event is reported as consumed.
            if (event.action == MotionEvent.ACTION_UP) {
                if (!isPaused) return@OnTouchListener true
                listener?.muteDefault()
                resumeAnimations()
                isPaused = false
            }
            return@OnTouchListener false
        }

    /**
     * Only animators that have started are paused; the Lottie view is paused in every case.
     */
    fun pauseAnimations() {
        if (currentAnimator?.isStarted == true) {
            currentAnimator?.pause()
        }
        if (textAnimatorSet?.isStarted == true) {
            textAnimatorSet?.pause()
        }
        bgLottieView?.pauseAnimation()
    }

    fun resumeAnimations() {
        if (currentAnimator?.isPaused == true) {
            currentAnimator?.resume()
        }
        if (textAnimatorSet?.isPaused == true) {
            textAnimatorSet?.resume()
        }
        bgLottieView?.resumeAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent fragment does not implement ZStoryTrackingCommunicator, in which
        // case every listener call in this class does nothing.
        listener = parentFragment as? ZStoryTrackingCommunicator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentData =
            arguments?.getSerializable("zstory_type_data") as? ZStoryTypePiggybackData
        // Only the first story in the piggyback data is used; any other page type leaves storyData
        // null and skips all setup in onViewCreated.
        val storyFragment: ZStoriesNetworkData? = getOrNull(0, fragmentData?.stories)
        storyData = storyFragment?.storyPageData as? ZStoryType5Data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_z_stories_type_5, container, false)

    override fun onPause() {
        super.onPause()
        pauseAnimations()
    }

    override fun onResume() {
        super.onResume()
        resumeAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bgImageView = view.findViewById(R.id.bgImage)
        topImageView = view.findViewById(R.id.topImage)
        bgLottieView = view.findViewById(R.id.bg_lottie_view)
        bottomButton = view.findViewById(R.id.bottomButton)
        leftTapView = view.findViewById(R.id.leftTapView)
        rightTapView = view.findViewById(R.id.rightTapView)
        textContainer = view.findViewById(R.id.textContainer)

        // The whole setup block runs only when storyData was read in onCreate.
        storyData?.apply {
            this@ZStoryFragmentType5.bottomButton?.setOnClickListener(StoryTypeClickListener(this@ZStoryFragmentType5, 0))

            val bgAnimationData: AnimationData? = bgImage?.animation
            topImageView?.let {
                ViewUtils2.setImageData(
                    it,
                    topImage,
                    null
                )
            }

            // Setup background image
            bgLottieView?.visibility = View.GONE
            bgImageView?.visibility = View.VISIBLE
            // The static background is loaded first and stays visible unless a Lottie URL is found
            // below.
            ViewUtils2.loadImage(
                bgImageView,
                bgImage ?: storyData?.bgImage?.animation?.imageData
            )

            // If Bg contains lottie url, show lottie animation instead
            bgAnimationData?.takeIf { !it.url.isNullOrEmpty() }?.let { animationData ->
                bgImageView?.visibility = View.GONE
                bgLottieView?.visibility = View.VISIBLE
                // A missing repeat count becomes 0, so the animation plays once.
                bgLottieView?.repeatCount = animationData.repeatCount ?: 0
                bgLottieView?.setAnimationFromUrl(animationData.url)
                // The Lottie is paused right after loading, so the background stays still until
                // startStory calls playAnimation.
                bgLottieView?.pauseAnimation()
            }

            // Handle taps and long clicks
            leftTapView?.setOnTouchListener(touchListener)
            leftTapView?.setOnLongClickListener(longClickListener)
            leftTapView?.setOnClickListener(DispatchingClickListener(this@ZStoryFragmentType5, 9))

            rightTapView?.setOnTouchListener(touchListener)
            rightTapView?.setOnLongClickListener(longClickListener)
            rightTapView?.setOnClickListener(IndexedClickListener(this@ZStoryFragmentType5, 24))

            this@ZStoryFragmentType5.bottomButton?.apply {
                updateVisibility(storyData?.bottomButton, R.dimen.sushi_spacing_macro)
                buttonType = 0
                setButtonColorData(ColorData("white", "500", alpha = 0.88))
                ViewUtils2.setPaddingDimens(
                    this,
                    R.dimen.size24,
                    R.dimen.dimen_14,
                    R.dimen.size24,
                    R.dimen.dimen_14
                )
                setCornerRadius(this@ZStoryFragmentType5.resources.getDimensionPixelSize(R.dimen.size_48))
            }
            // A View holds one click listener, so this one replaces the listener set at the start
            // of this block.
            this@ZStoryFragmentType5.bottomButton?.setOnClickListener(StoryTypeClickListener(this@ZStoryFragmentType5, 1))
        }

        if (pendingStart) {
            startStory()
            pendingStart = false
        }
    }

    fun showTextContainer(
        data: TextContainerData?,
        index: Int
    ) {
        // The inflater and resources used below need an attached fragment, and a finishing or
        // destroyed activity skips the whole rebuild.
        val fragment = if (isAdded) this else null
        fragment?.activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let {
            textContainer?.removeAllViews()
            // The container starts transparent so the new texts appear only through the fade-in.
            textContainer?.alpha = 0f
            data?.content?.forEach { item ->
                val view: View = fragment.layoutInflater.inflate(R.layout.single_text_view_layout, textContainer, false)
                val textView = view.findViewById<ZTextView>(R.id.title)
                ViewUtils2.setTextData(
                    textView,
                    ZTextData.create(49, item.title, textColor = R.color.sushi_white)
                )
                // The 38sp default applies only when the title data gives no font of its own.
                if (item.title?.font == null) {
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        fragment.resources.getDimension(R.dimen.text_size_38sp)
                    )
                }
                // The bottom gap comes from item.bottomPadding in dp, else 8 dp; for example
                // bottomPadding 12 gives dpToPx(12).
                view.setPadding(
                    0,
                    0,
                    0,
                    item.bottomPadding?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.dpToPx(8),
                )
                textContainer?.addView(view)
            }
            // Posting runs the fade-in on a later main-thread pass, after the views added above
            // are in the container.
            textContainer?.post {
                val animator = AnimatorUtil.fadeSlideIn(
                    textContainer!!,
                    textDisplayDuration / 2,
                    0f
                )

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // A cancel reports onAnimationCancel before onAnimationEnd, so the second
                        // listener has already set the flag, and this branch then clears it and
                        // stops the chain.
                        if (!animationCancelled) {
                            val nextIndex = index + 1

                            // Trigger next text animation
                            if (nextIndex < (storyData?.textContainers?.size ?: 0)) {
                                val nextData = getOrNull(nextIndex, storyData?.textContainers)
                                textContainer?.let { container ->
                                    val outAnimator = AnimatorUtil.fadeOutAndSlideUp(
                                        container,
                                        textDisplayDuration / 2,
                                        0f
                                    )
                                    outAnimator.addListener(TextContainerAnimatorListener(
                                        this@ZStoryFragmentType5,
                                        nextData,
                                        nextIndex
                                    ))
                                    outAnimator.addListener(VolumeAnimatorListener(this@ZStoryFragmentType5))
                                    // The fade-out waits for the current container's duration in
                                    // seconds, or 3000 ms when none is given; for example a
                                    // duration of 2 holds the text for 2000 ms.
                                    val delay = data?.duration?.times(1000)?.toLong() ?: 3000L
                                    outAnimator.startDelay = delay
                                    outAnimator.start()
                                    textAnimatorSet = outAnimator
                                }
                            }
                        } else {
                            animationCancelled = false
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        animationCancelled = true
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
                currentAnimator = animator
            }
        }
    }

    fun startStory() {
        storyData?.let { data ->
            val duration = data.textContainers?.sumOf { (it.duration?.times(1000)?.toLong() ?: 3000L) + textDisplayDuration }
            // A null textContainers list reports 0 ms.
            listener?.trackTimeDefault(duration ?: 0L, storyData)

            bgLottieView?.playAnimation()

            // Cancel any existing animations
            currentAnimator?.cancel()
            textAnimatorSet?.cancel()

            // Start text animations
            getOrNull(0, storyData?.textContainers)?.let {
                showTextContainer(it, 0)
            }

            // Fire and forget api call action
            data.indexTrackingData?.actionData?.let { clickAction ->
                if (clickAction is ApiCallActionData) {
                    ClickActionApiHelper.executeClickAction(commonsKitTag, clickAction, null)
                }
            }

            // The impression event is sent only while the activity is alive and a UI init provider
            // is set, and runs on the Default dispatcher in GlobalScope.
            activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.getTracker()
                    BaseTrackingData.fromTrackingDataList(storyData?.trackingDataList).trackingDataList?.let { trackingData ->
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingData, "impression", null, null))
                    }
                }
            }
        }
    }

    /**
     * A tap on the bottom button: the same as handleTapAction.
     */
    fun handleClick() = handleTapAction()

    fun handleTapAction() {
        // Nothing runs, not even tap tracking, once the activity is finishing or destroyed.
        activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let {

            SharedAppState.uiInitProvider?.let { provider ->
                provider.getTracker()
                storyData?.bottomButton?.trackingDataList?.let { trackingData ->
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingData, "tap", null, null))
                }
            }

            // The bottom button's click action is forwarded with the story-type-5 interaction
            // source key.
            SnippetActionForwarder(commonsKitTag, requireActivity(), "key_interaction_source_story_type_5").handleClickAction(storyData?.bottomButton?.clickAction)
        }
    }

    /**
     * When the fragment is not attached, the start is deferred through pendingStart to
     * onViewCreated.
     */
    override fun onStoryEnd() = if (isAdded) startStory() else run { pendingStart = true }

    companion object {
        const val START_INDEX = 0
    }
}
