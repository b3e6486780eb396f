/*
 * Shows one story page in a story pager: a full-screen image or network video, a bottom info card,
 * share, more and bookmark icons, an optional sticker and a progress bar that times the page.
 * onCreateView builds the view bindings. onViewCreated reads the first story from the arguments
 * and binds the views to it. onResume then chooses between a timed image and a newly built video
 * view model, and starts the progress animation or the player. The animator moves the bar from 0
 * to 1,000,000, and when it ends the host listener either advances to the next story or the same
 * story loops. A long press pauses the animator and the video until the finger lifts, and tracking
 * events go out for impressions, pauses with play time, and auto-advance.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.ui.PlayerView

import com.application.services.partner.R
import com.application.services.partner.databinding.StoryBottomContainerBinding
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.FragmentActionListener
import com.zomato.android.zcommons.databinding.VideoPlayerBinding
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoControlsDataMapper
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The StoryActionListener callbacks here are empty. The fragment reaches its host only through
 * storyListener, which onAttach resolves from the parent fragment or else the hosting context.
 */
class ZStoryFragmentType4 : BaseCommonsKitFragment(), StoryActionListener {

    companion object {
        /**
         * Zero. It matches the literal 0 that onResume, onPause, onViewCreated and
         * onAnimationCancel write to vibesProgressBar.progress.
         */
        const val DEFAULT_PROGRESS = 0

        /**
         * The value a story's progress starts from.
         */
        const val INITIAL_VALUE = DEFAULT_PROGRESS
    }

    /**
     * Holds the player for the current resume. onResume builds a new one, and releases and
     * unregisters the old one, each time the story has a video URL. onDestroy removes it as a
     * lifecycle observer, releases it and clears it.
     */
    internal var videoViewModel: ZStoryVideoViewModel? = null

