package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.media.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A group of image stories shown one after another: a row of progress segments on top (one per
 * story), the story's image and texts, and tap areas to go back (left) or forward (right). Each
 * story runs for its duration; StoryProgressListener moves to the next or previous story, or asks
 * the parent (StoryActionListener2) for the next group at either end.
 */
class ZStoryFragmentType2 : BaseCommonsKitFragment(), StoryActionListener {

    override fun getActionListener(): BottomSheetHost? = null

    /** The story group, from the "zstory_type_2_data" argument. */
    var piggybackData: ZStoryTypePiggybackData? = null

    /** The story on screen. */
    var storyData: ZStoryType2Data? = null

    /** Index of the story on screen within the group. */
    var currentIndex: Int = 0

    val storyIndex: Int
        get() = currentIndex

    /** The data the tracking events of this story carry. */
    val trackingData: ZStoryType2Data?
        get() = storyData

    /** The icon at the top right of the story, with its click action. */
    val headerIcon: IconData?
        get() = storyData?.topContainer?.rightIconButton

    val storyMedia: Media?
        get() = storyData?.media

    var isPaused: Boolean = false
    var isMovingForward: Boolean = false
    var isMovingBackward: Boolean = false
    var isStopped: Boolean = false
    var isPlaying: Boolean = false
    var isTouchDisabled: Boolean = false
    var isTimerPaused: Boolean = false
    var isStoryPaused: Boolean = false

    /** True when the group shows no progress segments. */
    var progressHidden: Boolean = false

    /** Progress is drawn by the segment bars, not by a lottie. */
    var isLottieProgress: Boolean = false

    var videoRetryCount: Int = 0
    var videoLoadStartTime: Long = 0L

    var containerLayout: LinearLayout? = null
    var contentContainer: ConstraintLayout? = null
    var playerView: PlayerView? = null
    var videoPlaceholder: View? = null
    var videoIndicatorView: View? = null
    var lottieProgressView: ZLottieAnimationView? = null
    private var imageView: ZRoundedImageView? = null
    var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    var subtitle2View: ZTextView? = null

    /** The story image, under the name the screenshot share copies it by. */
    val topImageView: View?
        get() = imageView

    /** The first subtitle, under the name the screenshot share copies it by. */
    val subtitle1View: View?
        get() = subtitleView

    /** This layout has no bottom view: the screenshot share leaves it out. */
    val bottomView: View?
        get() = null

    /** The page's content container, which the screenshot layout is attached to. */
    val containerView: ViewGroup?
        get() = contentContainer

    /** The commons tag, for the snippet forwarder of the bottom action. */
    val tag3: String
        get() = commonsKitTag
    private var headerIconView: ZIconFontTextView? = null

    /** The running progress of the story on screen. */
    var progressAnimator: ObjectAnimator? = null

    val animator: ObjectAnimator?
        get() = progressAnimator

    /** Video playback of the story; null while the story shows an image. */
    var videoVM: StoryVideoPlayerViewModel? = null

    val trackingCommunicator: ZStoryTrackingCommunicator?
        get() = parentFragment as? ZStoryTrackingCommunicator

    val storyInteractionListener: ZStoryTrackingCommunicator?
        get() = trackingCommunicator

    val storyProgressListener: StoryActionListener2?
        get() = parentFragment as? StoryActionListener2

    val analyticsListener: StoryActionListener2?
        get() = storyProgressListener

    private var shouldStartTimer: Boolean = false

    private val job = SupervisorJob()

    /** Main-thread scope of this page, cancelled when the page is destroyed. */
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_story_type_2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentContainer = view.findViewById(R.id.contentContainer)
        containerLayout = view.findViewById(R.id.progressContainer)
        imageView = view.findViewById(R.id.storyImage)
        playerView = view.findViewById(R.id.playerView)
        videoPlaceholder = view.findViewById(R.id.videoPlaceholder)
        videoIndicatorView = view.findViewById(R.id.videoIndicator)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        subtitle2View = view.findViewById(R.id.subtitle2)
        headerIconView = view.findViewById(R.id.headerIcon)

