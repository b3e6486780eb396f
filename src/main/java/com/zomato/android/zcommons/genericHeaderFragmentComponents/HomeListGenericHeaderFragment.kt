/*
 * Shows a list of snippets from a GenericHeaderViewModel inside a collapsing-header screen with a
 * loading overlay, a bottom button and swipe-to-refresh. The view model is built lazily from an
 * optional GenericFragmentConfig argument, together with a repository and a SnippetActionForwarder
 * that calls back into onScrollToItem. Once the stub view is inflated, onStubViewCreated looks up
 * the views, attaches two separate adapters, observes five LiveData streams through handler
 * objects bound to this fragment, and starts a refresh. eventListener is subscribed to the
 * swipe-refresh event bus topic there and unsubscribed in onDestroy.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.zeus.data.TabChangeObserver
import com.zeus.data.dataStreams.ChangeDispatcher
import com.zeus.data.dataStreams.ChangeObserver
import com.zeus.domain.ObserverDispatcher
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.databinding.SwipeRefreshListBinding
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.EventConstants
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LiveDataObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig2
import com.zomato.ui.atomiclib.data.StatusBarHandler
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZImageViewItemVR
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType24VR
import java.lang.ref.WeakReference

/**
 * Open so that subclasses can override setupItemDecoration and onPostSetup, which
 * onStubViewCreated calls before the main list gets its adapter.
 */
