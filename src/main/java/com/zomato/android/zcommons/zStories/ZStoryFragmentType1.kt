/*
 * Shows one page of a story: it reads the page index, the serialized story list and a start-timer
 * flag from the fragment arguments, then binds that page's header, texts, background and snippet
 * list. Views are looked up in onViewCreated, so onActivityCreated, which sets up the list and tap
 * views and then binds, must run after it. bindStory can also start an ObjectAnimator that fills
 * the progress bar at currentPosition, and that animator is shared with the touch listener and the
 * playback callbacks, which pause, resume or cancel it. Binding runs on coroutineScope, whose job
 * is cancelled in onDestroy so pending binds stop with the fragment.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.utils.SnippetSpacingHelper
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.SnippetRendererFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZStoryFragmentType1 : BaseCommonsKitFragment(), StoryActionListener {
    private var itemsRecyclerView: ZTouchInterceptRecyclerView? = null
    private var storyAdapter: ItemAdapter? = null
    /**
     * Index of the page in storyListData.stories and also of the bar in progressContainer; it is
     * -1 until onActivityCreated reads the arguments.
     */
    var currentPosition: Int = -1
    /**
     * The single animator for the current page's bar; bindStory cancels the previous one before
     * making a new one, so two animators never drive bars at once.
     */
    var progressAnimator: ObjectAnimator? = null
    var currentStoryData: ZStoryType1Data? = null
    var storyListData: ZStoryTypePiggybackData? = null
    var isTimerPaused: Boolean = false
    var wasAnimatingBeforeStop = false

    /** Set when the story is stopped mid-animation (wasAnimatingBeforeStop), so the end callback is swallowed. */
    var isStopped: Boolean
        get() = wasAnimatingBeforeStop
        set(value) {
            wasAnimatingBeforeStop = value
        }

    /** Whether the progress timer runs on to the next story at its end (isTimerPaused, as the end listener reads it). */
    var isRunning: Boolean
        get() = isTimerPaused
        set(value) {
            isTimerPaused = value
        }

    override fun getActionListener(): BottomSheetHost? {
        return null
    }

    private var containerLayout: ConstraintLayout? = null
    private var profileImageView: ZCircularImageView? = null
    private var leftIconView: ZIconFontTextView? = null
    private var titleTextView: ZTextView? = null
    private var subtitleTextView: ZTextView? = null
    private var descriptionTextView: ZTextView? = null
    private var bottomTextView: ZTextView? = null
    var progressContainer: LinearLayout? = null
    private var leftTapView: View? = null
    private var rightTapView: View? = null

    var isTouchDisabled = false
    var isPausedByTouch = false // Tracks pause due to touch
    private val shouldPostProgress = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_type1, container, false)
    }

    private val READ_STORIES_KEY = "watched_stories_catch"

    // Watched story ids are kept as one '#'-separated string
    fun markStoryWatched() {
        // The default is an empty string, so the non-null assertion holds when the key was never
        // written.
        val savedStoryIdsCSV = BasePreferencesManager.getString(READ_STORIES_KEY, "")!!
        val currentId = storyListData?.parentStoryId

        // Example: saved "a#b" with id "c" gives "a#b#c"; saved "" gives "c"; saved "a#b" with id
        // "b" returns without writing, because split gives exact ids to compare.
        val newCSV = if (savedStoryIdsCSV.isEmpty()) {
            // Throws if storyListData or its parentStoryId is null.
            currentId!!
        } else {
            if (savedStoryIdsCSV.split("#").contains(currentId!!)) {
                return
            } else {
                "$savedStoryIdsCSV#${currentId!!}"
            }
        }
        BasePreferencesManager.putString(READ_STORIES_KEY, newCSV)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.bottomTextView = view.findViewById<ZTextView>(R.id.bottomText)
        this.containerLayout = view.findViewById<ConstraintLayout>(R.id.container)
        this.descriptionTextView = view.findViewById<ZTextView>(R.id.description)
        this.itemsRecyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.items)
        this.leftIconView = view.findViewById<ZIconFontTextView>(R.id.leftIcon)
        this.leftTapView = view.findViewById<View>(R.id.leftTapView)
        this.profileImageView = view.findViewById<ZCircularImageView>(R.id.profileImage)
        this.progressContainer = view.findViewById<LinearLayout>(R.id.progressContainer)
        this.rightTapView = view.findViewById<View>(R.id.rightTapView)
        this.subtitleTextView = view.findViewById<ZTextView>(R.id.subtitle)
        this.titleTextView = view.findViewById<ZTextView>(R.id.title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing arguments bundle gives INITIAL_POSITION, and a bundle without the key gives 0
        // from getInt, so both cases land on the first page.
        currentPosition = arguments?.getInt("position") ?: INITIAL_POSITION

        @Suppress("UNCHECKED_CAST")
        val parentData = arguments?.getSerializable("zstory_type_1_data") as? ZStoryTypePiggybackData
        val shouldStartTimer = arguments?.getBoolean("should_start_timer") ?: false

        // Both setup calls need the views found in onViewCreated, and the adapter must exist
        // before any bind replaces its items.
        setupRecyclerView()
        setupTapViews()

        parentData?.let { data ->
            storyListData = data
            // The page is looked up off the main thread and then bound on Main, because bindStory
            // touches views; an index past the list, or a page of another type, gives null, and
            // bindStory then returns at once.
            coroutineScope.launch(Dispatchers.IO) {
                val storyData = data.stories?.getOrNull(currentPosition)?.storyPageData as? ZStoryType1Data
                withContext(Dispatchers.Main) {
                    bindStory(storyData, shouldStartTimer)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val rendererList = SnippetRendererFactory.buildSnippetRenderers(
            SnippetActionForwarder(
                commonsKitTag,
                requireActivity(),
                interactionSource = "key_interaction_source_story_type_1"
            )
        )

        storyAdapter = ItemAdapter(rendererList)

        // Clears earlier decorations, so that running setup again does not stack the spacing
        // twice.
        itemsRecyclerView?.let { rv ->
            while (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }
        }

        itemsRecyclerView?.apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@ZStoryFragmentType1.requireContext(),
                interaction = object : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
                    override fun getItemAtPosition(position: Int): Any? {
                        // The grid asks the adapter for each position's item to choose its span;
                        // the assertion holds because storyAdapter is set just above, before the
                        // layout manager is made.
                        return storyAdapter!!.getItem(position)
                    }
                }
            ).apply {
                recycleChildrenOnDetach = true
            }
            setHasFixedSize(true)
        }

        // Each fragment gets its own view pool rather than sharing recycled views.
        storyAdapter?.recycledViewPool = RecyclerView.RecycledViewPool()

        itemsRecyclerView?.addItemDecoration(
            SpacingDecoration(
                SnippetSpacingHelper(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
                    storyAdapter!!
                )
            )
        )

        itemsRecyclerView?.adapter = storyAdapter
    }

    private fun setupTapViews() {
        leftTapView?.setOnLongClickListener(longClickListener)
        leftTapView?.setOnTouchListener(touchListener)

        rightTapView?.setOnLongClickListener(longClickListener)
        rightTapView?.setOnTouchListener(touchListener)
    }

    private val longClickListener = StoryLongClickListener(this)

    /**
     * Passing the event to the view first keeps its own click and long-click handling working,
     * since this listener returns false.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        v?.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Resume animation on touch release if it was paused
                if (isPausedByTouch) {
                    // Only a paused animator is resumed; the flag is cleared either way, so a
                    // later release does nothing until a new touch pause sets it again.
                    if (progressAnimator?.isPaused == true) {
                        progressAnimator?.resume()
                    }
                    isPausedByTouch = false
                }
            }
        }
        false // Return false to allow the event to propagate further
    }

    fun bindStory(data: ZStoryType1Data?, shouldStartTimer: Boolean) {
        data ?: return

        // Skips binding while the host activity is finishing, which can happen when the coroutine
        // finishes late.
        if (activity?.isFinishing == true) return

        // Example: with 5 stories, position 4 marks the story watched, and positions 0 to 3 do
        // not.
        if (currentPosition == (storyListData?.stories?.size
                ?: 0) - 1
        ) { // reaching the last page marks the story as watched
            markStoryWatched()
        }

        val currentItemPosition = currentPosition
        if (shouldStartTimer) {
            // With no bar child at this index, no animator is made and the page is bound without a
            // timer.
            progressContainer?.getChildAt(currentItemPosition)?.let { progressView ->
                progressAnimator?.cancel()
                progressAnimator = ObjectAnimator.ofInt(progressView, "progress", 0, 1000000)
                // Seconds are turned into milliseconds, so a duration of 5 runs for 5000 ms.
                progressAnimator?.duration = (currentStoryData?.duration ?: 0L) * 1000.toLong()
                // The bar fills slowly at first and faster toward its end.
                progressAnimator?.interpolator = AccelerateInterpolator()

                progressAnimator?.addListener(ZStoryAnimationListener(this, progressView))

                // Starting is posted to the bar's message queue, so the animator starts after the
                // work already queued there, such as a pending layout.
                if (shouldPostProgress) progressView.post {
                    progressAnimator?.start()
                }
            }
        }

        // Update UI
        containerLayout?.background = context?.let { ctx ->
            data.gradient?.let { gradient ->
                gradient.createBackgroundDrawable(ctx)
            }
        }

        ViewUtils2.setImageData(profileImageView, data.image)
        leftIconView?.text = ResourceUtils.getString(R.string.icon_font_double_quote_up)
        ViewUtils2.setTextData(
            titleTextView, TextData3.TextDataFactory.fromTextModel(
                type = 37, textModel = data.title, color = R.color.sushi_white
            )
        )

        ViewUtils2.setTextData(
            subtitleTextView, TextData3.TextDataFactory.fromTextModel(
                type = 23, textModel = data.subtitle1, color = R.color.color_white_trans_forty
            )
        )

        ViewUtils2.setTextData(
            descriptionTextView,
            TextData3.TextDataFactory.fromTextModel(
                type = 25, textModel = data.subtitle2, color = R.color.sushi_white
            )
        )

        ViewUtils2.setTextData(
            bottomTextView, TextData3.TextDataFactory.fromTextModel(
                type = 32,
                textModel = data.footer
            )
        )

        // Items are replaced only when both values are non-null; otherwise the list keeps what it
        // showed before.
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { data.bottomSnippetItems }?.let {
            storyAdapter?.replaceItems(it)
        }

        // The click listeners are set again on each bind, replacing the ones from the previous
        // bind.
        leftTapView?.setOnClickListener { onLeftClick() }
        rightTapView?.setOnClickListener { onRightClick() }
    }


    private fun onLeftClick() {
    }

    private fun onRightClick() {
    }

    override fun onStoryStarted() {
        // Stop the ongoing animator if it's running
        if (progressAnimator?.isRunning == true) {
            // The flag is set before cancel because cancel delivers the end callback at once, and
            // that callback must already see the stop.
            wasAnimatingBeforeStop = true // Mark that we were animating before stop
            progressAnimator?.cancel() // Cancel animator to clear remaining time
        }
    }

    override fun onPlaybackStateChanged(isPlaying: Boolean) {
        // Resuming rebinds the current page with the timer on, so its bar starts again from 0
        // rather than from where it stopped.
        if (isPlaying) {
            storyListData?.let {
                storyListData = it
                coroutineScope.launch(Dispatchers.IO) {
                    val storyData = it.stories?.getOrNull(currentPosition)?.storyPageData as? ZStoryType1Data
                    withContext(Dispatchers.Main) {
                        bindStory(storyData, true)
                    }
                }
            }
        } else {
            // Pausing goes through the same cancel path as a stop, so it keeps no paused animator
            // to resume.
            onStoryStarted()
        }
    }


    override fun onDismiss() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any bind still pending on coroutineScope after the fragment is
        // gone.
        job.cancel()
    }

    /**
     * The supervisor job keeps one failed bind coroutine from cancelling the others in the same
     * scope.
     */
    private val job =
        kotlinx.coroutines.SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        private const val INITIAL_POSITION = 0
    }
}