        view.findViewById<View>(R.id.leftTapView)?.setOnClickListener { moveStory(forward = false) }
        view.findViewById<View>(R.id.rightTapView)?.setOnClickListener { moveStory(forward = true) }
        headerIconView?.setOnClickListener {
            headerIcon?.clickAction?.let { handleActionClick(it, ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null) }
        }

        shouldStartTimer = arguments?.getBoolean("should_start_timer") ?: false
        piggybackData = arguments?.getSerializable("zstory_type_2_data") as? ZStoryTypePiggybackData
        piggybackData?.let { group ->
            coroutineScope.launch(Dispatchers.IO) {
                SetUpViewCoroutine(this@ZStoryFragmentType2, group, false).setUpView()
            }
        }
    }

    /** Shows [data] as the story at currentIndex and, when the page is playing, runs its progress. */
    fun bindStoryData(data: ZStoryType2Data) {
        if (activity == null || activity?.isFinishing == true) return
        storyData = data
        isMovingForward = false
        isMovingBackward = false
        imageView.setImage(data.image)
        titleView.setTextData(data.title)
        subtitleView.setTextData(data.subtitle1)
        subtitle2View.setTextData(data.subtitle2)
        headerIconView.setIconData(headerIcon)
        if (shouldStartTimer) {
            startProgressAnimation(storyMedia, getVideoDuration())
        }
    }

    /** How long the story on screen runs, in milliseconds (its duration in seconds, 8 by default). */
    fun getVideoDuration(): Long = (storyData?.duration ?: DEFAULT_DURATION_SECONDS) * 1000

    /** Fills the segment of the story on screen over [duration] ms; its end moves the stories on. */
    fun startProgressAnimation(media: Media?, duration: Long) {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        val segment = containerLayout?.getChildAt(currentIndex) as? ProgressBar ?: return
        segment.max = PROGRESS_MAX
        progressAnimator = ObjectAnimator.ofInt(segment, "progress", 0, PROGRESS_MAX).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addListener(StoryProgressListener(this@ZStoryFragmentType2, segment))
            start()
        }
        isPlaying = true
        isStoryPaused = false
    }

    /** Stops the progress and clears the move and pause flags. */
    fun resetStoryTimer() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        isPaused = false
        isMovingForward = false
        isMovingBackward = false
        isPlaying = false
    }

    /** A tap: the running progress is cancelled, and its listener moves to the next or previous story. */
    private fun moveStory(forward: Boolean) {
        if (isTouchDisabled) return
        val running = progressAnimator
        if (running == null) {
            (parentFragment as? StoryActionListener2)?.navigateStory(forward)
            return
        }
        isPaused = false
        if (forward) isMovingForward = true else isMovingBackward = true
        running.cancel()
    }

    override fun onStoryStarted() {
        shouldStartTimer = true
        if (progressAnimator == null && storyData != null) {
            startProgressAnimation(storyMedia, getVideoDuration())
        }
    }

    override fun onPlaybackStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            shouldStartTimer = true
            val running = progressAnimator
            if (running != null && running.isPaused) {
                running.resume()
                isStoryPaused = false
            } else if (running == null && storyData != null) {
                startProgressAnimation(storyMedia, getVideoDuration())
            }
        } else {
            progressAnimator?.pause()
            isStoryPaused = true
        }
        this.isPlaying = isPlaying
    }

    override fun onDismiss() {
        resetStoryTimer()
    }

    override fun onDestroy() {
        resetStoryTimer()
        videoVM?.onDestroy()
        coroutineScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val PROGRESS_MAX = 1000000
        private const val DEFAULT_DURATION_SECONDS = 8L

        /** Shows [data] on [fragment]; a null story (out of range or of another type) changes nothing. */
        @JvmStatic
        fun bindStoryData(fragment: ZStoryFragmentType2, data: ZStoryType2Data?) {
            data?.let { fragment.bindStoryData(it) }
        }
    }
}