open class HomeListGenericHeaderFragment :
    BaseCommonsKitLazyStubFragment(), AutoScrollCallback  {
    var rootLayout: CoordinatorLayout? = null
    @JvmField
    var overlay: BaseNitroOverlay<NitroOverlayData?>? = null
    var backArrow: ZIconFontTextView? = null
    /**
     * The fragment's binding cast to SwipeRefreshListBinding; it stays null if the binding is of
     * another type, and then every binding5 step is skipped.
     */
    var binding5: SwipeRefreshListBinding? = null

    /**
     * Reading headerAdapter here forces its lazy creation, and so the view model's, if neither
     * exists yet.
     */
    open fun setupItemDecoration() {
        recyclerView?.addItemDecoration(SpacingDecoration(SnippetsSpacingHelper(adapter = headerAdapter)))
    }
    /**
     * Runs after the main list's layout manager and decoration are set, but before its adapter is
     * attached.
     */
    open fun onPostSetup()
    {}

    // Listener registered on the EventBus until the fragment is destroyed
    val eventListener = HomeListObserver(this, 0)
    /**
     * The same instance is passed to TimerSnippetType2VR by createSnippetAdapter, and
     * onStubViewCreated hooks it to the view lifecycle.
     */
    internal val lifecycleObserver: ZLifecycleObserver = ZLifecycleObserver()

    /** The page's view model (viewModel), for the retry and header handlers. */
    fun getHeaderViewModel(): GenericHeaderViewModel = viewModel

    /**
     * Lazy, so arguments and the activity are read only on first access; requireActivity throws if
     * the fragment is not attached by then. Because ViewModelProvider is scoped to this fragment,
     * the factory is used only when no instance is stored yet.
     */
    val viewModel: GenericHeaderViewModel by lazy {
        // A missing argument, or one that is not a GenericFragmentConfig, yields null, and the
        // repository is then built with no action data.
        val arg = arguments
            ?.getSerializable("api_action_data")
            ?.let { it as? GenericFragmentConfig }
            ?.apiCallActionData

        val repo = if (arg != null) HomeListGenericRepoImpl(arg) else HomeListGenericRepoImpl()
        val actionForwarder = SnippetActionForwarder(
            commonsTag,
            requireActivity(),
            "key_interaction_source_generic_cart",
            autoScrollCallback = this@HomeListGenericHeaderFragment
        )

        val factory = GenericHeaderViewModel.ViewModelFactory(repo, actionForwarder,HomeListGenericSnippetCurator())
        ViewModelProvider(this@HomeListGenericHeaderFragment, factory)[GenericHeaderViewModel::class.java]
    }
    /**
     * Read once when the fragment is constructed; onScrollToItem uses it as the scroll offset in
     * pixels.
     */
    val headerImageSize = ResourceUtils.getDimensionPixelOffset(R.dimen.size70)

    /**
     * Each createSnippetAdapter call builds a new ItemAdapter, so this adapter and snippetAdapter
     * share no items.
     */
    val headerAdapter: ItemAdapter by lazy {
        createSnippetAdapter(this)
    }

    /** The adapter of the main list ([recyclerView]): the header adapter, under the name subclasses use. */
    val adapter: ItemAdapter
        get() = headerAdapter
    val snippetAdapter: ItemAdapter by lazy {
        createSnippetAdapter(this)
    }


    /**
     * Finds the first Identifiable item in homeListData whose id matches. For ids [a, b, c] and
     * actionData.id b, the index is 1: the app bar collapses and item 1 is placed headerImageSize
     * pixels from the top. When nothing matches, indexOfFirst gives -1, takeIf turns it into null
     * and nothing scrolls; null data does the same.
     */
    override fun onScrollToItem(actionData: ScrollToItemActionData) {
        val snippetItem = viewModel.homeListData.value?.data

        val positionToScroll: Int? = snippetItem?.indexOfFirst { item ->
            item is Identifiable && item.id == actionData.id
        }?.takeIf { it >= 0 }

        // Scrolls only when the layout manager is a SpanLayoutConfigGridLayoutManager, which
        // onStubViewCreated installs.
        positionToScroll?.let { index ->
            headerAppBar?.setExpanded(false)
            (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollToPositionWithOffset(
                index,
                headerImageSize
            )
        }
    }


    var nitroOverlay: BaseNitroOverlay<NitroOverlayData?>? = null
    var headerAppBar: AppBarLayout? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var collapseOverlayView: View? = null
    var collapsingRootView: View? = null
    var collapsedTitle: ZTextView? = null
    /**
     * A lambda, so visibility is read when it is called; it is also true while collapsedTitle is
     * null.
     */
    val isTitleHidden : () -> Boolean = { collapsedTitle?.visibility != View.VISIBLE }

    override fun getStubLayoutId(): Int = R.layout.fragment_home_list_generic_header
    /**
     * Uses the default status bar when the collapsed title is visible and the header config
     * otherwise; if no parent StatusBarHandler is found, nothing changes.
     */
    override fun onStubReady() {
        if (!isTitleHidden.invoke()) {
            getFromParent(StatusBarHandler::class.java)?.configureDefaultStatusBar(
                StatusBarConfig2.DEFAULT,
                activity
            )
        } else {
            getFromParent(StatusBarHandler::class.java)?.configureStatusBar(
                StatusBarConfig2.headerStatusBarConfig,
                activity
            )
        }
    }


    override fun getCommonsTagReceiver(): BottomSheetHost? = null

    override fun createBinding(view: View): ViewBinding =
        SwipeRefreshListBinding.bind(view)

    /**
     * The view lookups must come first, because every later step reaches the views through these
     * fields.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomButton = view.findViewById(R.id.bottomButton)
        headerAppBar = view.findViewById(R.id.header_root)
        nitroOverlay = view.findViewById(R.id.homeNitroOverlay)
        recyclerView = view.findViewById(R.id.homeRecyclerView)
        rootLayout = view.findViewById(R.id.root)
        collapseOverlayView = view.findViewById(R.id.collapse_overlay_view)
        collapsedTitle = view.findViewById(R.id.collapsed_title)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        collapsingRootView = view.findViewById(R.id.collapsing_root)
        binding5 = binding as? SwipeRefreshListBinding
        // The collapsing area starts hidden.
        collapsingRootView?.visibility = View.GONE
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                interaction = AdapterItemProvider(this@HomeListGenericHeaderFragment)
            ).apply {
                // Returns the children to the recycled view pool when the list is detached from
                // its window.
                recycleChildrenOnDetach = true
            }
        setupItemDecoration()
        onPostSetup()

        // Attached only after setupItemDecoration and onPostSetup, so overrides of those hooks run
        // before any items bind.
        recyclerView?.adapter = headerAdapter
        // The binding's list is a second list with its own adapter, layout manager and spacing.
        binding5?.recyclerView?.adapter = snippetAdapter
        binding5?.recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                interaction = LazyAdapterItemProvider(this@HomeListGenericHeaderFragment)
            ).apply {
                recycleChildrenOnDetach = true
            }
        // Tells RecyclerView that adapter content changes do not change the list's own size.
        binding5?.recyclerView?.setHasFixedSize(true)
        binding5?.recyclerView?.addItemDecoration(
            SpacingDecoration(
                HeaderSpacingConfigProvider(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    snippetAdapter
                )
            )
        )
        // Each stream is observed with viewLifecycleOwner, so delivery stops when the view is
        // destroyed; each handler gets this fragment and an integer code.
        LiveDataObserver.observe(
            viewModel.homeListData,
            viewLifecycleOwner,
            HomeListObserver(this@HomeListGenericHeaderFragment, 1)
        )
        LiveDataObserver.observe(
            viewModel.snippetsData,
            viewLifecycleOwner,
            ObserverDispatcher(this@HomeListGenericHeaderFragment,2)
        )
        LiveDataObserver.observe(
            viewModel.filteredData,
            viewLifecycleOwner,
            ChangeDispatcher(14, ButtonDataHandler(this@HomeListGenericHeaderFragment))
        )
        LiveDataObserver.observe(
            viewModel.errorLiveData,
            viewLifecycleOwner,
            ChangeObserver(15, BottomButtonContainerHandler(this@HomeListGenericHeaderFragment))
        )
        LiveDataObserver.observe(
            viewModel.groupedData,
            viewLifecycleOwner,
            TabChangeObserver(20, BackgroundColorHandler(this@HomeListGenericHeaderFragment))
        )
        // The pending flag is set before onTextSelected(null), so that call already sees it set.
        viewModel.isRefreshPending = true
        viewModel.onTextSelected(null)
        // Aliased so that setOverlayType, which works on overlay, reaches the view.
        overlay = nitroOverlay
        overlay?.run {
            val overlayData = NitroOverlayData().apply {
                bottomOffset = 2
                backgroundColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                // Fixed overlay layout values, set before setItem hands the data to the overlay.
                spanCount = 5
                topOffset = 1
            }
            setItem(overlayData)
        }
        overlay?.run {
            setOverlayClickInterface(
                CallbackDispatcher2(this@HomeListGenericHeaderFragment, 10)
            )
        }
        bottomButton?.apply {
            setOnClickListener(HomeListClickListener(this@HomeListGenericHeaderFragment, 0))
        }
        binding5?.swipeRefreshInnerLayout?.setOnRefreshListener(
            CallbackDispatcher(this@HomeListGenericHeaderFragment, 15)
        )
        // When arguments or the key are missing this is false, so the back arrow keeps its layout
        // state and the empty icon is hidden.
        val fetchFromBundle = arguments?.getBoolean("should_show_back_arrow") ?: false
        if (fetchFromBundle) {
            backArrow?.visibility = View.VISIBLE
            backArrow?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            backArrow?.setOnClickListener(HomeListClickListener(this@HomeListGenericHeaderFragment, 1))

            binding5?.emptyIcon?.visibility = View.VISIBLE
            binding5?.emptyIcon?.setOnClickListener(ClickActionHandler(this@HomeListGenericHeaderFragment, 29))
        } else {
            binding5?.emptyIcon?.visibility = View.GONE
        }
        // INVISIBLE hides the app bar but keeps its layout space, unlike GONE.
        headerAppBar?.visibility = View.INVISIBLE
        // The matching unsubscribe is in onDestroy.
        EventBus.instance.subscribe(EventConstants.SWIPE_REFRESH_ORDER_LIST_ACTION_EVENT, eventListener)
        // Add as WeakReference lifecycle observer
        val lifecycle = viewLifecycleOwner.lifecycle
        // A weak reference, so the observer does not keep the view lifecycle reachable.
        lifecycleObserver.lifecycle = WeakReference(lifecycle)
        // Adding the observer last means it starts receiving lifecycle events only after all the
        // view setup above is done.
        lifecycle.addObserver(lifecycleObserver)

    }

    override fun onDestroy() {
        val eventBus = EventBus.instance
        // Removed before super.onDestroy, so the bus stops calling this fragment's listener.
        eventBus.unsubscribe(EventConstants.SWIPE_REFRESH_ORDER_LIST_ACTION_EVENT, eventListener)
        super.onDestroy()
    }

    companion object {
        /** Read by the app's change dispatcher as a marker of this screen; the value itself is unused. */
        const val INTER_COORD: Int = 0

        /**
         * Adds four renderers to the factory's set; the timer renderer gets the fragment's view
         * model and lifecycleObserver, so it reads the view model on first use.
         */
        @JvmStatic
        fun createSnippetAdapter(fragment: HomeListGenericHeaderFragment): ItemAdapter =
            ItemAdapter(
                SnippetRendererFactory.buildSnippetRenderers(
                    snippetInteractionProvider = fragment.viewModel,
                    extraRenderers = listOf(
                        V2ImageTextSnippetType24VR(),
                        TimerSnippetType2VR(fragment.viewModel, fragment.lifecycleObserver), ZImageViewItemVR(),EmptySnippetVR()
                    )
                )
            )

        @JvmStatic
        fun setOverlayType(fragment: HomeListGenericHeaderFragment, overlayStatus: Int) {
            // overlayType is set only when overlay exists; otherwise overlayStatus is ignored.
            overlayStatus.takeIf { fragment.overlay!=null }?.let {
                fragment.overlay?.overlayType = it
            }
            // The progress bar type is set to 1 on every call that finds an overlay, whatever
            // overlayStatus is.
            fragment.overlay?.setProgressBarType(1)
        }
    }
    /**
     * Assigned from R.id.bottomButton in onStubViewCreated and null until then.
     */
    var bottomButton: ZButton? =null
}
