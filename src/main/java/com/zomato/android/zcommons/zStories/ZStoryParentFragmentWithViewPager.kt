/*
 * Hosts a swipeable sequence of story pages in a ViewPager2, with one progress bar per page drawn
 * in a row above it. When the view is created, it splits the argument data into one single-story
 * entry per story. It picks a page fragment type from each entry's first story data and serves
 * those fragments to the pager adapter through PagerFragmentProvider. Pages report back through
 * the tracking communicator. trackStoryTime starts a linear animator on the current page's bar,
 * and the tap, pause and mute callbacks cancel, pause or resume that one shared animator. Closing
 * and finishing are forwarded to a parent fragment that implements StoryActionListener2.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ZStoryParentFragmentWithViewPager : BaseCommonsKitFragment(), PagerFragmentProvider, ZStoryTrackingCommunicator {

    /**
     * One entry per story, each holding a single story and its own index; it is rebuilt in
     * onViewCreated.
     */
    var zStoryTypeDataList: ArrayList<ZStoryTypePiggybackData>? = null
    /**
     * Start of the current viewing interval in milliseconds; trackTap reports the seconds since it
     * and then resets it.
     */
    var viewStartTime: Long = 0
    /**
     * Set in onAttach only when the parent fragment implements StoryActionListener2, and cleared
     * in onDetach.
     */
    private var actionListener: StoryActionListener2? = null

    /** The parent's story navigation, for the progress listeners of the pages. */
    val storyActionListener: StoryActionListener2?
        get() = actionListener
    var viewPager: ViewPager2? = null
    var progressContainer: LinearLayout? = null
    /**
     * The single progress animator for the current page; trackStoryTime cancels it before
     * replacing it.
     */
    var currentAnimator: ObjectAnimator? = null
    /**
     * Set to true by trackResume before it cancels the animator; nothing in this class resets it.
     */
    var previousTapped: Boolean = false
    /**
     * Set to true by trackPause before it cancels the animator; nothing in this class resets it.
     */
    var nextTapped: Boolean = false
    var isPaused: Boolean = false
    var isActive = false
    /**
     * True when trackStoryTime started the animator already paused because showMuted was true;
     * setMuted resumes only while this is false.
     */
    var isAnimationPaused: Boolean = false
    var piggybackData: ZStoryTypePiggybackData? = null

    override fun getActionListener(): BottomSheetHost? = null

    /**
     * Index of the page shown; it stays -1 when the argument data is absent.
     */
    var activeIndex: Int = -1

    /** True when the last page change went to a lower page. */
    var isMovingBackward: Boolean = false

    /** Set when the page's progress animation was cancelled, so its end callback does not advance again. */
    var animationCancelled: Boolean = false

    companion object {
    }

    /**
     * Page fragments in pager order, read by pagerCount and getPageFragment; onDestroyView clears
     * it so a recreated view does not append a second set.
     */
    val fragments = ArrayList<Fragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when there is no parent or it lacks the
        // interface, so every forwarded call becomes a no-op.
        actionListener = parentFragment as? StoryActionListener2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_z_stories_common, container, false)
    }

    fun trackTap(data: UiTrackingData?, type: String) {
        // Whole seconds by integer division, so 4,700 ms gives 4.
        val viewTime = (System.currentTimeMillis() - viewStartTime) / 1000
        // Tracking only runs when the provider has been set
        val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
        if (provider != null) {
            provider.getTracker()
            val customParams = mapOf("actionType" to type, "view_time" to viewTime)
            // Nothing is sent when data or its tracking list is null, but the interval below still
            // restarts.
            data?.trackingDataList?.let {
                GlobalScope.launch(
                    kotlinx.coroutines.Dispatchers.Default,
                    block = TapTrackingEvent(it, "tap", customParams, null)
                )
            }
        }
        viewStartTime = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragments.clear()
    }

    override fun onDetach() {
        super.onDetach()
        actionListener = null
    }


    /**
     * A true value clears the paused flag so the resume below runs; false or null resume only an
     * animator that was not started paused.
     */
    override fun setMuted(muted: Boolean?) {
        if (muted == true) {
            isAnimationPaused = false
        }
        if (!isAnimationPaused) {
            currentAnimator?.resume()
        }
    }

    override val pagerCount: Int
        get() = fragments.size

    override fun getPageFragment(position: Int): Fragment {
        return fragments[position]
    }


    override fun getCurrentPosition(): Int {
        return activeIndex
    }

    override fun onResume() {
        super.onResume()
        // Resumes the current bar unless it was started paused by trackStoryTime.
        setMuted(false)
    }

    override fun onPause() {
        super.onPause()
        // showNextStory here only pauses the current progress animator.
        showNextStory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.storiesContainer)
        progressContainer = view.findViewById(R.id.progressContainer)

        // A missing or differently typed argument leaves piggybackData null, so the list, pager
        // and progress row all stay empty.
        piggybackData = (arguments?.get("lockdown_piggy_back_data") as? ZStoryTypePiggybackData)
        val list = ArrayList<ZStoryTypePiggybackData>()
        // Each story gets its own entry that copies the parent's settings and stores its position
        // as the index; progressBgColor fills both color slots.
        piggybackData?.let { data ->
            data.stories?.forEachIndexed { idx, pd ->
                list.add(
                    ZStoryTypePiggybackData(
                        data.parentStoryId,
                        listOf(pd),
                        data.disableAutoDismiss,
                        data.progressBgColor,
                        data.progressBgColor,
                        idx,
                        data.trackingDataProvider,
                        data.shouldShowAnimationSettings,
                        data.topContainer
                    ))
            }
        }
        zStoryTypeDataList = list
        viewStartTime = System.currentTimeMillis()

        zStoryTypeDataList?.forEach { pdd ->

            fragments.add(
                when (pdd.stories?.getOrNull(0)?.storyPageData) {
                    is ZStoryType2Data -> ZStoryFragmentType2().apply {
                        arguments = Bundle().apply {
                            // Only type 2 pages get the timer and origin flags, and under a
                            // different data key than types 5 and 6.
                            putSerializable("zstory_type_2_data", pdd)
                            putBoolean("should_start_timer", false)
                            putBoolean("is_from_common_story_fragment", true)
                        }
                    }

                    is ZStoryType5Data -> ZStoryFragmentType5().apply {
                        arguments = Bundle().apply {
                            putSerializable("zstory_type_data", pdd)
                        }
                    }

                    is ZStoryType6Data -> ZStoryFragmentType6().apply {
                        arguments = Bundle().apply {
                            putSerializable("zstory_type_data", pdd)
                        }
                    }

                    else -> Fragment()
                }
            )
        }

        activeIndex = piggybackData?.activeIndex ?: -1
        val pagerAdapter = ZStoriesPagerAdapter2(childFragmentManager, this.viewLifecycleOwner.lifecycle, this)
        // Keeps one neighbouring page on each side created.
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = pagerAdapter
        viewPager?.registerOnPageChangeCallback(StoryPageChangeListener(this))
        // Jumps without animation so the first visible page is the active one.
        viewPager?.setCurrentItem(activeIndex, false)
        zStoryTypeDataList?.forEachIndexed { index, _ ->
            // Create progress bar view and add to the progress container
            val progressBar: ProgressBar? = layoutInflater.inflate(R.layout.zstory_progress_view, progressContainer, false) as? ProgressBar

            val progressBarLayoutParams = progressBar?.getProgressDrawable()
            // Layer 1 is tinted only when the drawable has more than one layer.
            if (progressBarLayoutParams is LayerDrawable && progressBarLayoutParams.numberOfLayers > 1) {
                (progressBar?.progressDrawable as? LayerDrawable)
                    ?.getDrawable(1)?.setColorFilter(
                        ResourceUtils.getColor(
                            R.color.color_white_trans_eighty
                        ), PorterDuff.Mode.SRC_IN
                    )
            }
            // Zero width with weight 1 makes the bars share the row equally, at dimen_2 height.
            val params = LinearLayout.LayoutParams(
                0,
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_2),
                1f
            )
            // Every bar except the last gets a right gap: with 3 stories, bars 0 and 1 get it and
            // bar 2 does not.
            if (index < (zStoryTypeDataList?.size ?: 0) - 1) {
                params.setMargins(0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            // Bars before the active page start full; 1000000 is the same end value the animator
            // uses.
            if (index < activeIndex && progressBar != null) {
                progressBar.progress = 1000000
            }
            progressBar?.layoutParams = params

            // Bar index equals page index, which trackStoryTime relies on through getChildAt.
            progressContainer?.addView(progressBar)
        }
    }

    override fun showNextStory() {
        currentAnimator?.pause()
    }

    override fun close() {
        actionListener?.pauseStory()
    }

    override fun trackStoryTime(duration: Long?, showMuted: Boolean?, trackingData: BaseTrackingData?) {
        val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
        if (provider != null) {
            provider.getTracker()
            trackingData?.trackingDataList?.let {
                GlobalScope.launch(
                    kotlinx.coroutines.Dispatchers.Default,
                    block = TapTrackingEvent(it, "page_success", null, null)
                )
            }
        }
        // Without a pager the index is -1; getChildAt then returns null and nothing is animated.
        val i = viewPager?.currentItem ?: -1
        val progressView: View = progressContainer?.getChildAt(i) ?: return
        // The old animator is cancelled before the duration check, so a zero or negative duration
        // stops the current bar and starts none.
        currentAnimator?.cancel()
        if (duration != null && duration <= 0L) return
        currentAnimator = ObjectAnimator.ofInt(progressView, "progress", 0, 1000000)

        // A null duration means 5000 ms; over 0..1000000 that is 200 progress units per
        // millisecond.
        currentAnimator?.duration = duration ?: 5000L
        currentAnimator?.interpolator = LinearInterpolator()

        // The listener is given the page index and bar this animator drives.
        currentAnimator?.addListener(StoryProgressAnimatorListener(this, i, progressView))
        // While the fragment is not visible, the animator is built but not started.
        if (isVisible) {
            currentAnimator?.start();
            // With showMuted true the bar starts and pauses at once, and the flag keeps
            // setMuted(false) and onResume from resuming it.
            isAnimationPaused = showMuted == true;
            if (showMuted == true) {
                currentAnimator?.pause()
            }
        }
    }

    override fun onStoryPaused() {
        // A paused story is reported to the parent as the stories finishing.
        actionListener?.onStoriesFinished()
    }

    override fun trackPause(baseTrackingData: BaseTrackingData?) {
        // Logged as a next tap, then the bar's animator is cancelled.
        trackTap(baseTrackingData, "NEXT_TAPPED")
        nextTapped = true
        currentAnimator?.cancel()
    }

    override fun trackResume(baseTrackingData: BaseTrackingData?) {
        // Logged as a previous tap, then the bar's animator is cancelled.
        trackTap(baseTrackingData, "PREVIOUS_TAPPED")
        previousTapped = true
        currentAnimator?.cancel()
    }

    override fun trackEvent(baseTrackingData: BaseTrackingData?, eventType: String) {
        // Forwarded only when both the tracking data and the parent listener are present.
        baseTrackingData?.let { actionListener?.trackEvent(it, eventType) }
    }
}
