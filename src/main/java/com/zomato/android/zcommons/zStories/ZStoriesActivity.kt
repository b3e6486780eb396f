package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.zeus.ui.DispatchingClickListener
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.android.zcommons.zStories.data.ZVibesTopContainer
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import kotlinx.coroutines.Job

/**
 * Full-screen vertical pager of story collections. The collections are fetched on start
 * (ZStoriesStateHandler fills the pager); each page is a ZStoriesParentFragment.
 */
class ZStoriesActivity : AppCompatActivity(), ZStoryDataProvider {

    enum class StoryFetchType { INITIAL, CLOCKWISE, ANTI_CLOCKWISE }

    enum class State { INITIAL, RESUMED }

    companion object {
        const val KEY_PIGGYBACK_DATA = "lockdown_piggy_back_data"
        const val KEY_COMMONS_KIT_TAG = "commons_kit_tag"
    }

    val stories = ArrayList<ZStoriesCollectionData>()
    var storyFetchType = StoryFetchType.INITIAL
    var state = State.INITIAL
    var piggybackData: ZStoryTypePiggybackData? = null
    var storyPiggybackData: ZStoryPiggybackData? = null
    var topContainer: ZVibesTopContainer? = null

    var pagerAdapter: ZStoriesPagerAdapter? = null
    var viewPager: ViewPager2? = null
    var contentContainer: View? = null
    var loadingView: View? = null
    val loaderView: View?
        get() = loadingView
    var shimmerView: View? = null
    var placeholderView: View? = null
    var errorView: View? = null
    var errorMessage: TextView? = null
    var retryView: View? = null
    var bottomSheet: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    var shouldExpandOnDrag = false

    var hasMore = false
    var hasPrevious = false
    var skipTracking = false
    var lastPage = 0
    var lastPosition = 0
    var currentPosition = 0
    var wasPageChanged = false
    var progressTimer: Job = Job()
    var advanceTimer: Job = Job()

    /** The stories held, or null before any arrived. */
    val storyList: List<ZStoriesCollectionData>?
        get() = if (stories.isEmpty()) null else stories

    private var repository: ZStoriesRepositoryImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyPiggybackData = intent.getSerializableExtra(KEY_PIGGYBACK_DATA) as? ZStoryPiggybackData
        currentPosition = storyPiggybackData?.currentStoryIndex ?: 0

        val root = FrameLayout(this)
        val pager = ViewPager2(this)
        viewPager = pager
        contentContainer = FrameLayout(this).also {
            it.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
            it.visibility = View.GONE
            root.addView(it, FrameLayout.LayoutParams(MATCH, MATCH))
        }
        loadingView = ProgressBar(this).also {
            root.addView(it, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
        val message = TextView(this).also { errorMessage = it }
        val retry = Button(this).also {
            it.text = ResourceUtils.getString(R.string.retry)
            it.setOnClickListener(DispatchingClickListener(this, 20))
            retryView = it
        }
        errorView = LinearLayout(this).also {
            it.orientation = LinearLayout.VERTICAL
            it.gravity = Gravity.CENTER
            it.addView(message)
            it.addView(retry)
            it.visibility = View.GONE
            root.addView(it, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
        setContentView(root)

        repository = ZStoriesRepositoryImpl(
            intent.getStringExtra(KEY_COMMONS_KIT_TAG).orEmpty(),
            ZStoriesDataFetcher(),
            ZStoriesDb.getInstance(this).getZStoriesDao()
        ).also {
            it.observeStories(lifecycleScope)
            val handler = ZStoriesStateHandler(this)
            it.stories.observe(this, Observer { resource -> handler(resource) })
        }
        fetchStories(StoryFetchType.INITIAL)
    }

    /**
     * Asks for a page of collections; the fetch type tells the state handler where they go.
     */
    fun fetchStories(fetchType: StoryFetchType) {
        storyFetchType = fetchType
        val data = storyPiggybackData
        val requestBody = HashMap<String, Any>()
        data?.deeplinkParamsMap?.forEach { (key, value) -> value?.let { requestBody[key] = it } }
        repository?.postApiCall(data?.storyId, data?.postBackParams, requestBody, data?.apiCallActionData)
    }

    fun setupTopContainer(topContainer: ZVibesTopContainer?) {
        this.topContainer = topContainer
        if (state == State.INITIAL) showInitialState()
    }

    /**
     * Called on each page change: the story at position becomes current, and a page of
     * collections is asked for when the pager reaches either end and the server has more.
     */
    fun updateStoryPage(position: Int) {
        currentPosition = position
        state = State.RESUMED
        if (position >= stories.size - 1 && hasMore) {
            fetchStories(StoryFetchType.CLOCKWISE)
        } else if (position == 0 && hasPrevious) {
            fetchStories(StoryFetchType.ANTI_CLOCKWISE)
        }
    }

    /** Clears the held stories and asks for them again (retry). */
    fun resetState() {
        stories.clear()
        pagerAdapter?.notifyDataSetChanged()
        state = State.INITIAL
        hasMore = false
        hasPrevious = false
        lastPage = 0
        lastPosition = 0
        fetchStories(StoryFetchType.INITIAL)
    }

    fun showInitialState() {
        showState(storyPiggybackData?.currentStoryIndex ?: 0)
    }

    fun showState(position: Int) {
        currentPosition = position
        viewPager?.setCurrentItem(position, false)
    }

    /** The story page on screen, found by the tag FragmentStateAdapter gives its fragments. */
    fun currentStoryListener(): StoryActionListener2? {
        val position = viewPager?.currentItem ?: return null
        val itemId = pagerAdapter?.getItemId(position) ?: return null
        return supportFragmentManager.findFragmentByTag("f$itemId") as? StoryActionListener2
    }

    fun getActionListener(): StoryActionListener2? = currentStoryListener()

    override fun getStoryCount(): Int = stories.size

    override fun getStoryData(position: Int): ZStoryPiggybackData = ZStoryPiggybackData(
        currentStoryIndex = position,
        storyId = stories[position].id,
        postBackParams = storyPiggybackData?.postBackParams,
        deeplinkParamsMap = storyPiggybackData?.deeplinkParamsMap,
        lockDownStoryData = stories[position],
        apiCallActionData = storyPiggybackData?.apiCallActionData
    )

    override fun getStoryTypeData(position: Int): ZVibesList = ZVibesList(stories[position].stories)

    override fun getActiveIndex(): Int = currentPosition
}

private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
