/*
 * Shows a paging carousel of media and ad banners that can advance on its own and play banner
 * videos through one shared video controller. bind takes the carousel config and sets the player's
 * repeat mode, infinite scrolling, the pager adapter and the dots indicator, then restarts or
 * stops auto-scroll. Auto-scroll runs a Timer task once per configured period. stopAutoScroll
 * tears down the timer, the task and the main-thread handler queue together, and startAutoScroll
 * rebuilds only what is missing. Videos are reached by finding pages by tag: the current page's
 * video starts, other pages are prepared, and pause and resume flip the shared player's
 * playWhenReady.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.screens.locationaudio.LocationAudioTouchListener
import com.facebook.appevents.CarouselAutoScrollStarter
import com.elsavo.app.databinding.CarouselBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidget
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerView
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.video.MasterExoPlayer
import com.elsavo.app.video.VideoPageChangeListener
import com.elsavo.app.video.VideoPlayerController
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.util.Timer

class HPCarouselWidgetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), HPWidgetView {

    /**
     * Set only by bind. Until then every config read falls back, so auto-scroll stays off, the
     * period is 5000 ms and no page counts as having video.
     */
    var config: HPCarouselWidgetConfig? = null
    /**
     * Inflating with attach set to true makes the carousel layout a child of this view. The first
     * init block touches binding, so inflation happens during construction, before any other
     * member uses it.
     */
    private val bindingLazy: Lazy<CarouselBinding> = lazy {
        CarouselBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: CarouselBinding
        get() = bindingLazy.value

    /**
     * Created on demand by startAutoScroll and nulled by stopAutoScroll, because a cancelled Timer
     * throws when given a new task and cannot be reused.
     */
    private var autoScrollTimer: Timer? = null
    /**
     * Non-null while a task is scheduled. startAutoScroll schedules only when this is null, so
     * repeated calls do not stack tasks on the timer.
     */
    private var scrollTask: AutoScrollTask? = null
    private var scrollPosition = INITIAL_POSITION

    init {
        // Pages may draw into the pager's padding area, so neighbouring pages can show there
        // instead of being cut off.
        binding.viewPager.clipToPadding = false
    }

    companion object {
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun startAutoScrollOnLayout(rv: HPCarouselWidgetView) {
            // Only forwards, through setupAutoScrollLambda, to the view's postBindingUpdate.
            // Nothing starts synchronously here.
            setupAutoScrollLambda(rv)
        }

        private fun setupAutoScrollLambda(rv: HPCarouselWidgetView) {
            rv.postBindingUpdate()
        }

        @JvmStatic
        fun hasPlayableVideo(view: HPCarouselWidgetView): Boolean {
            // Both lookups use the pager's current item as an index into the config list.
            // getOrNull gives null for an index outside the list, and a wrong item type fails the
            // safe cast, so either path ends in null rather than throwing.
            val mediaVideoUrl = (view.config?.rvData?.list?.getOrNull(view.binding.viewPager.currentItem)?.itemData as? HPMediaBannerWidgetConfig)?.bannerData?.videoUrl
            // An ad banner counts only when its background media type is "video" and its content
            // is NetworkVideoData with a URL.
            val adVideoUrl = (view.config?.rvData?.list?.getOrNull(view.binding.viewPager.currentItem)?.itemData as? HPAdBannerWidgetConfig)?.adBannerData?.bgMedia?.takeIf { it.mediaType == "video" }?.content?.let { (it as? NetworkVideoData)?.url}
            // Either non-blank URL is enough; a blank one counts as no video.
            return !mediaVideoUrl.isNullOrBlank() || !adVideoUrl.isNullOrBlank()
        }

        /** The auto-scroll step posted by [AutoScrollTask]: moves to the next page, back to the first after the last. */
        @JvmStatic
        fun runPostedAction(view: HPCarouselWidgetView) {
            val pager = view.binding.viewPager
            // No adapter counts as zero pages.
            val count = pager.adapter?.count ?: 0
            if (count == 0) return
            // With 3 pages and page 2 showing, the next index is (2 + 1) % 3 = 0, so the pager
            // smooth-scrolls back to the first page.
            pager.setCurrentItem((pager.currentItem + 1) % count, true)
        }
    }

    /** [hasPlayableVideo] for this view, as the auto-scroll task asks it. */
    fun hasPlayableVideo(): Boolean = hasPlayableVideo(this)

    /** The main-thread handler the auto-scroll steps are posted on; [stopAutoScroll] clears it. */
    internal val scrollHandler: Handler
        get() = handler

    private fun getAutoScrollTime(): Long {
        // A missing config or duration falls back to 5000. Timer treats the value as milliseconds,
        // and startAutoScroll uses it as both the first delay and the repeat period.
        return (config?.rvData?.scrollConfig?.duration ?: 5000).toLong()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    fun stopAutoScroll() {
        pendingRunnable = null
        // cancel ends the timer's schedule and purge drops cancelled tasks from its queue. The
        // timer is then discarded, because it cannot take new tasks.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        // A cancelled TimerTask cannot be scheduled again, so it is dropped and startAutoScroll
        // builds a new one.
        scrollTask?.cancel()
        scrollTask = null
        // A null token removes every callback and message on this view's own main-looper handler,
        // including anything posted through scrollHandler.
        handler.removeCallbacksAndMessages(null)
    }

    fun postBindingUpdate() {
        // Posted to the pager's queue, so the starter runs on the main thread after this call
        // returns. stopAutoScroll's handler clear does not reach it.
        binding.viewPager.post(
            CarouselAutoScrollStarter(
                9,
                binding,
                this
            )
        )
    }

    var videoPlayerManager: VideoPlayerController? = null

    /** The shared video player's view (a bare one when the controller could not be built). */
    val playerView: androidx.media3.ui.PlayerView by lazy {
        // Resolved on first access only. If the controller is null at that point, the bare
        // PlayerView is kept even if videoPlayerManager is set later.
        videoPlayerManager?.playerView ?: androidx.media3.ui.PlayerView(context)
    }
    /**
     * Because this is a declared member, handler in this class means this main-looper Handler
     * rather than View.getHandler(). It exists, and can be cleared, even while the view is
     * detached.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created at most once per run by startAutoScroll and cleared by stopAutoScroll.
     */
    var pendingRunnable: DeferredViewActionRunnable? = null

    init {
        // If the controller's constructor throws, the exception is dropped and videoPlayerManager
        // stays null. Every video call below then does nothing, and the page-change listener is
        // never added.
        try {
            val controller = VideoPlayerController(
                ctx,
                R.id.listing_video_mep,
                false,
                0f,
                2,
                true,
                true,
                0,
                false,
                0,
                false,
                false,
                VideoStateListener(this)
            )
            videoPlayerManager = controller
        } catch (_: Exception) {
        }

        // Set up the video controller
        videoPlayerManager?.let { player ->

            // Configure page change listener
            binding.viewPager.addOnPageChangeListener(
                VideoPageChangeListener(
                    binding.viewPager,
                    player
                )
            )
        }

        binding.viewPager.setOnTouchListener(LocationAudioTouchListener(this, 7))
    }

    fun startAutoScroll() {
        // Does nothing without a scroll config or when shouldAutoScroll is false or null. Each
        // piece is built only if missing, so a second call while scrolling runs schedules nothing
        // new.
        config?.rvData?.scrollConfig?.let { rvData ->
            if(rvData.shouldAutoScroll != true) return
            if (autoScrollTimer == null) {
                autoScrollTimer = Timer()
            }

            if (pendingRunnable == null) {
                pendingRunnable = DeferredViewActionRunnable(this, 4)
            }

            if (scrollTask == null) {
                scrollTask = AutoScrollTask(this)
                // The first step comes one full period after scheduling, then one per period on
                // the timer's background thread. With a duration of 3000 that is at 3 s, 6 s, 9 s.
                autoScrollTimer?.schedule(scrollTask, getAutoScrollTime(), getAutoScrollTime())
            }
        }
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        config as HPCarouselWidgetConfig
        this.config = config
        with(binding) {
            // Repeat modes: 2 repeats all, 0 repeats nothing
            val shouldRepeatVideo = this@HPCarouselWidgetView.config?.rvData?.scrollConfig?.loopVideo == true
            if(shouldRepeatVideo) {
                (videoPlayerManager)?.playerEvents?.player?.repeatMode = 2
            } else {
                val hasOneSlide = this@HPCarouselWidgetView.config?.rvData?.list?.size == 1
                val repeatMode = if(hasOneSlide) 2 else 0
                (videoPlayerManager)?.playerEvents?.player?.repeatMode = repeatMode
            }
            // Configure ViewPager
            viewPager.infiniteScroll = this@HPCarouselWidgetView.config?.rvData?.scrollConfig?.isInfiniteScrollEnabled == true

            // Set up adapter
            this@HPCarouselWidgetView.config?.let {
                // The adapter's callback starts playback only when it reports true; a false report
                // leaves the players as they are.
                viewPager.setAdapter(CarouselPagerAdapter(it) { shouldPlayVideo ->
                    if(shouldPlayVideo) {
                        updateVideoPlayback()
                    }
                })
            }

            // Configure dots indicator

            this@HPCarouselWidgetView.config?.rvData?.indicatorConfig?.takeIf { it.isVisible == true }?.let {

                // Reached only when isVisible is true, so this always shows the dots. A missing
                // indicator config, or a false or null isVisible, falls to the run block and hides
                // them.
                binding.dotsIndicator.visibility = it.isVisible.toVisibility()
                binding.dotsIndicator.setSelectedColor(this@HPCarouselWidgetView.config?.rvData?.indicatorConfig?.selectedColor)
                binding.dotsIndicator.setUnSelectedColor(this@HPCarouselWidgetView.config?.rvData?.indicatorConfig?.unSelectedColor)


                dotsIndicator.setViewPager(
                    viewPager,
                    this@HPCarouselWidgetView.config?.rvData
                )
            }?: kotlin.run {
                binding.dotsIndicator.visibility = false.toVisibility()
            }


            // Set up auto-scroll if needed
            if(this@HPCarouselWidgetView.config?.rvData?.scrollConfig?.shouldAutoScroll == true) {
                // Stopping first discards the old timer and task, so a rebind with a new duration
                // reschedules at the new period instead of keeping the old one.
                stopAutoScroll()
                startAutoScroll()
            }else  {
                stopAutoScroll()
            }
        }
    }

    fun updateVideoPlayback() {
        // Check all playable video containers
        for (position in 0..(config?.rvData?.list?.size ?: 0)) {
            // Pages are found by the tag carousel plus position. A tag with no view in the pager
            // gives null and matches no branch.
            val tag = "carousel$position"
            when (val childView = binding.viewPager.findViewWithTag<View>(tag)) {
                is HPMediaBannerView -> {
                    val container = childView.findViewById<MasterExoPlayer>(R.id.listing_video_mep)
                    // Only the pager's current page starts playback, and only when its item has a
                    // non-blank video URL. Every other media banner page is prepared instead.
                    if (position == binding.viewPager.currentItem) {
                        (config?.rvData?.list?.getOrNull(binding.viewPager.currentItem)?.itemData as? HPMediaBannerWidgetConfig)?.bannerData?.videoUrl?.takeIf { it.isNotBlank() }?.let {
                            videoPlayerManager?.startPlayer(container)
                        }
                    } else {
                        // Reset non-active videos
                        videoPlayerManager?.preparePlayer(container)
                    }
                }

                is HPAdBannerWidget -> {
                    // Similar handling for ad banners
                    val container = childView.findViewById<MasterExoPlayer>(R.id.listing_video_mep)
                    // An ad page plays only if its background media is a NetworkVideoData video
                    // with a non-blank URL.
                    if (position == binding.viewPager.currentItem) {
                        (config?.rvData?.list?.getOrNull(binding.viewPager.currentItem)?.itemData as? HPAdBannerWidgetConfig)
                            ?.adBannerData?.bgMedia
                            ?.takeIf { it.mediaType == "video" }
                            ?.content?.let { it as? NetworkVideoData }?.url?.takeIf { it.isNotBlank() }?.let {
                            videoPlayerManager?.startPlayer(container)
                        }
                    }else {
                        videoPlayerManager?.preparePlayer(container)
                    }
                }
            }
        }
    }

    /** [pauseVideos] under the name the order summary's scroll listener calls. */
    fun pause() = pauseVideos()

    fun pauseVideos() {
        for (position in 0..(config?.rvData?.list?.size ?: 0)) {
            val tag = "carousel$position"
            when (val childView = binding.viewPager.findViewWithTag<View>(tag)) {
                is HPMediaBannerView, is HPAdBannerWidget -> {
                    val container = childView.findViewById<MasterExoPlayer>(R.id.listing_video_mep)
                    videoPlayerManager?.let { manager ->
                        container.findViewById<View>(manager.playerViewId)?.let {
                            if (it is MasterExoPlayer && it.playerView != null) {
                                // All pages act on the one shared player. Any banner whose
                                // container holds a MasterExoPlayer with a playerView pauses
                                // whatever is playing, and repeat matches set the same value.
                                manager.playerEvents?.player?.playWhenReady = false
                            }
                        }
                    }
                }
            }
        }
    }

    fun resumeVideos() {
        for (position in 0..(config?.rvData?.list?.size ?: 0)) {
            val tag = "carousel$position"
            when (val childView = binding.viewPager.findViewWithTag<View>(tag)) {
                is HPMediaBannerView, is HPAdBannerWidget -> {
                    val container = childView.findViewById<MasterExoPlayer>(R.id.listing_video_mep)
                    videoPlayerManager?.let { manager ->
                        container.findViewById<View>(manager.playerViewId)?.let {
                            if (it is MasterExoPlayer && it.playerView != null) {
                                // Sets playWhenReady on the shared player without checking which
                                // page is current, so whatever media it holds resumes.
                                manager.playerEvents?.player?.playWhenReady = true
                            }
                        }
                    }
                }
            }
        }
    }

    fun prepareVideos() {
        for (position in 0..(config?.rvData?.list?.size ?: 0)) {
            val tag = "carousel$position"
            when (val childView = binding.viewPager.findViewWithTag<View>(tag)) {
                is HPMediaBannerView, is HPAdBannerWidget -> {
                    val container = childView.findViewById<MasterExoPlayer>(R.id.listing_video_mep)
                    // Prepares every banner page found, the current one included, without starting
                    // any.
                    videoPlayerManager?.preparePlayer(container)
                }
            }
        }
    }

    /** The app bar holding this carousel came into view: scrolling and the videos go on. */
    fun onAppBarWidgetShown() {
        // Still gated by shouldAutoScroll, and schedules nothing new if scrolling already runs.
        startAutoScroll()
        resumeVideos()
    }

    /** The app bar holding this carousel left the view: scrolling stops and the videos pause. */
    fun onAppBarWidgetHidden() {
        stopAutoScroll()
        pauseVideos()
    }

    /** The list under the carousel is scrolled past the top: its videos pause. */
    fun onListScrolled() {
        // Only the videos pause; auto-scroll keeps advancing pages.
        pauseVideos()
    }

    /** The list under the carousel is back at the top: its videos play again. */
    fun onListAtTop() {
        resumeVideos()
    }

    override fun getScrollStateKey(): String? {
        // No key is given for this widget, and this class neither saves nor restores the pager
        // position.
        return null
    }
}