    /** The story's video view model (videoViewModel), under the name its player callbacks read. */
    internal val playbackViewModel: ZStoryVideoViewModel?
        get() = videoViewModel
    var lastProgress = 0
    /**
     * True only after onViewCreated finds a left_to_right_text_animation whose data carries a
     * message. It is false in every other branch.
     */
    var isToggleTextAnimationEnabled: Boolean = false
    var lastResumeTime: Long = 0
    /**
     * Resolved in onAttach from the parent fragment, or the context when there is no parent. It
     * stays null when neither implements StoryActionListener2, and every call through it is then
     * skipped.
     */
    var storyListener: StoryActionListener2? = null
    var touchStartX = 0f
    var touchStartY = 0f
    var touchStartRawY = 0f
    /**
     * A cached bottom-card view. onViewCreated copies it and the fields down to closeIcon from
     * binding.bottomContainer, and onDestroy sets them back to null.
     */
    var clickContainer: View? = null
    /**
     * The first story of storiesData, when that entry's page data is a ZStoryType4Data. While this
     * is null, onViewCreated binds nothing and onResume skips player setup.
     */
    var storyData: ZStoryType4Data? = null
    var containerImage: ZRoundedImageView? = null
    /**
     * Deserialized in onViewCreated from the "z_story_type_4_data" argument. Only index 0 of its
     * vibesList is read.
     */
    var storiesData: ZVibesList? = null
    var containerSubtitle: ZTextView? = null
    /**
     * Replaced by a new animator on each startProgressAnimation call. Pausing, resuming and
     * onPause all act on whichever animator is current.
     */
    var progressAnimator: ObjectAnimator? = null
    var containerSubtitle2: ZTextView? = null
    var bottomLeftText: ZTextView? = null
    var bottomRightText: ZTextView? = null
    var subtitleDivider: View? = null
    var containerTitle: ZTextView? = null
    var ratingSnippet: RatingSnippetItem? = null
    var closeIcon: ZIconFontTextView? = null
    /**
     * Assigned only when onCreateView finds every required view. The many binding!! uses elsewhere
     * therefore need onCreateView to have returned normally first.
     */
    var binding: VideoPlayerBinding? = null
    /**
     * onPause sends the pause tracking event only while this is true and sessionId is set.
     */
    var isVideoTracked: Boolean = false
    /**
     * onResume starts the timed progress for an image only when this is true. When it is false, an
     * image story falls into the video branch, fails the NetworkVideoData cast and has its player
     * view hidden.
     */
    var isImageTimed: Boolean = false
    /**
     * Set by the long-press listener so that the touch listener resumes only a pause that it
     * caused.
     */
    var isPaused: Boolean = false
    /**
     * Latches to true the first time SwipeUpProgressListener passes its threshold, so the swipe-up
     * hint is requested at most once per fragment instance.
     */
    var hasSwipeAnimated: Boolean = false
    /**
     * onResume resets this to false each time, before the new player has reported anything.
     */
    var isVideoReady: Boolean = false
    /**
     * Regenerated on every resume, and sent as var6 in the impression and pause events, so each
     * visit to the page carries its own id.
     */
    var sessionId: String? = null
    var videoStartTime: Long = 0
    var analyticsPlayer: AnalyticsCollector? = null
    var isPlayerReady: Boolean = false
    var analyticsListener: AnalyticsListener? = null
    /**
     * Defaults to true. onViewCreated and onResume both overwrite it from the media type,
     * ImageData giving false and NetworkVideoData giving true, and any other content keeps the
     * previous value.
     */
    var isVideo: Boolean = true
    /**
     * One instance serves the fragment's whole life. It is passed to setupPlayer on every resume,
     * so each new view model gets the same object.
     */
    val playbackInfo = PlaybackInfo()
    /**
     * The SupervisorJob keeps one failed child from cancelling the others. onDestroy cancels the
     * job, which stops pending delayed hides of the volume icon.
     */
    val coroutineJob: CompletableJob = SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)
    var swipeTranslation: Float = -400f
    /**
     * Duration in ms of the toggle message slide-in. onViewCreated recomputes it from the
     * animation config, so 500 holds only until then.
     */
    var animationDuration: Long = 500L
    /**
     * Passed as the alpha of the black oval behind the share, more and bookmark icons. Despite its
     * name, it sets no size.
     */
    val iconSizeFactor: Float = 0.32f

    /**
     * Returning true consumes the long click. The story freezes, with the bar and the video paused
     * together, until the touch listener sees the finger lift.
     */
    var longPressListener: View.OnLongClickListener? = View.OnLongClickListener {
        isPaused = true
        progressAnimator?.pause()
        videoViewModel?.pause()
        true
    }

    /**
     * Resumes only when isPaused shows that a long press did the pausing, so a plain tap never
     * restarts a story paused some other way. Returning false leaves the event unconsumed, so the
     * view still handles it and long clicks are still detected.
     */
    var touchListener: View.OnTouchListener? = View.OnTouchListener { _, event ->
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && isPaused) {
            isPaused = false
            progressAnimator?.resume()
            videoViewModel?.play()
        }
        false
    }

    /**
     * Watches the progress bar and asks the host to play the swipe-up hint once playback passes a
     * configured share of the story. It checks the lifetime cap first through
     * shouldShowSwipeUpAnimation.
     */
    class SwipeUpProgressListener(val fragment: ZStoryFragmentType4) : ZProgressBar.ProgressListener {
        override fun onProgressChanged(progress: ZProgressBar) {
            if (!fragment.shouldShowSwipeUpAnimation() || progress == null) return
            val currentProgress = progress.progress
            val swipeUpAnimationData = fragment.storyData?.swipeUpAnimationData ?: return
            // With no trigger percentage the hint never fires for this story.
            val triggerPercentage = swipeUpAnimationData.playPercentageDuration ?: return
            // Progress runs from 0 to 1,000,000, the trigger is a percentage of that range
            if (currentProgress > triggerPercentage.toInt().toFloat() / 100 * 1000000 && !fragment.hasSwipeAnimated) {
                val animationData = swipeUpAnimationData.animationData ?: return
                val containerAnimationType = animationData.containerAnimationType
                // Only the y_axis_translate type counts toward the lifetime cap and requests the
                // hint. Other types do nothing here.
                if (containerAnimationType != null && containerAnimationType == "y_axis_translate") {
                    kotlin.jvm.internal.AppGlobals.commons.getPreferencesManager()
                    // The argument order is value first, then key. The counter is incremented
                    // before the hint is requested, so a hint that the listener never shows still
                    // counts.
                    BasePreferencesManager.putInt(
                        BasePreferencesManager.getInt("lifetime_animation_count", 0) + 1,
                        "lifetime_animation_count"
                    )
                    // When the container config is missing, the defaults are 2 repeats and 1000
                    // for the duration.
                    val repeatCount = animationData.containerAnimationConfig?.repeatCount ?: 2
                    val duration = animationData.containerAnimationConfig?.duration ?: 1000f
                    // Latched before the listener call, so later progress ticks cannot request the
                    // hint again even if no container data follows.
                    fragment.hasSwipeAnimated = true
                    swipeUpAnimationData.swipeUpContainer?.let { containerData ->
                        fragment.storyListener?.showSwipeUpAnimation(containerData, repeatCount, duration)
                    }
                }
            }
        }
    }

    /**
     * Decides whether the swipe-up hint may still be shown. Each missing level of the data returns
     * false, and only the y_axis_translate type is compared against the lifetime count stored in
     * preferences.
     */
    fun shouldShowSwipeUpAnimation(): Boolean {
        val data = storyData ?: return false
        val canShowSwipeUp = data.swipeUpAnimationData ?: return false
        val swipeUpAnimationData = canShowSwipeUp.animationData ?: return false
        val containerAnimationType = swipeUpAnimationData.containerAnimationType
        if (containerAnimationType != null && containerAnimationType == "y_axis_translate") {
            kotlin.jvm.internal.AppGlobals.commons.getPreferencesManager()
            val lifeTimeAnimationCount = BasePreferencesManager.getInt("lifetime_animation_count", 0)
            val animationConfig = swipeUpAnimationData.containerAnimationConfig
            // A missing lifetimeShowCount becomes 0, and since the count is never below 0 the hint
            // is then never allowed. Example: a stored count of 2 with a cap of 3 allows the hint,
            // and once the count reaches 3 it is blocked for good.
            val maxAnimationCount = animationConfig?.lifetimeShowCount ?: 0
            return lifeTimeAnimationCount < maxAnimationCount
        }
        return false
    }

    /** How long the volume icon stays up after it appears, in ms. */
    val volumeIconVisibilityDuration: Long = 700L

    /**
     * Waits on the caller's dispatcher, then switches to Main because views may be touched only
     * there. The icon is hidden after the fixed delay.
     */
    suspend fun runAfterDelay() {
        delay(700L)
        withContext(Dispatchers.Main) {
            binding?.volumeIcon?.visibility = View.GONE
        }
    }

    /**
     * Returning null gives the base fragment no action listener to forward to.
     */
    override fun getActionListener(): FragmentActionListener? {
        return null
    }

    /**
     * Shows centerOffIcon when playback has stopped and centerOnIcon when it is playing, on a
     * half-transparent black oval. It then schedules the hide. Each call starts its own hide job,
     * so rapid toggles can end with an earlier job hiding a newer icon.
     */
    fun updatePlayPauseIcon(isPlaying: Boolean) {
        if (!isPlaying) {
            binding!!.volumeIcon.setIconData(storyData?.centerOffIcon)
        } else {
            binding!!.volumeIcon.setIconData(storyData?.centerOnIcon)
        }
        binding!!.volumeIcon.visibility = View.VISIBLE
        ViewUtils2.setOvalBackground(binding!!.volumeIcon, ResourceUtils.getColor(R.color.color_black_trans_fifty), null, null)
        // Launched in coroutineScope, so onDestroy cancels a pending hide.
        coroutineScope.launch(Dispatchers.Default) {
            runAfterDelay()
        }
    }

    /**
     * Animates vibesProgressBar from 0 to 1,000,000 over duration ms. The end listener either
     * advances the pager or restarts the same story, which makes this method the story timer for
     * images and the loop driver for videos.
     */
    fun startProgressAnimation(duration: Long?) {
        // ObjectAnimator drives the bar through its "progress" property setter. The large range
        // gives smooth steps, and SwipeUpProgressListener's threshold math depends on it.
        progressAnimator = ObjectAnimator.ofInt(binding!!.vibesProgressBar, "progress", 0, 1000000)
        if (duration != null) {
            // A negative duration returns here, leaving the new animator unconfigured and never
            // started. A null duration goes on below as 0 ms.
            if (duration < 0L) return
        }
        progressAnimator?.duration = duration ?: 0L
        progressAnimator?.repeatCount = 0
        progressAnimator?.interpolator = LinearInterpolator()
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // The end can fire after the host activity is gone or finishing, and either case
                // stops here before the pager is touched.
                if (activity == null) return
                val hostActivity = activity
                if (hostActivity != null && hostActivity.isFinishing) return
                // Auto-advance runs only while this fragment is resumed. A story that ended while
                // paused or off screen does not move the pager.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && storyData?.shouldAutoScroll == true) {
                    val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
                    if (trackingProvider != null) {
                        trackingProvider.getTracker()
                        val finalPayload = BaseTrackingData.buildTrackingData(storyData?.trackingDataList)
                        // var3 carries the story index. A missing listener reports 0.
                        val var3Map = hashMapOf<String, Any>("var3" to (storyListener?.currentStoryIndex ?: 0))
                        finalPayload.trackingDataList?.let { trackingList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                com.facebook.internal.security.SharedAppState.uiInitProvider?.getTracker()?.trackEvents(trackingList, "tap7", var3Map.mapValues { it.value.toString() })
                            }
                        }
                    }
                    // Moves to currentStoryIndex + 1. Example: ending story 2 requests story 3.
                    // With no listener, nothing moves.
                    val currentIndex = storyListener?.currentStoryIndex
                    if (currentIndex != null) {
                        storyListener?.moveToStory(currentIndex.toInt() + 1)
                    }
                    // The return keeps the loop branch below from also running after an advance.
                    return
                }
                // Without auto-scroll the story loops. A video is rewound to 0 and played again,
                // and a fresh animator with the same duration is started, because repeatCount 0
                // gives each animator a single pass.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && storyData?.shouldAutoScroll != true) {
                    if (!isVideo) {
                        startProgressAnimation(duration)
                    } else {
                        videoViewModel?.seekTo(0L)
                        videoViewModel?.play()
                        startProgressAnimation(duration)
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // A cancelled animation leaves the bar empty, not frozen where it stopped.
                binding!!.vibesProgressBar.progress = 0
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })

        // Posting runs the start after the current main-thread work, once the bar is attached and
        // laid out.
        binding!!.vibesProgressBar.post {
            progressAnimator?.start()
        }
    }

    override fun onStoryStarted() {}

    override fun onPlaybackStateChanged(isPlaying: Boolean) {}

    /**
     * The parent fragment takes priority over the activity context as the listener source. The
     * safe cast leaves storyListener null when the chosen object is not a StoryActionListener2.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val actionListener: Any = parentFragment ?: context
        this.storyListener = actionListener as? StoryActionListener2
    }

    /**
     * Inflates fragment_story_type_4 and builds VideoPlayerBinding and StoryBottomContainerBinding
     * from it. Every listed view must be present. The first one that is missing ends the method
     * with a NullPointerException naming that view's resource.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val itemView: View = inflater.inflate(R.layout.fragment_story_type_4, group, false)
        // i tracks the id being checked at the top level, so the exception after the nest names
        // exactly the view that was absent.
        var i: Int = R.id.animation_message
        val animationMessage = l0.N(R.id.animation_message, itemView) as ZTextView?
        if (animationMessage != null) {
            i = R.id.bg_image
            val bgImage = l0.N(R.id.bg_image, itemView) as ZRoundedImageView?
            if (bgImage != null) {
                i = R.id.bookmark_container
                val bookmarkContainer = l0.N(R.id.bookmark_container, itemView) as FrameLayout?
                if (bookmarkContainer != null) {
                    i = R.id.bottom_container
                    val bottomContainerView: View? = l0.N(R.id.bottom_container, itemView)
                    if (bottomContainerView != null) {
                        // childId does the same job for views inside bottom_container. Those are
                        // checked against bottomContainerView, not itemView.
                        var childId: Int = R.id.bottom_left_text
                        val bottomLeftText = l0.N(R.id.bottom_left_text, bottomContainerView) as ZTextView?
                        if (bottomLeftText != null) {
                            childId = R.id.bottom_right_text
                            val bottomRightText = l0.N(R.id.bottom_right_text, bottomContainerView) as ZTextView?
                            if (bottomRightText != null) {
                                childId = R.id.click_container
                                val clickContainer: View? = l0.N(R.id.click_container, bottomContainerView)
                                if (clickContainer != null) {
                                    childId = R.id.container_image
                                    val containerImage = l0.N(R.id.container_image, bottomContainerView) as ZRoundedImageView?
                                    if (containerImage != null) {
                                        childId = R.id.container_subtitle
                                        val containerSubtitle = l0.N(R.id.container_subtitle, bottomContainerView) as ZTextView?
                                        if (containerSubtitle != null) {
                                            childId = R.id.container_subtitle2
                                            val containerSubtitle2 = l0.N(R.id.container_subtitle2, bottomContainerView) as ZTextView?
                                            if (containerSubtitle2 != null) {
                                                childId = R.id.container_subtitle_divider
                                                val containerSubtitleDivider: View? =
                                                    l0.N(R.id.container_subtitle_divider, bottomContainerView)
                                                if (containerSubtitleDivider != null) {
                                                    childId = R.id.container_subtitle_divider_2
                                                    val containerSubtitleDivider2: View? =
                                                        l0.N(R.id.container_subtitle_divider_2, bottomContainerView)
                                                    if (containerSubtitleDivider2 != null) {
                                                        childId = R.id.container_title
                                                        val containerTitle = l0.N(R.id.container_title, bottomContainerView) as ZTextView?
                                                        if (containerTitle != null) {
                                                            childId = R.id.rating_snippet_item
                                                            val ratingSnippetItem =
                                                                l0.N(R.id.rating_snippet_item, bottomContainerView) as RatingSnippetItem?
                                                            if (ratingSnippetItem != null) {
                                                                childId = R.id.top_right_close_icon
                                                                val topCloseIcon =
                                                                    l0.N(R.id.top_right_close_icon, bottomContainerView) as ZIconFontTextView?
                                                                if (topCloseIcon != null) {
                                                                    // The cast assumes bottom_container is a
                                                                    // ConstraintLayout. onViewCreated also re-casts its
                                                                    // root when editing constraints.
                                                                    val bottomContainer = StoryBottomContainerBinding(
                                                                        bottomContainerView as ConstraintLayout,
                                                                        bottomLeftText,
                                                                        bottomRightText,
                                                                        clickContainer,
                                                                        containerImage,
                                                                        containerSubtitle,
                                                                        containerSubtitle2,
                                                                        containerSubtitleDivider,
                                                                        containerSubtitleDivider2,
                                                                        containerTitle,
                                                                        ratingSnippetItem,
                                                                        topCloseIcon
                                                                    )
                                                                    i = R.id.bottom_gradient_container
                                                                    val bottomGradientContainer: View? =
                                                                        l0.N(R.id.bottom_gradient_container, itemView)
                                                                    if (bottomGradientContainer != null) {
                                                                        i = R.id.bottom_right_bookmark
                                                                        val bottomRightBookmark =
                                                                            l0.N(R.id.bottom_right_bookmark, itemView) as ZButton?
                                                                        if (bottomRightBookmark != null) {
                                                                            i = R.id.bottom_right_more
                                                                            val bottomRightMore =
                                                                                l0.N(R.id.bottom_right_more, itemView) as ZIconFontTextView?
                                                                            if (bottomRightMore != null) {
                                                                                i = R.id.bottom_right_share
                                                                                val bottomRightShare =
                                                                                    l0.N(R.id.bottom_right_share, itemView) as ZIconFontTextView?
                                                                                if (bottomRightShare != null) {
                                                                                    i = R.id.center_view
                                                                                    val centerView: View? =
                                                                                        l0.N(R.id.center_view, itemView)
                                                                                    if (centerView != null) {
                                                                                        // The root is passed twice to VideoPlayerBinding,
                                                                                        // once as the root and once as the container field
                                                                                        // that onViewCreated colors.
                                                                                        val container = itemView as ConstraintLayout
                                                                                        i = R.id.dummy_animation_view
                                                                                        val dummyAnimationView: View? =
                                                                                            l0.N(R.id.dummy_animation_view, itemView)
                                                                                        if (dummyAnimationView != null) {
                                                                                            i = R.id.dummy_stripe
                                                                                            // dummy_stripe is only required to exist. It is not
                                                                                            // stored in the binding.
                                                                                            if (l0.N(R.id.dummy_stripe, itemView) != null) {
                                                                                                i = R.id.fl_animation_container
                                                                                                val flAnimationContainer =
                                                                                                    l0.N(R.id.fl_animation_container, itemView) as FrameLayout?
                                                                                                if (flAnimationContainer != null) {
                                                                                                    i = R.id.player_view
                                                                                                    val playerView =
                                                                                                        l0.N(R.id.player_view, itemView) as PlayerView?
                                                                                                    if (playerView != null) {
                                                                                                        i = R.id.progress_bar
                                                                                                        val progressBar =
                                                                                                            l0.N(R.id.progress_bar, itemView) as ProgressBar?
                                                                                                        if (progressBar != null) {
                                                                                                            i = R.id.sticker_container
                                                                                                            val stickerContainer =
                                                                                                                l0.N(R.id.sticker_container, itemView) as FrameLayout?
                                                                                                            if (stickerContainer != null) {
                                                                                                                i = R.id.vibes_progress_bar
                                                                                                                val vibesProgressBar =
                                                                                                                    l0.N(R.id.vibes_progress_bar, itemView) as ZProgressBar?
                                                                                                                if (vibesProgressBar != null) {
                                                                                                                    i = R.id.volume_icon
                                                                                                                    val volumeIcon =
                                                                                                                        l0.N(R.id.volume_icon, itemView) as ZIconFontTextView?
                                                                                                                    if (volumeIcon != null) {
                                                                                                                        binding = VideoPlayerBinding(
                                                                                                                            container,
                                                                                                                            animationMessage,
                                                                                                                            bgImage,
                                                                                                                            bookmarkContainer,
                                                                                                                            bottomContainer,
                                                                                                                            bottomGradientContainer,
                                                                                                                            bottomRightBookmark,
                                                                                                                            bottomRightMore,
                                                                                                                            bottomRightShare,
                                                                                                                            centerView,
                                                                                                                            container,
                                                                                                                            dummyAnimationView,
                                                                                                                            flAnimationContainer,
                                                                                                                            playerView,
                                                                                                                            progressBar,
                                                                                                                            stickerContainer,
                                                                                                                            vibesProgressBar,
                                                                                                                            volumeIcon
                                                                                                                        )
                                                                                                                        // This is the only normal exit. Every other path
                                                                                                                        // reaches one of the throws below.
                                                                                                                        return container
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when a top-level view after the bottom
                                                                    // container is missing. i holds that view's id.
                                                                    val missingId: String = itemView.resources.getResourceName(i)
                                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when a view inside bottom_container is missing. The name is
                        // resolved through the child view's resources.
                        val missingChildId: String = bottomContainerView.resources.getResourceName(childId)
                        throw NullPointerException("Missing required view with ID: " + missingChildId)
                    }
                }
            }
        }
        // Reached when one of the first four top-level views is missing.
        val missingId: String = itemView.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Releases everything the fragment holds. Coroutines are cancelled, cached views and listeners
     * are dropped, the analytics listener is detached, and the video view model is unregistered
     * and released. The binding itself is not cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineJob.cancel(null)
        storyData = null
        progressAnimator = null
        longPressListener = null
        touchListener = null
        clickContainer = null
        containerImage = null
        containerSubtitle2 = null
        containerSubtitle = null
        bottomLeftText = null
        bottomRightText = null
        subtitleDivider = null
        storyListener = null
        containerTitle = null
        ratingSnippet = null
        closeIcon = null
        coroutineJob.cancel(null)
        // The analytics listener is detached only when one was registered, and the reference is
        // then dropped.
        analyticsListener?.let { listener ->
            analyticsPlayer?.removeListener(listener)
            analyticsListener = null
        }
        // Removing the observer before release means later lifecycle events no longer reach a
        // released player.
        videoViewModel?.let { viewModel ->
            lifecycle.removeObserver(viewModel)
        }
        videoViewModel?.release()
        videoViewModel = null
    }

    override fun onDismiss() {}

    /**
     * Reports how long the video played, then freezes the page. The bar is emptied and the volume
     * icon is hidden, and both the player and the animator are paused until the next resume.
     */
    override fun onPause() {
        super.onPause()
        if (isVideoTracked) {
            val cardId = sessionId
            if (cardId != null) {
                val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker()
                    val finalPayload = BaseTrackingData.buildTrackingData(storyData?.trackingDataList)
                    // var3 is the player's resume position and var4 the played duration. Both fall
                    // back to 0 when there is no player, and var6 ties the event to this visit's
                    // sessionId.
                    val totalTime = videoViewModel?.playerHelper?.playbackInfo?.resumePosition ?: 0L
                    val playDuration = videoViewModel?.playedDuration ?: 0L
                    val var3Map = hashMapOf<String, Any>(
                        "var3" to totalTime,
                        "var4" to playDuration,
                        "var6" to cardId
                    )
                    finalPayload.trackingDataList?.let { trackingList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.getTracker()?.trackEvents(trackingList, "tap3", var3Map.mapValues { it.value.toString() })
                        }
                    }
                }
            }
        }

        // Emptying the bar here means the story shows as unplayed when the user returns to it.
        // onResume restarts the progress from 0.
        binding!!.vibesProgressBar.progress = 0

        // The hide is deferred with launchWhenStarted, so it runs no earlier than the STARTED
        // state.
        l0.lifecycleScopeOf(this).launchWhenStarted {
            binding?.volumeIcon?.visibility = View.GONE
        }

        touchListener = null
        longPressListener = null
        // Pausing both keeps the video and the progress bar in step, so neither runs on while the
        // page is hidden.
        videoViewModel?.pause()
        progressAnimator?.pause()
    }

    /**
     * Starts a new visit. It makes a session id, decides image versus video, and either starts the
     * timed progress or builds and attaches a new player. It then fires the index API action and,
     * once per story, the impression event.
     */
    override fun onResume() {
        super.onResume()
        // A random UUID followed by the current epoch seconds, so ids differ between resumes even
        // on the same story.
        sessionId = UUID.randomUUID().toString() +
                (System.currentTimeMillis() / 1000).toString()
        // Content of any other type leaves isVideo as onViewCreated set it.
        when (storyData?.media?.content) {
            is ImageData -> {
                isVideo = false
            }

            is NetworkVideoData -> {
                isVideo = true
            }

            else -> {}
        }

        binding!!.vibesProgressBar.progress = 0
        // The duration is given in seconds. Example: a duration of 6 starts a 6000 ms animation,
        // and a missing duration passes null, which runs a 0 ms animation.
        if (!isVideo && isImageTimed) {
            val duration = storyData?.duration?.let { it * 1000 }
            startProgressAnimation(duration)
        } else {
            if (storyData != null) {
                videoStartTime = System.currentTimeMillis()
                // Player setup needs both NetworkVideoData content and a non-null URL. Otherwise
                // isPlayerSetUp stays false and the player view is hidden below.
                val networkVideoData = storyData?.media?.content as? NetworkVideoData
                val validVideoData = networkVideoData?.takeIf { it.url != null }

                var isPlayerSetUp = false
                if (networkVideoData != null && validVideoData != null) {
                    // The load start time and the error flag are mutable holders handed to the
                    // view model, so its callbacks can update them.
                    val loadStartTime = Ref.LongRef()
                    loadStartTime.element = System.currentTimeMillis()
                    val isPlayerError = Ref.BooleanRef()

                    // The previous resume's view model is unregistered and released before the
                    // replacement is made, so at most one player stays alive and observed.
                    videoViewModel?.let { previous -> lifecycle.removeObserver(previous) }
                    videoViewModel?.release()
                    val viewModel = ZStoryVideoViewModel(
                        this,
                        isPlayerError,
                        loadStartTime,
                        validVideoData
                    )
                    videoViewModel = viewModel
                    // The view model observes this fragment's lifecycle until the next resume
                    // replaces it or onDestroy removes it.
                    lifecycle.addObserver(viewModel)

                    // Writes the stored mute preference into the shared muteStatus value before
                    // the player is set up.
                    if (VideoPreferences.isMuted) {
                        VideoPreferences.muteStatus.setValue(true)
                    } else {
                        VideoPreferences.muteStatus.setValue(false)
                    }

                    val currentViewModel = videoViewModel
                    if (currentViewModel != null) {
                        // The video's control settings are mapped into a fresh controls object,
                        // then handed to setupPlayer with the shared playbackInfo.
                        val controlsData = VideoAllControlsType1Data()
                        VideoControlsDataMapper.mapFrom(controlsData, networkVideoData)
                        currentViewModel.setupPlayer(binding!!.playerView, controlsData, playbackInfo)
                        isPlayerSetUp = true
                    }
                }
                // With no playable video the player view is hidden, and any existing view model is
                // released.
                if (!isPlayerSetUp) {
                    binding!!.playerView.visibility = View.GONE
                    videoViewModel?.release()
                }
            }
            // The loading spinner is shown on every non-timed path, including images with
            // isImageTimed false.
            binding!!.progressBar.visibility = View.VISIBLE
            isVideoReady = false
        }

        // When the index tracking action is an API call, it is executed on every resume with this
        // fragment's tag.
        storyData?.indexTrackingData?.let { actionItemData ->
            val actionData = actionItemData.actionData
            if (actionData is ApiCallActionData) {
                ClickActionApiHelper.executeClickAction(commonsKitTag, actionData, null)
            }
        }

        // The impression is sent once per story object. isTracked is set only when both a
        // sessionId and a tracking provider exist, so a missing provider lets a later resume try
        // again.
        if (storyData?.isTracked != true) {
            sessionId?.let { cardId ->
                val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker()
                    val finalPayload = BaseTrackingData.buildTrackingData(storyData?.trackingDataList)
                    val storyIndex = storyListener?.currentStoryIndex ?: 0
                    val var3Map = hashMapOf<String, Any>(
                        "var3" to storyIndex,
                        "var6" to cardId
                    )
                    finalPayload.trackingDataList?.let { trackingList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.getTracker()?.trackEvents(trackingList, "impression", var3Map.mapValues { it.value.toString() })
                        }
                    }
                }
                storyData?.isTracked = true
            }
        }
    }

    /**
     * Binds the story to the views. The first story is read from the arguments, then background,
     * sticker, bottom card, right-hand icons, bookmark toggle, progress bar colors and the toggle
     * text animation are bound in turn. Missing data hides the matching view rather than failing.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        clickContainer = binding!!.bottomContainer.clickContainer
        containerImage = binding!!.bottomContainer.containerImage
        containerSubtitle = binding!!.bottomContainer.containerSubtitle
        containerSubtitle2 = binding!!.bottomContainer.containerSubtitle2
        subtitleDivider = binding!!.bottomContainer.containerSubtitleDivider
        containerTitle = binding!!.bottomContainer.containerTitle
        ratingSnippet = binding!!.bottomContainer.ratingSnippetItem
        closeIcon = binding!!.bottomContainer.topRightCloseIcon
        bottomLeftText = binding!!.bottomContainer.bottomLeftText
        bottomRightText = binding!!.bottomContainer.bottomRightText
        // The arguments must hold a serialized ZVibesList under this key. Only the first entry's
        // page data is used, and it must be a ZStoryType4Data.
        storiesData = arguments?.getSerializable("z_story_type_4_data") as? ZVibesList
        storyData = storiesData?.vibesList?.getOrNull(0)?.storyPageData as? ZStoryType4Data
        // An early return leaves the touch listeners unset and every view as inflated.
        if (storiesData == null) return
        if (storyData == null) return
        // Long press and touch go on centerView, so the press pauses the story anywhere in the
        // middle of the page.
        binding!!.centerView.setOnLongClickListener(longPressListener)
        binding!!.centerView.setOnTouchListener(touchListener)
        closeIcon?.visibility = View.GONE
        val data = storyData ?: return
        val hostActivity = activity
        // Binding is skipped only when the activity exists and is finishing. A detached fragment
        // with a null activity still binds.
        if (hostActivity == null || !hostActivity.isFinishing) {
            System.currentTimeMillis()
            binding!!.bgImage.clearAnimation()
            binding!!.stickerContainer.removeAllViews()

            // A color that cannot be resolved, or a missing context, falls back to black.
            binding!!.container.setBackgroundColor(
                binding!!.container.context?.resolveColor(data.bgColorData)
                    ?: ResourceUtils.getColor(android.R.color.black)
            )

            // The background is the image itself, or the thumbnail for a video. isVideo is set
            // here too, before onResume runs.
            val backgroundImage: ImageData? = when (val mediaDataType = data.media?.content) {
                is ImageData -> {
                    isVideo = false
                    mediaDataType
                }

                is NetworkVideoData -> {
                    isVideo = true
                    mediaDataType.thumbnail
                }

                else -> null
            }
            // The image starts fully transparent and fades in to full alpha.
            // StoryImageLoadListener receives the load result.
            if (backgroundImage != null) {
                binding!!.bgImage.alpha = 0f
                binding!!.bgImage.loadImage(backgroundImage, listener = StoryImageLoadListener(this))
                binding!!.bgImage.animate()
                    ?.alpha(1f)
                    ?.start()
            }

            // Only the first sticker is placed, and only when it is ImageData and a context
            // exists.
            data.stickerData?.getOrNull(0)?.let { animationAtomData ->
                context?.let { context ->
                    val screenWidth = ViewUtils2.getScreenWidth(context)
                    val layoutData = animationAtomData.stickerLayoutData
                    val itemWidth = percentOf(
                        screenWidth,
                        layoutData.stickerWidth?.toInt() ?: 0
                    )
                    // Sticker positions are relative to a 16:9 story frame
                    val imageHeight = (screenWidth * (16f / 9f)).toInt()
                    // Sticker height is measured against the 16:9 frame height, not the screen
                    // height. Example: a 1080 px wide screen gives imageHeight 1920, and both
                    // stickerHeight and topMarginPercentage are applied to 1920.
                    val itemHeight = percentOf(
                        imageHeight,
                        layoutData.stickerHeight?.toInt() ?: 0
                    )

                    // The layout params are sized from the sticker percentages and later also
                    // carry the margins.
                    val margin = FrameLayout.LayoutParams(itemWidth, itemHeight)

                    val viewData = animationAtomData.data
                    val animationView: ZRoundedImageView?
                    if (viewData is ImageData) {
                        val stickerContext = binding!!.stickerContainer.context
                        animationView = if (stickerContext != null) ZRoundedImageView(stickerContext) else null
                        animationView.setImageData(viewData, null)
                        animationView?.rotation = layoutData.rotation ?: 0f
                        animationView?.scaleType = ImageView.ScaleType.FIT_XY
                    } else {
                        animationView = null
                    }

                    // Left margin comes from screen width and top margin from the 16:9 height, so
                    // the sticker tracks the frame the percentages describe.
                    if (animationView != null) {
                        val leftMargin = percentOf(
                            screenWidth,
                            layoutData.leftMarginPercentage?.toInt() ?: 0
                        )
                        val topMargin = percentOf(
                            imageHeight,
                            layoutData.topMarginPercentage?.toInt() ?: 0
                        )
                        margin.setMargins(leftMargin, topMargin, 0, 0)
                        binding!!.stickerContainer.addView(animationView, margin)
                    }
                }
            }

            // Without bottom container data the whole bottom card is hidden, along with all of its
            // children.
            val container = data.bottomContainer
            if (container != null) {
                binding!!.bottomContainer.root.visibility = View.VISIBLE
                containerImage?.let { image ->
                    image.setImageData(container.image, null)
                }
                // The card image's corner radius comes from the size_40 dimension.
                containerImage?.setCornerRadius(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_40).toFloat()
                )
                containerTitle?.setTextData(
                    ZTextData.create(44, container.title, color = R.color.sushi_white)
                )
                containerSubtitle?.setTextData(
                    ZTextData.create(14, container.subtitle1, color = R.color.sushi_white)
                )

                // The title's end is tied to the rating snippet's start so a long title does not
                // run under the rating. If the root is not a ConstraintLayout, the title is
                // hidden.
                val titleLayout = binding!!.bottomContainer.root as? ConstraintLayout
                if (titleLayout != null) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(titleLayout)
                    constraintSet.connect(
                        R.id.container_title,
                        ConstraintSet.END,
                        R.id.rating_snippet_item,
                        ConstraintSet.START
                    )
                    constraintSet.applyTo(titleLayout)
                } else {
                    containerTitle?.visibility = View.GONE
                }

                // A tap anywhere on the click container reports the whole container data to the
                // host.
                clickContainer?.setOnClickListener {
                    storyListener?.onTopContainerClicked(container)
                }

                // With subtitle2 present, the divider gets 4 on each side from size_4 and the text
                // gets end padding from dimen_16. Without it, only the divider is hidden and the
                // subtitle2 view stays.
                val subtitle2Data = container.subtitle2
                if (subtitle2Data != null) {
                    containerSubtitle2?.compoundDrawablePadding =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    containerSubtitle2?.setTextData(
                        ZTextData.create(14, subtitle2Data, color = R.color.sushi_white)
                    )
                    containerSubtitle2?.setPaddingDimens(end = R.dimen.dimen_16)
                    subtitleDivider?.visibility = View.VISIBLE
                    subtitleDivider?.setMarginDimens(R.dimen.size_4, R.dimen.size_4, R.dimen.size_4, R.dimen.size_4)
                } else {
                    subtitleDivider?.visibility = View.GONE
                }

                // Both the label and the view must be present. A missing label hides the view.
                val bottomLeftTextData = container.bottomLeftLabel
                val leftTextView = bottomLeftText
                if (bottomLeftTextData != null && leftTextView != null) {
                    leftTextView.setTextData(
                        ZTextData.create(49, bottomLeftTextData, color = R.color.sushi_white)
                    )
                } else {
                    bottomLeftText?.visibility = View.GONE
                }

                val bottomRightTextData = container.bottomRightLabel
                if (bottomRightTextData != null) {
                    bottomRightText?.setTextData(
                        ZTextData.create(49, bottomRightTextData, color = R.color.sushi_white)
                    )
                    // The right label's gravity follows the alignment in its own text data.
                    bottomRightText?.gravity = getGravityFromAlignment(bottomRightTextData.alignment)
                } else {
                    bottomRightText?.visibility = View.GONE
                }

                // The rating is pinned to the card's end and centered vertically on the click
                // container. Its start constraint is cleared so it can float right beside the
                // title.
                val ratingLayout = binding!!.bottomContainer.root
                val ratingData = container.ratingData
                if (ratingData != null) {
                    ratingSnippet?.bindRatingSnippetItems(RATING_DIMEN_TYPES.DIMEN_MEDIUM, ratingData)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(ratingLayout)
                    constraintSet.clear(R.id.rating_snippet_item, ConstraintSet.START)
                    constraintSet.connect(
                        R.id.rating_snippet_item,
                        ConstraintSet.TOP,
                        R.id.click_container,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        R.id.rating_snippet_item,
                        ConstraintSet.BOTTOM,
                        R.id.click_container,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.connect(
                        R.id.rating_snippet_item,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    constraintSet.applyTo(ratingLayout)
                } else {
                    ratingSnippet?.visibility = View.GONE
                }

                // A gradient is shown only when there is gradient data and a context to build the
                // drawable. Otherwise its container is hidden.
                val bottomGradient = container.gradient
                if (bottomGradient != null) {
                    binding!!.bottomGradientContainer.visibility = View.VISIBLE
                    val ctx = context
                    if (ctx != null) {
                        binding!!.bottomGradientContainer.background = bottomGradient.getGradientDrawable(ctx)
                    } else {
                        binding!!.bottomGradientContainer.visibility = View.GONE
                    }
                } else {
                    binding!!.bottomGradientContainer.visibility = View.GONE
                }
            } else {
                binding!!.bottomContainer.root.visibility = View.GONE
            }

            // Share and more are hidden when their icon data is missing. Their click listeners are
            // still attached, but a hidden view receives no taps.
            val shareIconData = data.rightIconsContainer?.shareIcon
            if (shareIconData != null) {
                binding!!.bottomRightShare.setIconData(shareIconData)
            } else {
                binding!!.bottomRightShare.visibility = View.GONE
            }

            val moreIconData = data.rightIconsContainer?.moreIcon
            if (moreIconData != null) {
                binding!!.bottomRightMore.setIconData(moreIconData)
            } else {
                binding!!.bottomRightMore.visibility = View.GONE
            }

            // Both icon taps pass the full story data to the host, which decides what to share or
            // show.
            binding!!.bottomRightShare.setOnClickListener {
                storyListener?.onShareClicked(data)
            }

            binding!!.bottomRightMore.setOnClickListener {
                storyListener?.onMoreClicked(data)
            }

            // Share, more and the bookmark container all get the same oval, whose darkness comes
            // from iconSizeFactor.
            ViewUtils2.setOvalBackground(binding!!.bottomRightShare, ResourceUtils.getBlackWithAlpha(iconSizeFactor), null, null)
            ViewUtils2.setOvalBackground(binding!!.bottomRightMore, ResourceUtils.getBlackWithAlpha(iconSizeFactor), null, null)
            // The bookmark container is shown only when a toggle button is defined.
            if (data.rightIconsContainer?.toggleButtonContainer?.toggleButton != null) {
                binding!!.bookmarkContainer.visibility = View.VISIBLE
            } else {
                binding!!.bookmarkContainer.visibility = View.GONE
            }
            ViewUtils2.setOvalBackground(binding!!.bookmarkContainer, ResourceUtils.getBlackWithAlpha(iconSizeFactor), null, null)

            // The toggle is given StoryToggleButtonListener for its state changes. Selected text
            // uses the theme color and deselected text is white, with text shown beside the icon.
            ToggleButtonHelper.setupToggleButton(
                binding!!.bottomRightBookmark,
                data.rightIconsContainer?.toggleButtonContainer?.toggleButton,
                StoryToggleButtonListener(this),
                textColorSelected = ResourceUtils.getColorFromAttr(R.attr.themeColor600),
                textColorDeselected = ResourceUtils.getColor(R.color.sushi_white),
                showTextWithIcon = true
            )

            // With shouldShowProgressBar false, the bar is hidden but still animated on resume, so
            // timing and auto-advance work the same.
            if (!data.shouldShowProgressBar) {
                binding!!.vibesProgressBar.visibility = View.GONE
            } else {
                binding!!.vibesProgressBar.visibility = View.VISIBLE

                val colorSelection = ResourceUtils.getColor(R.color.color_white_trans_eighty)
                val layerColor = ResourceUtils.getColor(R.color.white_trans_twenty)
                // Only the first progress color is used, read with a bounds-checked getter, so an
                // empty list falls back to 80% white.
                val progressColorData = data.progressBarData?.getProgressColors()?.let { ListUtils.getSafely(0, it) }
                val backgroundColorData = data.progressBarData?.getBgColor()

                // Layer 1 of the bar's LayerDrawable gets the progress color and layer 0 the
                // background color, which falls back to 20% white. A drawable that is not a
                // LayerDrawable is left untinted.
                val selectedColor = context?.resolveColor(progressColorData) ?: colorSelection
                (binding!!.vibesProgressBar.progressDrawable as? LayerDrawable)
                    ?.getDrawable(1)
                    ?.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)

                val backgroundColor = context?.resolveColor(backgroundColorData) ?: layerColor
                (binding!!.vibesProgressBar.progressDrawable as? LayerDrawable)
                    ?.getDrawable(0)
                    ?.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
            }

            // The bar starts empty. onResume starts it filling.
            binding!!.vibesProgressBar.progress = 0
        }

        // The toggle message animation is set up apart from the skip for a finishing activity
        // above, so it runs whenever the story data exists.
        val toggleAnimationData = data.rightIconsContainer?.toggleButtonContainer?.animation
        if (toggleAnimationData != null) {
            // The type match is case-sensitive. Any other type only clears
            // isToggleTextAnimationEnabled and leaves the message views as they are.
            if (toggleAnimationData.containerAnimationType.equals("left_to_right_text_animation", false)) {
                // Example: a config duration of 1.5f becomes 1500 ms. A duration that is missing
                // or not a Float falls back to 1000 ms.
                val rightImageDelay: Number = toggleAnimationData.containerAnimationConfig?.duration ?: 0
                val snippetData = toggleAnimationData.containerAnimationData as? ToggleTextAnimationData
                val initialColor = snippetData?.colorData
                val text = snippetData?.message
                if (text != null) {
                    binding!!.animationMessage.setTextData(
                        ZTextData.create(14, text, color = R.color.sushi_white)
                    )
                    val messageView = binding!!.animationMessage
                    // Posted so the message has a measured width. It starts one full width to the
                    // left and slides to 0, using animationDuration as read when the post runs,
                    // which is after the value is recomputed below.
                    messageView.post {
                        context?.resolveColor(initialColor)?.let { messageView.setTextColor(it) }
                        messageView.translationX = -messageView.width.toFloat()
                        messageView.animate().translationX(0f).setDuration(animationDuration).start()
                    }
                    isToggleTextAnimationEnabled = true
                } else {
                    // With no message, the placeholder keeps its space while invisible, and the
                    // message view is removed from layout.
                    binding!!.dummyAnimationView.visibility = View.INVISIBLE
                    binding!!.animationMessage.visibility = View.GONE
                    isToggleTextAnimationEnabled = false
                }
                // The configured duration is in seconds
                animationDuration = (rightImageDelay as? Float)?.let { (it * 1000).toLong() } ?: 1000L
            } else {
                isToggleTextAnimationEnabled = false
            }
        } else {
            // With no animation data, the message views are hidden in the same way as when the
            // message is missing.
            binding!!.dummyAnimationView.visibility = View.INVISIBLE
            binding!!.animationMessage.visibility = View.GONE
            isToggleTextAnimationEnabled = false
        }
    }
}
