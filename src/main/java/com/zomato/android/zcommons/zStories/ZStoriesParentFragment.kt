/*
 * Hosts a full-screen story viewer. It reads a piggyback payload and an optional vibes list from
 * its arguments. It then either mounts a vertical type 4 child directly, or builds a
 * LockdownStoriesViewModel, fetches the story collection and picks a child fragment from the type
 * of the first story's data. Fetch results go through handleApiResult, which switches between the
 * shimmer, retry and child container views and adds the chosen child to childFragmentContainer.
 * Navigation, autoplay, index and swipe calls from the child are passed to a StoryViewCallbacks
 * listener found in onAttach, while data calls go to the view model's repository.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieCompositionFactory
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.android.zcommons.zStories.db.ZStoryEntity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.NetworkResource.Status
import com.zomato.lifecycle.observeWithLifecycle
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.VideoPrefetchUtils

import java.io.Serializable

/**
 * Implements StoryActionListener2 so child story fragments can call back into it; most of those
 * calls are passed on rather than handled here.
 */
class ZStoriesParentFragment :
    BaseCommonsKitFragment(),
    StoryActionListener2 {

    /**
     * Registered in onAttach and unregistered in onDetach; an activity started through it resumes
     * the type 4 story when its result arrives.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Results do not come back from this call: getStory is invoked only when storyId is non-null,
     * and its outcome arrives through collectionsLiveData into handleApiResult.
     */
    fun loadStories() {
        // Example: a storyId of "" with an empty postBackParams and a null deeplinkParamsMap takes
        // the error branch, while an empty storyId with non-empty postBackParams goes on to the
        // fetch with that empty id.
        if (lockdownData == null || (
                lockdownData?.storyId?.isEmpty() == true &&
                    lockdownData?.postBackParams?.isEmpty() == true &&
                    lockdownData?.deeplinkParamsMap == null
                )
        ) {
            retryContainer?.visibility = View.VISIBLE
            errorText?.text = ResourceUtils.getString(R.string.oops_something_went_wrong)
            return
        }
        // Hides the child and retry views before the fetch so only the shimmer shows while
        // loading.
        childFragmentContainer?.visibility = View.GONE
        type3Shimmer?.visibility = View.VISIBLE
        retryContainer?.visibility = View.GONE
        lockdownData?.let { data ->
            data.storyId?.let {
                presenter?.getStory(
                    it,
                    postBackParams = data.postBackParams,
                    deeplinkParamsMap = data.deeplinkParamsMap,
                    apiCallActionData = data.apiCallActionData
                )
            }
        }
    }

    private var retryButton: ZButton? = null
    private var retryContainer: LinearLayout? = null

    private var topRightCloseIcon: ZIconFontTextView? = null

    private var type3Shimmer: ConstraintLayout? = null

    private var errorText: ZTextView? = null

    /**
     * Created in onViewCreated only on the non-vertical path; on the vertical path it stays null,
     * so the repository callbacks below return null or do nothing.
     */
    var presenter: LockdownStoriesViewModel? = null

    private var lockdownData: ZStoryPiggybackData? = null

    /**
     * Read from the arguments; its orientation chooses the path in onViewCreated, and its first
     * entry supplies getParentStoryId.
     */
    var vibesList: ZVibesList? = null

    /**
     * The child currently added to childFragmentContainer; setUserVisibleHint, onDismiss and
     * onDestroy reach it through StoryActionListener casts.
     */
    var childFragment: Fragment? = null

    /**
     * Holds the last visibility hint while there is no child that is a StoryActionListener; when a
     * child is created it is passed on as its start flag, with null read as false.
     */
    private var shouldStartTimer: Boolean? = null

    private var topRightCloseIconLl: ZIconFontTextView? = null

    /**
     * The parent fragment, or failing that the host context, when it implements
     * StoryViewCallbacks; otherwise null, and every forwarded call becomes a no-op.
     */
    private var listener: StoryViewCallbacks? = null

    private var childFragmentContainer: FrameLayout? = null

    /**
     * Wall-clock millis at which the current viewing span began; trackEvent reports the time
     * elapsed since then.
     */
    private var startTime: Long = 0

    /**
     * Returns the view model as the bottom sheet host, so this is null until onViewCreated builds
     * it and stays null on the vertical path.
     */
    override fun getActionListener(): BottomSheetHost? {
        return presenter
    }

    /**
     * A vertical vibes list is shown in a type 4 story; otherwise the stories are fetched
     * and shown in the fragment that matches their type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the viewing span measured by trackEvent.
        startTime = System.currentTimeMillis()
        childFragmentContainer = view.findViewById(R.id.childFragmentContainer)
        errorText = view.findViewById(R.id.errorText)
        retryButton = view.findViewById(R.id.retryButton)
        retryContainer = view.findViewById(R.id.retryContainer)
        type3Shimmer = view.findViewById(R.id.type_3_shimmer)
        // type 4 shimmer, looked up but not used here
        val type4Shimmer = view.findViewById<ViewGroup>(R.id.type_4_shimmer)
        topRightCloseIcon = view.findViewById(R.id.top_right_close_icon)
        topRightCloseIconLl = view.findViewById(R.id.top_right_close_icon_ll)
        val fl_loader = view.findViewById<FrameLayout>(R.id.fl_loader)
        // Both arguments are read with the untyped Bundle.get and a safe cast, so a missing or
        // mistyped value becomes null instead of throwing.
        @Suppress("DEPRECATION")
        lockdownData = arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData
        @Suppress("DEPRECATION")
        vibesList = arguments?.get("vibes_list") as? ZVibesList
        // Only the exact string "vertical" takes the type 4 path; any other orientation, or no
        // vibes list, goes on to the fetch.
        if (vibesList?.orientation == "vertical") {
            // Stops when the fragment is not added or its activity is finishing or destroyed, so
            // no child transaction is started on a host that is going away.
            val safeActivity = (if (isAdded) this else null)?.activity
            if (safeActivity == null || safeActivity.isFinishing || safeActivity.isDestroyed) return
            // The type 4 child is shown without this fragment's close icon.
            topRightCloseIconLl?.visibility = View.GONE
            vibesList?.vibesList?.let {
                childFragmentContainer?.visibility = View.VISIBLE
                if (isAdded) {
                    childFragment = ZStoryFragmentType4()
                    val bundle = Bundle()
                    // The child gets a new ZVibesList built from the entries alone, not the
                    // argument object itself.
                    bundle.putSerializable(
                        "z_story_type_4_data",
                        ZVibesList(vibesList = it)
                    )
                    childFragment?.arguments = bundle
                    childFragmentManager.beginTransaction().run {
                        add(R.id.childFragmentContainer, childFragment!!, TAG)
                        commit()
                    }
                }
            }
        } else {
            // With no context there is nothing to open the stories database from, so the host
            // activity is finished instead of building the view model.
            if (context == null) {
                activity?.finish()
            }
            context?.let {
                // The view model gets its own repository, built from the commons-kit tag, a data
                // fetcher and the stories DAO, and reads the piggyback payload from the arguments
                // again.
                @Suppress("DEPRECATION")
                presenter = LockdownStoriesViewModel(
                    ZStoriesRepositoryImpl(
                        commonsKitTag,
                        ZStoriesDataFetcher(),
                        ZStoriesDb.getInstance(it).getZStoriesDao()
                    ),
                    arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData
                )
            } ?: run {
                activity?.finish()
            }
            // Delivery is tied to the view lifecycle owner, not the fragment, and every emission
            // is handled by handleApiResult.
            presenter?.collectionsLiveData?.observeWithLifecycle(viewLifecycleOwner, Observer {
                handleApiResult(it)
            })

            loadStories()

            // Retry runs the same payload check and fetch as the first load.
            retryButton?.setOnClickListener {
                loadStories()
            }
            // Both close icons go through the back dispatcher, so any back callbacks registered by
            // the activity or other fragments still run.
            topRightCloseIconLl?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            topRightCloseIcon?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Calls play on the type 4 child's video and resumes its progress animator only when that
     * animator is paused; does nothing for a child of another type or no child.
     */
    fun resumeType4Story() {
        val fragment = childFragment as? ZStoryFragmentType4
        // Playback resumes only if the type 4 child is still started. It is called after
        // returning from a launched activity.
        if (fragment != null && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.videoViewModel?.play()
            if (fragment.progressAnimator?.isPaused == true) {
                fragment.progressAnimator?.resume()
            }
        }
    }

    /**
     * Clears the shimmer, retry view and close icon and keeps the child container shown.
     */
    override fun onStoriesFinished() {
        type3Shimmer?.visibility = View.GONE
        retryContainer?.visibility = View.GONE
        topRightCloseIconLl?.visibility = View.GONE
        childFragmentContainer?.visibility = View.VISIBLE
    }

    override fun getCurrentIndex(): Int? {
        return listener?.getCurrentIndex()
    }

    /**
     * Passes straight to the repository; with no presenter the call does nothing.
     */
    override suspend fun updateStoryView(collectionId: String, storyId: Int) {
        presenter?.repository?.updateStoryView(collectionId, storyId)
    }

    /**
     * Unlike fetchStoryData, nothing from the repository call is returned to the caller.
     */
    override suspend fun fetchStoryTypeData(id: String?) {
        presenter?.run {
            repository.getStoryTypeData(id)
        }
    }

    override suspend fun fetchStoryData(id: String): ZStoryEntity? =
        presenter?.repository?.getStoryData(id)

    override fun setAutoPlay(status: Boolean) {
        listener?.setAutoPlay(status)
    }

    /**
     * Returns the payload's storyId, which a SUCCESS result replaces with the response's
     * parentStoryId.
     */
    override fun getStoryType(): String? = lockdownData?.storyId

    override fun trackEvent(genericTrackingData: BaseTrackingData, counterValue: String) {
        // Sends event6 with var3 as the milliseconds since startTime and var8 as the counter; for
        // example, an event 4500 ms after onResume sends var3 "4500". With no tracker provider
        // nothing is sent.
        AtomicLibUtils.provider?.getTracker()?.track(
            genericTrackingData,
            "event6",
            mapOf("var3" to (System.currentTimeMillis() - startTime).toString(), "var8" to counterValue.toString())
        )
    }

    override fun setAnimationEnabled(enabled: Boolean) {
        listener?.setAnimationEnabled(enabled)
    }

    override fun navigateStory(next: Boolean) {
        listener?.navigateStory(next)
    }

    override fun setCurrentIndex(index: Int) {
        listener?.setCurrentIndex(index)
    }

    /**
     * Yields an id only when the first vibes entry holds type 4 page data; with no vibes list or
     * another type it returns null.
     */
    override fun getParentStoryId(): String? =
        (vibesList?.vibesList?.getOrNull(0)?.storyPageData as? ZStoryType4Data)?.id

    override fun updateSwipeProgress(data: SwipeUpContainerData, id: Int, progress: Float) {
        listener?.updateSwipeProgress(data, id, progress)
    }

    /**
     * Switches to the error state: hides the shimmer and child, and shows the close icon and the
     * retry container with a generic message.
     */
    override fun pauseStory() {
        type3Shimmer?.visibility = View.GONE
        childFragmentContainer?.visibility = View.GONE
        topRightCloseIconLl?.visibility = View.VISIBLE
        retryContainer?.visibility = View.VISIBLE
        errorText?.text = ResourceUtils.getString(R.string.something_went_wrong_generic)
    }

    /**
     * Restarts the viewing span so the next tracked event is measured from here.
     */
    override fun resumeStory() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Calls onStoryStarted on a StoryActionListener child, then clears the view, data and listener
     * references held by this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (childFragment as? StoryActionListener)?.onStoryStarted()

        presenter = null
        lockdownData = null
        childFragment = null
        shouldStartTimer = null
        childFragmentContainer = null

        errorText = null
        retryButton = null
        retryContainer = null
        type3Shimmer = null

        topRightCloseIcon = null
        topRightCloseIconLl = null
        listener = null
        vibesList = null
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground restarts the viewing span.
        startTime = System.currentTimeMillis()
    }

    /**
     * Ignores a null result, or one that arrives while the fragment is detached or its activity is
     * finishing or destroyed. When system animations are off and the payload asks for it, the
     * accessibility dialog replaces any view change; otherwise the status picks the shown state.
     */
    fun handleApiResult(result: NetworkResource<ZStoryTypePiggybackData>?) {
        result ?: return
        val safeContext = (if (isAdded) this else null)?.activity
        if (safeContext == null || safeContext.isFinishing || safeContext.isDestroyed) return
        // Stays null if reading the setting throws, which skips the dialog check; a missing
        // setting reads as 1.0.
        var animator: Float? = null
        try {
            animator = Settings.System.getFloat(
                safeContext.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f
            )
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
        }
        // Example: a scale of 0 with shouldShowAnimationSettings true shows the dialog and returns
        // with the views unchanged; a scale of 0.5, or a false flag, carries on to the status
        // switch.
        if (animator == 0f &&
            result.data?.shouldShowAnimationSettings == true
        ) {
            showAccessibilityDialog(safeContext)
            return
        }
        when (result.status) {
            Status.SUCCESS -> {
                // The listener gets the payload before any child is built. Replacing storyId with
                // parentStoryId means a later retry and getStoryType use the parent id.
                result.data?.let { listener?.showStories(it) }
                lockdownData?.storyId = result.data?.parentStoryId

                type3Shimmer?.visibility = View.GONE
                retryContainer?.visibility = View.GONE
                topRightCloseIconLl?.visibility = View.VISIBLE
                childFragmentContainer?.visibility = View.VISIBLE

                val mZStoryTypePiggybackData = result.data
                // A payload marked for the common story goes entirely into one
                // ZStoryParentFragmentWithViewPager and returns before the per-type branches
                // below.
                if (mZStoryTypePiggybackData?.shouldUseCommonStory == true) {
                    // Checks the host again right before starting the child transaction.
                    val localActivity = (if (isAdded) this else null)?.activity
                    if (localActivity == null || localActivity.isFinishing || localActivity.isDestroyed) return
                    val fm = childFragmentManager
                    fm.beginTransaction().run {
                        childFragment = ZStoryParentFragmentWithViewPager().apply {
                            arguments = Bundle().apply {
                                putSerializable("lockdown_piggy_back_data", result.data as Serializable?)
                            }
                        }
                        // Warm up the lottie and image caches of the stories in the pager
                        try {
                            // Only type 2, 5 and 6 stories are warmed; other types are skipped.
                            // Any throwable while warming is logged and the child is still added.
                            mZStoryTypePiggybackData.stories?.forEach { story ->
                                when (story.storyPageData) {
                                    is ZStoryType2Data -> {
                                        // Type 2 media content may be a Lottie animation or an
                                        // image; whichever cast succeeds has its url preloaded.
                                        val zStoryType2Data = story.storyPageData as? ZStoryType2Data
                                        val media = zStoryType2Data?.media
                                        val animationData = media?.content as? AnimationData
                                        animationData?.url?.let {
                                            LottieCompositionFactory.fromUrl(ResourceUtils.appContext, it)
                                        }
                                        val imageData = media?.content as? ImageData2
                                        imageData?.url?.let {
                                            ZStoryRegistryHolder.showImage(
                                                path = it,
                                                callback = null
                                            )
                                        }
                                    }

                                    is ZStoryType5Data -> {
                                        // lottieTask is null when there is no animation url, and
                                        // only then is the static background image preloaded.
                                        val lottieTask = (story.storyPageData as ZStoryType5Data).bgImage?.animation?.url?.let {
                                            LottieCompositionFactory.fromUrl(ResourceUtils.appContext, it)
                                        }
                                        if (lottieTask == null) {
                                            (story.storyPageData as ZStoryType5Data).bgImage?.url?.let { imageUrl ->
                                                ZStoryRegistryHolder.showImage(
                                                    path = imageUrl,
                                                    callback = null
                                                )
                                            }
                                        }
                                    }

                                    is ZStoryType6Data -> {
                                        (story.storyPageData as ZStoryType6Data).parallaxImageLayers?.forEach { layer ->
                                            layer.image?.url?.let { imageUrl ->
                                                ZStoryRegistryHolder.showImage(
                                                    path = imageUrl,
                                                    callback = null
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                        }

                        // Added and committed inside the transaction opened above, once warming
                        // has finished.
                        childFragment?.let {
                            add(R.id.childFragmentContainer, it, TAG)
                            commit()
                        }
                    }
                    return
                }

                // Otherwise the child is chosen from the first story alone; no stories, or a first
                // story of another type, adds no child.
                val firstStoryData = mZStoryTypePiggybackData?.stories?.getOrNull(0)?.storyPageData
                when (firstStoryData) {
                    is ZStoryType1Data -> {
                        val transaction = childFragmentManager.beginTransaction()
                        childFragment = ZStoryFragmentType1().apply {
                            arguments = Bundle().apply {
                                putSerializable("zstory_type_1_data", result.data as Serializable?)
                                // The start flag comes from a visibility hint received before any
                                // child existed; null becomes false.
                                putBoolean("should_start_timer", shouldStartTimer ?: false)
                            }
                        }
                        transaction.add(R.id.childFragmentContainer, childFragment!!, TAG)
                        transaction.commit()
                    }

                    is ZStoryType2Data -> {
                        // Shows this fragment's close icon only when the story's top container has
                        // no right icon button, so the two are not shown together.
                        topRightCloseIconLl?.visibility =
                            if (firstStoryData.topContainer?.rightIconButton == null) View.VISIBLE else View.GONE
                        val transaction = childFragmentManager.beginTransaction()
                        childFragment = ZStoryFragmentType2().apply {
                            arguments = Bundle().apply {
                                putSerializable("zstory_type_2_data", result.data as Serializable?)
                                putBoolean("should_start_timer", shouldStartTimer ?: false)
                            }
                        }
                        transaction.add(R.id.childFragmentContainer, childFragment!!, TAG)
                        transaction.commit()
                    }

                    is ZStoryType3Data -> {
                        val transaction = childFragmentManager.beginTransaction()
                        childFragment = ZStoryFragmentType3().apply {
                            arguments = Bundle().apply {
                                putSerializable("zstory_type_3_data", result.data as Serializable?)
                                // The type 3 child takes the same stored flag, under the key
                                // show_video.
                                putBoolean("show_video", shouldStartTimer ?: false)
                            }
                        }
                        // Pre-cache the videos of all type 3 stories
                        val videoUrls = ArrayList<String>()
                        // Collects the url of each type 3 story whose media content is network
                        // video, skipping other stories, and hands the list to prefetch before the
                        // child is added.
                        mZStoryTypePiggybackData?.stories!!.forEach { story ->
                            val videoData = (story.storyPageData as? ZStoryType3Data)?.media?.content as? NetworkVideoData
                            videoData?.url?.let { videoUrls.add(it) }
                        }
                        VideoPrefetchUtils.prefetchVideos(videoUrls)
                        transaction.add(R.id.childFragmentContainer, childFragment!!, TAG)
                        transaction.commit()
                    }
                }
            }

            // While loading, only the shimmer is visible, with the close icon hidden too.
            Status.LOADING -> {
                childFragmentContainer?.visibility = View.GONE
                type3Shimmer?.visibility = View.VISIBLE
                retryContainer?.visibility = View.GONE
                topRightCloseIconLl?.visibility = View.GONE
            }

            // An error shows the retry container with the result's message, and the close icon so
            // the user can leave.
            Status.ERROR -> {
                childFragmentContainer?.visibility = View.GONE
                type3Shimmer?.visibility = View.GONE
                topRightCloseIconLl?.visibility = View.VISIBLE
                retryContainer?.visibility = View.VISIBLE
                errorText?.text = result.message
            }

            else -> {}
        }
    }

    /**
     * Builds the dialog from the builder's bundle and click listener, with
     * AccessibilityDialogListener holding the activity and this fragment. It is shown through the
     * activity's fragment manager rather than this fragment's child manager.
     */
    private fun showAccessibilityDialog(safeContext: FragmentActivity?) {
        safeContext?.run {
            val builder = ZCustomAlertDialog.Builder(this)
            builder.apply {
                messageText = ResourceUtils.getString(R.string.remove_animation_rationale)
                posText = ResourceUtils.getString(R.string.open)
                negText = ResourceUtils.getString(R.string.drawer_close)
                clickListener = AccessibilityDialogListener(
                    this@run,
                    this@ZStoriesParentFragment
                )
            }
            val dialog = ZCustomAlertDialog()
            dialog.clickListener = builder.clickListener
            dialog.arguments = builder.bundle
            // STYLE_NO_TITLE with theme 0 keeps the default dialog theme without a title bar.
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            supportFragmentManager.run {
                dialog.show(this, "ZCustomAlertDialog")
            }
        }
    }

    /**
     * A parent fragment takes priority over the activity as the callbacks target. The launcher is
     * registered here because the Activity Result API requires registration before the fragment is
     * created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment ?: context) as? StoryViewCallbacks
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                resumeType4Story()
            }
    }

    /**
     * Unregistering here lets a later onAttach register a new launcher.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        activityResultLauncher?.unregister()
        activityResultLauncher = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_lockdown_stories, container, false)

    companion object {
        // The tag given to each child added to childFragmentContainer.
        const val TAG = "FullPageStoriesParentFragment"
    }

    /**
     * Passes dismissal on only when the child implements StoryActionListener.
     */
    override fun onDismiss() {
        (childFragment as? StoryActionListener)?.onDismiss()
    }

    /**
     * Restarts the viewing span when shown and forwards the hint to the child. A
     * StoryActionListener child also gets onPlaybackStateChanged and the stored flag is cleared;
     * otherwise the hint is kept. Example: true arriving before the fetch returns makes a later
     * type 1 child start with should_start_timer true.
     */
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            startTime = System.currentTimeMillis()
        }

        childFragment?.setUserVisibleHint(isVisibleToUser)

        (childFragment as? StoryActionListener)?.let {
            it.onPlaybackStateChanged(isVisibleToUser)
            shouldStartTimer = null
        } ?: run {
            shouldStartTimer = isVisibleToUser
        }
    }
}
