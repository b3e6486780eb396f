/*
 * Shows a filter list inside an expanded bottom sheet and keeps it in step with a
 * V2FiltersViewModel. onCreate reads the init model and the commons tag, and onViewCreated builds
 * the view model, the RecyclerView and its decorations, then subscribes to the view model's
 * LiveData before seeding the header and the first filter items. Observers and the public update
 * methods change the adapter in place, by whole replacement, by position or with payloads. A
 * nested show-more fragment is added to the child back stack under a fixed tag, which
 * handleBackPress looks up so that back first closes that layer and only then the sheet. Opening
 * and closing post FilterSheetClosedEvent on the EventBus with false and true.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.FilterSheetClosedEvent
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.decorations.FilterItemDecoration
import com.zomato.android.zcommons.v2_filters.decorations.FilterItemDecorationWithCompanion
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersViewModel
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.PayloadNotifier
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.utils.applyBottomSheetStyle
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer

/**
 * Dialog fragment that also answers back presses through BackPressHandler; nearly all of its view
 * fields stay null until onViewCreated has found them.
 */
class V2FiltersBottomSheetFragment :
    BaseBottomSheetProviderFragment(),
    BackPressHandler {

    companion object {
        const val DEFAULT_OFFSET = 0

        @JvmStatic
        fun getVisibleHeight(view: View): Int {
            return if (view.visibility == View.VISIBLE) ViewUtils2.run { view.getHeightWithMargins() } else 0
        }
    }

    /**
     * Created once per fragment rather than per view, so onDestroyView must detach it from the old
     * RecyclerView and onViewCreated removes it before adding it again.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast requires the RecyclerView's layout manager to be a
                    // LinearLayoutManager or a subclass of it.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    // Publishes the first visible adapter position only when scrolling settles,
                    // not on every frame; scroll callbacks run on the main thread, so setValue is
                    // allowed.
                    viewModel?.intLiveDataOne?.setValue(firstPosition)
                }
            }
        }

    private var coordinatorLayout: CoordinatorLayout? = null

    private var crossButton: ZIconFontTextView? = null

    private var crossButtonContainer: FrameLayout? = null

    var bottomSheetLayout: LinearLayout? = null

    private var headerContainer: LinearLayout? = null

    private var divider1: View? = null

    private var divider2: View? = null

    private var arrowBack: ZIconFontTextView? = null

    var headerTitle: StaticTextView? = null

    private var dataContainer: ConstraintLayout? = null

    var adapter: ItemAdapter? = null

    var recyclerView: RecyclerView? = null

    var showMoreContainer: FrameLayout? = null

    var applyButton: ZButton? = null

    var clearButton: ZButton? = null

    var buttonLoader: ProgressBar? = null

    var initialized = false

    var viewModel: V2FiltersViewModel? = null

    var commonsTag = ""

    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    private var initModel: V2FiltersBottomSheetInitModel? = null

    /**
     * Saved state is checked before arguments, so a recreated sheet reuses the model it saved
     * under "init_model"; any other type there leaves initModel null, and onViewCreated then
     * closes the sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = savedInstanceState?.getSerializable("init_model")
            ?: arguments?.getSerializable("init_model")
        initModel = if (model is V2FiltersBottomSheetInitModel) {
            model
        } else {
            null
        }
        setStyle(
            STYLE_NORMAL,
            R.style.EditTextBottomSheet
        )

        // The tag from a BaseAppCompactActivity wins over the "KeyCommonsTag" argument; with
        // neither, creation throws and the sheet never opens.
        commonsTag = (activity as? BaseAppCompactActivity)?.commonsTag
            ?: arguments?.getString("KeyCommonsTag")
            ?: throw Exception("tag not registered")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates against a context styled with AppTheme, so the layout's theme attributes
        // resolve the same way whatever theme the host activity uses.
        val themedContext = createThemedContext(R.style.AppTheme, activity)
        val view = View.inflate(
            themedContext,
            R.layout.layout_fragment_v2_filters,
            container
        )
        ViewUtils2.setMarginTop(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            0,
            view
        )
        // Posted so it runs after the view is attached: only then does the parent carry
        // CoordinatorLayout params with a BottomSheetBehavior that can be forced to fully
        // expanded.
        view?.post {
            val behavior = ((view.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            (behavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    /**
     * Replays the last filterItemLiveData value through updateAdapterData when the sheet comes
     * back to the foreground; nothing happens while no value has been set.
     */
    override fun onResume() {
        super.onResume()
        val value = viewModel?.filterItemLiveData?.value
        if (value != null) {
            updateAdapterData(value)
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without an init model no view model can be built, so the sheet closes and every field
        // below stays null.
        if (initModel == null) {
            closeSheet()
            return
        }
        coordinatorLayout = view.findViewById(R.id.filtersV2CoordinatorLayout)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        bottomSheetLayout = view.findViewById(R.id.bottom_sheet_ll)
        headerContainer = view.findViewById(R.id.headerContainer)
        recyclerView = view.findViewById(R.id.recyclerView)
        applyButton = view.findViewById(R.id.filterDialogApplyButton)
        clearButton = view.findViewById(R.id.filterDialogClearButton)
        buttonLoader = view.findViewById(R.id.button_loader)
        divider1 = view.findViewById(R.id.filterDivider1)
        divider2 = view.findViewById(R.id.filterDivider2)
        arrowBack = view.findViewById(R.id.arrow_back)
        headerTitle = view.findViewById(R.id.headerTitle)
        dataContainer = view.findViewById(R.id.dataContainer)
        showMoreContainer = view.findViewById(R.id.showMoreFragmentContainer)
        overlay = view.findViewById(R.id.overlay)
        // The view model is scoped to this fragment through the factory, so it survives
        // configuration changes together with the sheet; activity!! throws if the fragment is
        // detached at this point.
        initModel?.let { initModel ->
            val interactionHandler = SnippetActionForwarder(
                commonsTag,
                activity!!,
                "key_interaction_source_search"
            )
            val factory = V2FiltersViewModel.ViewModelFactory(initModel, interactionHandler, null, V2FiltersRepositoryImpl())
            viewModel = ViewModelProvider(this, factory)[V2FiltersViewModel::class]
        }
        // viewModel!! holds here because the let block above always runs once initModel has passed
        // the null check.
        val snippetRenderers =
            SnippetRendererFactory.buildSnippetRenderers(
                viewModel!!,
                listOf(EmptySnippetVR(), TabSnippetViewRenderer(viewModel))
            )
        adapter = ItemAdapter(snippetRenderers)
        // Uses a 12-column grid; the span each item takes is supplied through
        // V2ItemPositionProvider.
        recyclerView?.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(
                context = requireContext(),
                columnCount = 12,
                interaction = V2ItemPositionProvider(this)
            )
        )

        // With shouldIgnoreDecoration the list loses its padding and gets the plain spacing
        // decoration and no background decoration; otherwise it gets the companion spacing
        // decoration plus the snippet background decoration added below.
        val spacingConfigurationHelper: SpacingConfigurationHelper = if (initModel?.shouldIgnoreDecoration == true) {
            recyclerView?.setPadding(0, 0, 0, 0)
            FilterItemDecoration(adapter = adapter)
        } else {
            FilterItemDecorationWithCompanion(adapter = adapter)
        }
        recyclerView?.addItemDecoration(SpacingDecoration(spacingConfigurationHelper))

        if (initModel?.shouldIgnoreDecoration != true) {
            val backgroundDecoration = SnippetBackgroundDecoration(FiltersBottomSheetSnippetStyler(this))
            recyclerView?.addItemDecoration(backgroundDecoration)
        }
        recyclerView?.setAdapter(adapter)

        setRecyclerVisible(true)

        // Items slide in from the bottom over 450 ms when the list is first laid out.
        recyclerView?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_slide_from_bottom
        ).apply { animation.duration = 450 }

        // Removing before adding keeps a single listener attached even if this method runs again
        // on the same RecyclerView.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        val backgroundColorData = initModel?.bgColor
        // The init model's bgColor is resolved first; the theme's secondary background is used
        // only when that let yields null, for example when there is no context.
        recyclerView?.setBackgroundColor(
            context?.let { ViewUtils2.resolveColor(it, backgroundColorData) }
                ?: com.zomato.ui.atomiclib.utils.getThemeColor(
                    context, ColorToken.COLOR_BACKGROUND_SECONDARY)
        )
        // A tap on the coordinator area around the sheet closes it through closeSheet, which also
        // posts the closed event.
        coordinatorLayout?.setOnClickListener { closeSheet() }
        applyButton?.setOnClickListener(WidgetClickListener(this, 26))
        clearButton?.setOnClickListener(ClickActionHandler(this, 6))
        // The header back arrow takes the same path as the system back button.
        arrowBack?.setOnClickListener { handleBackPress() }
        applyBottomSheetStyle(
            dialog, dataContainer, crossButtonContainer, crossButton, ActivityReadyAction(this))
        // The sheet opens on the main list: the back arrow is hidden and the show-more container
        // is gone until a show-more model arrives.
        setHeaderArrowVisible(false)
        showMoreContainer?.visibility = View.GONE

        viewModel?.headerLiveData?.observe(viewLifecycleOwner) {
            setHeaderTitle(it)
        }

        viewModel?.filterItems?.observe(viewLifecycleOwner) {
            adapter?.replaceItems(it)
        }

        viewModel?.sectionSizeUpdates?.observe(viewLifecycleOwner) {
            adapter?.let { rvAdapter -> it.applyTabUpdate(rvAdapter) }
        }

        // Generic types are erased at runtime, so this cast checks nothing about the pair's
        // contents; a value of another shape fails only once FilterUpdateHandler reads it.
        @Suppress("UNCHECKED_CAST")
        viewModel?.sectionItemsLiveData?.observe(viewLifecycleOwner) { FilterUpdateHandler(this)(it as Pair<String, HashMap<String, MutableList<SnippetItem>>?>) }

        viewModel?.messageEvent?.observe(viewLifecycleOwner) { message ->
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }

        viewModel?.sheetState?.observe(viewLifecycleOwner) {
            setHeaderTitle(it?.header)
        }

        // Only Boolean values toggle the list's visibility; any other value on this shared
        // LiveData is ignored.
        viewModel?.anyLiveData?.observe(
            viewLifecycleOwner,
            Observer<Any?> { if (it is Boolean) setRecyclerVisible(it) }
        )

        // Each map value carries its adapter position in first, and a full rebind is requested for
        // each of those positions.
        viewModel?.filterSectionPairLiveData?.observe(viewLifecycleOwner) {
            it.values.forEach { section -> adapter?.notifyItemChanged(section.first) }
        }

        viewModel?.filterItemLiveData?.observe(viewLifecycleOwner) {
            updateAdapterData(it)
        }

        // A null model is ignored; otherwise the arrow and container are shown and the fragment is
        // added to the back stack under the same tag that handleBackPress searches for.
        viewModel?.showMoreInitModel?.observe(viewLifecycleOwner) { showMoreInitModel ->
            showMoreInitModel ?: return@observe
            setHeaderArrowVisible(true)
            showMoreContainer?.visibility = View.VISIBLE
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.showMoreFragmentContainer,
                    ShowMoreV2FiltersFragment.newInstance(showMoreInitModel),
                    "ShowMoreV2FiltersFragment"
                )
                .addToBackStack("ShowMoreV2FiltersFragment")
                .commit()
        }

        viewModel?.overlayData?.observe(viewLifecycleOwner) {
            overlay?.setItem(it)
        }

        // Null and 0 are skipped, so the background set from bgColor stays in place unless a
        // nonzero color arrives.
        viewModel?.intLiveDataTwo?.observe(viewLifecycleOwner) { color ->
            if (color != null && color != 0) {
                recyclerView?.setBackgroundColor(color)
            }
        }
        // Seeding runs after every observer is registered, so the header and the first items reach
        // the screen through those observers once the view lifecycle starts; the header object
        // itself is changed to isSectionHeader = false.
        viewModel?.let { viewModel ->
            val initModelLiveData = viewModel.initModel
            initModelLiveData.value?.header?.isSectionHeader = false
            viewModel.headerLiveData.setValue(initModelLiveData.value?.header)
            viewModel.filterItems.setValue(
                FilterSectionMapper.createSnippetsForSections(
                    initModelLiveData.value?.filterSections
                )
            )
        }
        // Posts false on opening; closeSheet posts true, so listeners can tell whether the sheet
        // is showing.
        EventBus.post(Event(FilterSheetClosedEvent, false))
    }

    /**
     * Replaces items in place by index from newItems and refreshes each replaced one with a
     * payload on the horizontal list at adapter position; for example, with 3 items and 2 new
     * items, indexes 0 and 1 change, index 2 is left alone, and new items beyond the old size are
     * dropped.
     */
    fun updateItems(
        position: Int,
        items: MutableList<UniversalRvData>?,
        newItems: List<UniversalRvData>?,
        forceUpdate: Boolean?
    ) {
        // When forceUpdate is true, every replaced item is notified whatever its selection state.
        if (forceUpdate == true) {
            if (items != null) {
                items.forEachIndexed { index, _ ->
                    if (newItems != null) {
                        val newItem = ListUtils.getItemSafely(index, newItems)
                        if (newItem != null) {
                            items[index] = newItem
                            adapter?.notifyItemChanged(
                                position,
                                HorizontalListVR.HorizontalVRPayload.UpdateItemPayload(index, newItem)
                            )
                        }
                    }
                }
            }
        } else if (items != null) {
            items.forEachIndexed { index, item ->
                val filterData = item as? FilterBaseData
                if (newItems != null) {
                    val newItem = ListUtils.getItemSafely(index, newItems)
                    if (newItem != null) {
                        items[index] = newItem
                        // Selected items that are not disabled are replaced without a refresh
                        val skipRefresh = filterData?.isSelected == true && filterData?.isDisabled != true
                        if (!skipRefresh) {
                            adapter?.notifyItemChanged(
                                position,
                                HorizontalListVR.HorizontalVRPayload.UpdateItemPayload(index, newItem)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the inclusive range startPosition..endPosition, reading newItems from offset 0; for
     * example, start 4 and end 6 with 2 new items replace positions 4 and 5 and leave 6 untouched.
     */
    fun updateItemRange(
        startPosition: Int,
        endPosition: Int,
        newItems: List<UniversalRvData>,
        items: ArrayList<UniversalRvData>,
        forceUpdate: Boolean?
    ) {
        if (forceUpdate == true) {
            for (index in startPosition..endPosition) {
                val newItem = ListUtils.getItemSafely(index - startPosition, newItems)
                if (newItem != null) {
                    // ArrayList.set throws when index is outside items, so endPosition must be
                    // below items.size; unlike updateItems, each row is rebound whole, without a
                    // payload.
                    items[index] = newItem
                    adapter?.notifyItemChanged(index)
                }
            }
        } else {
            for (index in startPosition..endPosition) {
                val newItem = ListUtils.getItemSafely(index - startPosition, newItems)
                if (newItem != null) {
                    val filterData = items[index] as? FilterBaseData
                    items[index] = newItem
                    // Selected items that are not disabled are replaced without a refresh
                    val skipRefresh = filterData?.isSelected == true && filterData?.isDisabled != true
                    if (!skipRefresh) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Null data is ignored; otherwise PayloadNotifier matches adapter items against the data and
     * applies the view model's applyPayload to them.
     */
    fun updateAdapterData(data: Any?) {
        if (data == null) {
            return
        }
        viewModel?.let { viewModel ->
            adapter?.let { adapter ->
                PayloadNotifier.notifyMatchingItems(adapter, data, viewModel::applyPayload)
            }
        }
    }

    /**
     * Null or false makes the list INVISIBLE rather than GONE, so it keeps its space in the layout
     * while hidden.
     */
    fun setRecyclerVisible(value: Boolean?) {
        if (value == true) {
            recyclerView?.setVisibility(View.VISIBLE)
        } else {
            recyclerView?.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * With the arrow shown, the title gets the smaller femto vertical spacing; with it hidden, the
     * title gets base spacing.
     */
    fun setHeaderArrowVisible(value: Boolean?) {
        if (value == true) {
            headerTitle?.let { ViewUtils2.setVerticalSpacing(it, R.dimen.sushi_spacing_femto) }
            arrowBack?.visibility = View.VISIBLE
        } else {
            headerTitle?.let { ViewUtils2.setVerticalSpacing(it, R.dimen.sushi_spacing_base) }
            arrowBack?.visibility = View.GONE
        }
    }

    /**
     * A header whose title text is null or empty is ignored and the current title stays, so a
     * partial header cannot blank the title.
     */
    fun setHeaderTitle(value: Header?) {
        val titleText = value?.title?.text
        val header = if (!titleText.isNullOrEmpty()) {
            value
        } else {
            null
        }
        header?.let {
            val title = it.title
            headerTitle?.text = title?.text
        }
    }

    /** The sheet's view model, under the name the apply click reads it by. */
    val filtersViewModel: V2FiltersViewModel? get() = viewModel

    /** Closes the sheet once filters are applied ([closeSheet]). */
    fun dismissBottomSheet() = closeSheet()

    /**
     * Posts the closed event before dismissing; dismissAllowingStateLoss still works after the
     * host has saved its state.
     */
    fun closeSheet() {
        EventBus.post(Event(FilterSheetClosedEvent, true))
        dismissAllowingStateLoss()
    }

    /**
     * When the show-more fragment is present, back pops it, hides the arrow, restores the title
     * from sheetState and tells the view model; otherwise the whole sheet closes, and true is
     * returned in both cases, so the press is always consumed.
     */
    override fun handleBackPress(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("ShowMoreV2FiltersFragment")
        if (fragment != null && fragment is ShowMoreV2FiltersFragment) {
            childFragmentManager.popBackStack()
            setHeaderArrowVisible(false)
            viewModel?.sheetState?.value?.let { setHeaderTitle(it.header) }
            viewModel?.onShowMoreClosed()
        } else
            closeSheet()
        return true
    }
}
