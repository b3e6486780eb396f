/*
 * Shows a paged, filterable list of reviews with a date range button, a brand filter, filter chips
 * and a sticky header. Every user path (chips, the filter bottom sheet, deeplink parameters,
 * pull-to-refresh, load more, a refresh result from the detail screen) writes state into
 * ReviewsViewModel, such as selected filters, calendars, currentFilterType and loadState, and then
 * calls reload, usually after resetPage. Results come back through view-model LiveData observed in
 * onViewCreated against viewLifecycleOwner. Item clicks are dispatched by item type to the review
 * detail screen, the gallery, deeplinks or ClickActionHandler. The two bindings exist only between
 * onViewCreated and onDestroyView.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.FilterChipBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.FragmentReviewsBinding
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.viewholders.ReviewCardData
import com.application.services.partner.order.ui.viewholders.ReviewCardVR
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.ui.viewrenderers.TagTextVR
import com.application.services.partner.utils.ActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.toBundle
import com.application.services.partner.utils.toQueryMap
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.FilterListener
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersRowVR
import com.application.services.uikit.snippet.HorizontalTextWithWeightDelegate
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.SpanUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.setBottomPadding
import com.application.services.uikit.utils.setBottomPadding2
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.setTextStyle
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter.ListAdapterCallback
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.zomato.sushilib.atoms.drawables.IconDrawable
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Calendar
import java.util.Date
import com.application.services.uikit.utils.deeplink
import com.application.services.uikit.utils.value
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.utils.ClickActionHandler

class ReviewsFragment :
    BaseFragment(com.application.services.partner.zmfeatureorder.R.layout.fragment_reviews),
    ItemActionListener,
    FilterListener,
    ListAdapterCallback,
    FilterBottomSheetFragment.OnFilterApplyListener,
    ValueSelectionView,
    FeedbackFragment.OnRatingChangedListener,
    RefreshPageHandler {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever there is no view
     * and every use goes through ?.
     */
    var binding: FragmentReviewsBinding? = null
    /**
     * Bound to the same root view as binding; its countLabel shows "1" after a chip filter and is
     * hidden after onApply.
     */
    var includedBinding: FilterChipBinding? = null
    /**
     * Last height passed to onRatingChanged, truncated to whole pixels; starts at 0 and is
     * replayed at the end of onViewCreated so a recreated view gets the same padding.
     */
    var topPadding = 0

    /**
     * Falls back to true only when the fragment has no arguments at all; a bundle without the key
     * yields false from getBoolean.
     */
    private val showToolbar by lazy {
        arguments?.getBoolean("arg_show_toolbar") ?: true
    }

    /**
     * The first access decides the value and lazy keeps it, null included, for the fragment's
     * lifetime; the view model is scoped to this fragment and built through OrderViewModelFactory.
     */
    val viewModel: ReviewsViewModel? by lazy {
        context?.let {
            ViewModelProvider(this, OrderViewModelFactory(it)).get(ReviewsViewModel::class.java)
        }
    }

    /**
     * One decorator per fragment instance, attached to the list in onViewCreated.
     */
    private val stickyHeaderDecorator by lazy(StickyDecoratorFactory)

    /**
     * Created unsynchronized on first access; the renderers cover review cards, titles, filter
     * rows, the date range row, tag text, separators and weighted text, and the fragment is the
     * adapter's callback for load-more handling.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ListAdapter(listOf(ReviewCardVR(this), TitleVR(this), FiltersRowVR(this), DateRangeRenderer(DateRangeSelectionHandler(this)), TagTextVR(null, this), LineSeparatorVR(), HorizontalTextWithWeightDelegate(this))).apply {
            setListener(this@ReviewsFragment)
        }
    }

    /**
     * The activity and the fragment are passed only if they implement the listener and dialog host
     * interfaces, otherwise null; "review_list" is the same source name used in analytics and
     * bottom sheets here.
     */
    val interactionHelper by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this as? DialogHost, "review_list")
    }

    /**
     * Registered under the key "refresh" in openReviewDetail; a result reloads with
     * LoadState.NORMAL without calling resetPage, unlike the filter paths.
     */
    val refreshResultListener = FragmentResultListener { _, _ ->
        viewModel?.apply {
            loadState = LoadState.NORMAL
            reload()
        }
    }

    /**
     * The view model's restaurant id wins; the stored partner setting is used when the view model
     * or its id is null.
     */
    val resId: String
        get() = viewModel?.resId ?: PartnerSettings.getResId()

    /**
     * Reports no active filters while there is no view model.
     */
    fun hasActiveFilters(): Boolean {
        return viewModel?.hasFilters ?: false
    }

    /**
     * Returning false reports every click action as not handled here.
     */
    override fun handleClickAction(data: ClickAction): Boolean {
        return false
    }

    companion object {

        /**
         * Stores both values under the keys read by showToolbar, onViewCreated and
         * openReviewDetail.
         */
        fun newInstance(deeplink: String?, showToolbar: Boolean): ReviewsFragment {
            val reviewsFragment = ReviewsFragment()
            reviewsFragment.arguments = bundleOf("arg_show_toolbar" to showToolbar, "deeplink" to deeplink)
            return reviewsFragment
        }
    }

    override fun clearSelection() {}

    /**
     * Applies a bottom-sheet result for one filter key. A cleared result drops the custom dates,
     * empties that key and reloads; otherwise date items only update the calendars, the other
     * items contribute their filter values, and those are merged with the kept earlier values of
     * the key before a fresh first-page reload.
     */
    override fun onFiltersApplied(
        filterKey: String,
        filterCategory: String?,
        isCleared: Boolean,
        selectedFilters: List<FilterTypeItem>,
        selectedCatgItems: List<com.application.services.partner.data.model.SelectedFilterCategoryItems>?
    ) {
        // The brand sheet reports its picks as category items; the brand ids are their selected values.
        val brandIds: List<String?>? = selectedCatgItems?.flatMap { it.selectedValue.orEmpty() }
        // Only the brand category replaces the brand selection; clearing sets it to null, and a
        // null category list also leaves it null.
        if (filterCategory == "brand_filter") {
            viewModel?.brandFilterSelection =
                if (isCleared) null else brandIds
        }
        // Clearing any key also drops the custom date range, not only for the date filter.
        if (isCleared) {
            viewModel?.endCalendar = null
            viewModel?.startCalendar = null
            // The key stays in the map with an empty set instead of being removed.
            viewModel?.selectedFilters?.put(filterKey, emptySet())
            viewModel?.loadState = LoadState.FILTER
            viewModel?.resetPage()
            viewModel?.reload()
            return
        }
        viewModel?.apply {
            val tempList = selectedFilters.mapNotNull {
                // Date items never reach selectedFilters; returning null below drops them from
                // tempList.
                if (it.type == "date") {
                    // A custom range takes its millisecond timestamps from the item's
                    // SelectDateRangeAction; if either end is missing the calendars keep their
                    // previous values.
                    if (it.filterValue == "custom") {
                        val start = (it.clickActionData?.data as? SelectDateRangeAction)?.startDate?.date
                        val end = (it.clickActionData?.data as? SelectDateRangeAction)?.endDate?.date
                        if (start != null && end != null) {
                            viewModel?.startCalendar = Calendar.getInstance().apply {
                                this.time = Date(start)
                            }
                            viewModel?.endCalendar = Calendar.getInstance().apply {
                                this.time = Date(end)
                            }
                        }
                    } else {
                        // Any non-custom date value removes the custom calendars.
                        viewModel?.endCalendar = null
                        viewModel?.startCalendar = null
                    }
                    return@mapNotNull null
                }
                return@mapNotNull it.filterValue
            }
            // Keeps the earlier values of this key that are not part of the view model's selected filters
            val tempListCurrentFilters = this.selectedFilters[filterKey]?.filter {
                !(this.selectedFilterNames?.contains(it) == true)
            }.orEmpty()

            // Example: the key held {"a", "b"}, "b" is among selectedFilterNames and the sheet
            // picked ["c"], so tempList is ["c"], the kept values are ["a"] and the key becomes
            // {"c", "a"}.
            this.selectedFilters[filterKey] = (tempList + tempListCurrentFilters).toSet()
            loadState = LoadState.FILTER
            resetPage()
            reload()
        }
    }

    override fun showErrors(errors: Map<String, Set<String>>) {}

    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {}

    /**
     * The brand sheet's API call comes from the sticky header's bottom container title click
     * action; other categories, or data of another type, give null.
     */
    override fun getApiCallAction(brandOrCategory: String?): ApiCallActionData? {
        return if (brandOrCategory == "brand_filter") {
            viewModel?.stickyHeaderLiveData?.value?.bottomContainerData?.title?.clickAction?.data as? ApiCallActionData
        } else null
    }

    /**
     * No categories are reported through this method.
     */
    override fun getCategories(): List<FilterCategory> {
        return emptyList()
    }

    /**
     * Builds the sheet's categories from detailedFilters in their original order, passing true for
     * the first category only. Null rails are skipped; "multi" selection yields checkbox items and
     * every other type yields radio items carrying the rail's click action and subtitle. A
     * category with no items still gets an empty list, and no detailed filters gives an empty map.
     */
    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> {
        return viewModel?.detailedFilters?.let { filters ->

            buildMap<FilterCategory, List<FilterTypeItem>> {
                filters.items?.forEachIndexed { index, details ->
                    val category = FilterCategory((details?.name).nullToEmpty(), index == 0, 0, (filters.title).nullToEmpty())
                    val list = buildList<FilterTypeItem> {
                        details?.items?.forEach { rail ->
                            if (rail == null) {
                                return@forEach
                            }
                            if (details.selectionType == "multi") {
                                add(FilterTypeItem.FilterCheckBoxItem((rail.title?.value).nullToEmpty(), (details.key).nullToEmpty(), (rail.postValue).nullToEmpty(), rail.isApplied == true))
                            } else {
                                // apply changes the rail's own subtitle text data in place, so its
                                // start margin is set before the item is shown.
                                add(FilterTypeItem.FilterRadioItem((rail.title?.value).nullToEmpty(), (details.key).nullToEmpty(), (rail.postValue).nullToEmpty(), rail.isApplied == true, clickAction = rail.title?.clickAction, subtitle = rail.subtitle?.textData?.apply {
                                    layoutConfig = layoutConfigData(LayoutConfigInitializer)
                                }))
                            }
                        }
                    }
                    put(category, list)
                }
            }

        } ?: emptyMap()
    }

    /**
     * Drops the chip filter state (currentFilterType and filterPayload) and reloads the first page
     * as a normal load; selectedFilters are not touched.
     */
    override fun onApply() {
        viewModel?.apply {
            resetPage()
            loadState = LoadState.NORMAL
            filterPayload = null
            currentFilterType = null
            reload()
        }
        includedBinding?.countLabel?.setTextOrHide(null)
    }

    override fun onClear() {}

    /**
     * A chip sets a single currentFilterType, replacing any earlier one, which is why the count
     * label always shows "1".
     */
    override fun onFilterChanged(data: FilterRVData, isSelected: Boolean) {
        val filterType = data.value
        viewModel?.apply {
            resetPage()
            currentFilterType = filterType
            loadState = LoadState.FILTER
            reload()
        }
        includedBinding?.countLabel?.setTextOrHide("1")
        AnalyticsEvent("reviews_filter_applied", arrayOf(resId, filterType, data.selected.toString())).send()
    }

    /**
     * Only items that expose a click action react to changes.
     */
    override fun onItemChanged(item: ListItem?, pos: Int, property: String?) {
        if (item is ClickActionProvider) {
            interactionHelper.handleClick(item.clickAction)
        }
    }

    /**
     * The load-more row is a full-width ProgressBar; its holder does nothing on bind, start or
     * reset.
     */
    override fun createLoadMoreViewHolder(parent: Context): LoadMoreViewHolder {
        val progress = ProgressBar(parent)
        progress.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ProgressViewHolder(progress)
    }

    /**
     * No resetPage here, so the view model's current page position is kept for the next load.
     */
    override fun onLoadMore() {
        viewModel?.apply {
            loadState = LoadState.LOAD_MORE
            reload()
        }
    }

    /**
     * Releases both bindings so the destroyed view is not held.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        includedBinding = null
    }

    /**
     * The opt-in is needed for the debounce operator used below.
     */
    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both bindings are taken from the same inflated root view.
        binding = FragmentReviewsBinding.bind(view)
        includedBinding = FilterChipBinding.bind(view)

        // Toolbar back navigation is handed to the activity's back handling.
        binding?.toolbar?.isVisible = showToolbar
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        viewModel?.apply {
            // The page is reset before any of the loads triggered below.
            resetPage()
            loadState = LoadState.NORMAL
            // Reload requests closer together than 300 ms are collapsed into one; the collection
            // is tied to the view, not the view model.
            reloadRequests
                .debounce { 300L }
                .onEach { reload() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // A blank deeplink is treated the same as no deeplink.
        var deepLink = arguments?.getString("deeplink")
        if (deepLink.isNullOrBlank()) {
            deepLink = null
        }
        // A deeplink may preselect the date range, the restaurant and a filter
        if (deepLink != null) {
            // The deeplink's parameters are read back as a bundle; its keys select the date range,
            // restaurant id and name, and filter.
            val bundle = CustomerIssuesFragment.fromDeepLink(deepLink.toUri())

            val startDate = bundle.getSerializable("arg_filter_start_date")
            val endDate = bundle.getSerializable("arg_filter_end_date")
            // The range is applied only when both ends are Date values; the button text is updated
            // here, before the blank check further down.
            if (startDate is Date && endDate is Date) {
                viewModel?.startCalendar = Calendar.getInstance().apply {
                    time = startDate
                }
                viewModel?.endCalendar = Calendar.getInstance().apply {
                    time = endDate
                }
                updateDateRangeText(startDate, endDate)
            }

            // A blank restaurant id leaves the view model's id unchanged.
            var resId = bundle.getString("res_id")
            if (resId.isNullOrBlank()) {
                resId = null
            }
            resId?.let {
                viewModel?.resId = it
            }
            // The subtitle is set even when the name is absent, which clears it.
            binding?.toolbar?.subtitle = bundle.getString("res_name")

            var filter = bundle.getString("filter")
            if (filter.isNullOrBlank()) {
                filter = null
            }
            // filterApplied is the view model when a filter is present, otherwise null, so exactly
            // one reload happens in this branch: filtered or normal.
            val filterApplied = filter?.let {
                viewModel?.apply {
                    resetPage()
                    currentFilterType = it
                    loadState = LoadState.FILTER
                    reload()
                }
            }
            if (filterApplied == null) {
                viewModel?.loadState = LoadState.NORMAL
                viewModel?.reload()
            }
        } else {
            viewModel?.loadState = LoadState.NORMAL
            viewModel?.reload()
        }

        binding?.apply {
            val reviewsBinding = this
            val btnText = AppContextHolder.getString(R.string.back_to_top)

            // The label is the "back to top" text followed by an arrow icon glyph in the primary
            // color.
            val iconBuilder = IconDrawable.IconDrawableBuilder(fabScrollToTop.context).apply {
                setText(AppContextHolder.getString(R.string.icon_font_arrow_up_circle))
                setColorRes(R.color.colorPrimary)
                setSizeRes(R.dimen.sushi_textsize_500)
            }
            fabScrollToTop.text = SpanUtils.appendIcon(btnText, iconBuilder.drawable)
            fabScrollToTop.setTextStyle(AppContextHolder.getColor(R.color.textColorPrimary), AppContextHolder.getDimen(R.dimen.sushi_spacing_loose))

            fabScrollToTop.setDebouncedClick {
                // Jumps straight to the first item without animating.
                rvReviews.scrollToPosition(0)
            }

            fabScrollToTop.setTextColor(AppContextHolder.getColor(R.color.colorPrimary))
            (includedBinding?.countLabel?.parent as? View)?.setBottomPadding2(
                borderWidthRes = R.dimen.sushi_spacing_mini,
                colorRes = AppContextHolder.getColor(R.color.textColorTertiary),
                paddingBottomRes = R.dimen.sushi_spacing_pico
            )

            // Placeholder text only when no range was written above, so a deeplink range stays
            // visible.
            if (btnSelectDate.text.isNullOrBlank()) {
                btnSelectDate.text = AppContextHolder.getString(R.string.select_date)
            }

            // The date, brand and chip container clicks are separate listener objects holding this
            // fragment.
            btnSelectDate.setDebouncedClick(OpenDateRangePickerClick(this@ReviewsFragment))
            brandFilter.root.setDebouncedClick(OpenBrandFilterClick(this@ReviewsFragment))
            (includedBinding?.countLabel?.parent as? View)?.setDebouncedClick(OpenReviewsFilterClick(this@ReviewsFragment))

            rvReviews.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@ReviewsFragment.adapter
                // The sticky header decorator reads positions from the same adapter the list uses.
                stickyHeaderDecorator.attachTo(this, this@ReviewsFragment.adapter)
                setHasFixedSize(true)
                addOnScrollListener(ScrollToTopFabListener(reviewsBinding))
            }

            // Pull-to-refresh reloads without resetPage, tagged as PULL_TO_REFRESH.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel?.apply {
                    loadState = LoadState.PULL_TO_REFRESH
                    reload()
                }
            }
            // All four observers are tied to viewLifecycleOwner, so they stop with the view and
            // are added again for each new view.
            viewModel?.summaryLiveData?.observe(viewLifecycleOwner, ObserverWrapper(ReviewsStatsBinder(this@ReviewsFragment)))
            viewModel?.dateRangeLiveData?.observe(viewLifecycleOwner, ObserverWrapper(ReviewsStateObserver(reviewsBinding, this@ReviewsFragment)))
            viewModel?.noContentStateEvents?.observe(viewLifecycleOwner, ObserverWrapper(ReviewsEmptyStateObserver(this@ReviewsFragment)))
            viewModel?.stickyHeaderLiveData?.observe(viewLifecycleOwner, ObserverWrapper(BindStickyHeader(this@ReviewsFragment)))
            // Reapplies the last stored bottom padding to the new list.
            onRatingChanged(topPadding.toFloat())
        }
    }

    override fun getSnippets(): List<ListItem> {
        return interactionHelper.snippets
    }

    /**
     * Dispatches by item type in this order, so an item matching an earlier branch never reaches
     * the ClickActionProvider fallback at the end.
     */
    override fun onItemClicked(item: ListItem?, pos: Int) {
        if (item is FilterRVData) {
            // A filter chip's extraData is a pair of filter key and value; a blank key or value
            // ignores the click.
            val instance = item.extraData as? Pair<*, *>
            if ((instance?.first as String?).isNullOrBlank() || (instance?.second as String?).isNullOrBlank()) {
                return
            }
            // An unselected chip adds its value to the key's set and a selected one removes it.
            // Example: key "rating" holds {"4"}; an unselected "5" gives {"4", "5"} and a selected
            // "4" gives an empty set.
            if (!item.selected) {
                viewModel?.apply {
                    val title = (instance?.first as String?).nullToEmpty()
                    val value = instance?.second as String?
                    val list = listOf(value.nullToEmpty())

                    selectedFilters.put(title, buildList {
                        addAll(selectedFilters[title] ?: setOf())
                        addAll(list)
                    }.toSet())
                    loadState = LoadState.FILTER
                    resetPage()
                    reload()
                }

            } else {
                viewModel?.apply {
                    val title = (instance?.first as String?).nullToEmpty()
                    val value = instance?.second as String?
                    val list = listOf(value.nullToEmpty())
                    selectedFilters.put(title,
                        buildList {
                            selectedFilters[title]?.forEach {
                                if (it in list) {
                                    return@forEach
                                }
                                add(it)
                            }
                        }.toSet()
                    )
                    resetPage()
                    loadState = LoadState.FILTER
                    reload()
                }
            }
            AnalyticsEvent("reviews_filter_applied", arrayOf(item.value, item.hint, item.selected.toString())).send()
        } else if (item is ReviewCardData) {

            // A review card opens its detail only when it has an id.
            item.id?.let {
                openReviewDetail(pos, it, item.resID)
            }
        } else if (item is TitleData) {
            when (item.key()) {
                "type_filter_reviews" -> {
                    // The filter sheet opens only once detailedFilters has loaded; it is shown as
                    // a child fragment.
                    if (viewModel?.detailedFilters != null) {
                        FilterBottomSheetFragment.newInstance(
                            "review_list",
                            viewModel?.detailedFilters?.title
                        ).show(childFragmentManager, FilterBottomSheetFragment.TAG)
                    }

                }

                "expand_highlight" -> {
                    // extraData holds a title and the list of values; this fragment receives the
                    // selection as the ValueSelectionView.
                    val extra = item.extraData as? Pair<String?, List<String>?>
                    interactionHelper.openValueSelectBottomSheet(null, this@ReviewsFragment, extra?.first.nullToEmpty(), extra?.second.orEmpty(), false, "review_list")
                }

                "open_review_detail" -> {
                    // extraData holds the review id and the default detail tab.
                    val data = item.extraData as? Pair<String, String?>
                    if (data != null) {
                        openReviewDetail(pos, data.first, data.second)
                    }
                }

                else -> {
                    // Fallback order: the title's own click action, then a ClickAction in
                    // extraData followed through its deeplink url, then extraData read as a URI
                    // string.
                    val text = item.title
                    if (text?.clickAction != null) {
                        interactionHelper.handleClick(text.clickAction)
                    } else {
                        val extra = item.extraData
                        if (extra is ClickAction) {
                            extra.deeplink?.url?.let {
                                val deeplink = it.parseUriSafe()
                                (activity as? DeepLinkHandler)?.handleDeepLink(deeplink)
                            }
                        } else {
                            val uri = extra?.toString().parseUriSafe()
                            // Only "storefront-partner" URIs (scheme compared ignoring case) go to
                            // the activity's deeplink handler, but the analytics event below is
                            // sent for any URI.
                            if (uri.scheme.equals("storefront-partner", true)) {
                                (activity as? DeepLinkHandler)?.handleDeepLink(uri)
                            }
                            AnalyticsEvent("reviews_card_actioned", arrayOf("review_list", resId, uri.toString())).send()
                        }
                    }
                }
            }
        } else if (item is TextData) {
            // Unlike the title fallback, analytics here is sent only when the scheme matches.
            if (item.tag is ZMTextConfig) {
                item.clickAction?.value?.let {
                    val uri = it.parseUriSafe()
                    if (uri.scheme.equals("storefront-partner", true)) {
                        (activity as? DeepLinkHandler)?.handleDeepLink(uri)
                        AnalyticsEvent("reviews_card_actioned", arrayOf("review_list", resId, uri.toString())).send()
                    }
                }
            } else if (item.tag is Pair<*, *>) {
                // The tag carries the review id and the default tab of the detail screen.
                val data = item.tag as? Pair<String, String?>
                if (data != null) {
                    openReviewDetail(pos, data.first, data.second)
                }

            } else {
                // Text with any other tag is handled as a plain click action.
                interactionHelper.handleClick(item.clickAction)
            }
        } else if (item is SingleImageData) {
            // extraData is read as a list of image configs; entries with a null url are dropped
            // before the gallery opens with the list and the tapped position.
            val mediaList = item.extraData as? List<*>
            (activity as? BaseActivity)?.let { baseActivity ->
                val imagesList: List<String> = mediaList?.mapNotNull { (it as ZMImageConfig).url } ?: emptyList()
                baseActivity.showFragment(GalleryFragment.newInstance(imagesList, pos))
            }
            // With no media list the size argument becomes the string "null".
            AnalyticsEvent("reviews_media_tapped", arrayOf(viewModel?.resId, mediaList?.size.toString(), pos.toString())).send()

        } else if (item is ClickActionProvider) {
            interactionHelper.handleClick(item.clickAction)
        }
    }

    /**
     * Actions opened through this interface are ignored.
     */
    override fun openAction(action: ClickAction, identityConfig: IdentityConfig) {}

    override fun setButton(button: ButtonData) {}

    /**
     * No refresh-page configuration is provided.
     */
    override fun getRefreshPageConfig(): RefreshPageConfig? {
        return null
    }

    /**
     * The action's data is ignored; any refresh reloads as a pull-to-refresh.
     */
    override fun handleRefreshPageAction(data: RefreshPageAction?) {
        viewModel?.apply {
            loadState = LoadState.PULL_TO_REFRESH
            reload()
        }
    }

    /**
     * Returns null when there is no view. Styles the date button in blue with a down-arrow icon
     * sized to its text size at the end, then sets the text to the range formatted by
     * CustomerIssuesVM.
     */
    fun updateDateRangeText(startDate: Date?, endDate: Date?): Unit? = binding?.let { reviewsBinding ->
        val color = AppContextHolder.mContext.resources.getColor(
            R.color.sushi_blue_500,
            AppContextHolder.mContext.theme
        )
        val iconBuilder = IconDrawable.IconDrawableBuilder(requireContext())
        iconBuilder.setText(AppContextHolder.mContext.resources.getString(R.string.iconfont_down_arrow))
        iconBuilder.drawable.setColor(color)
        val button = reviewsBinding.btnSelectDate
        iconBuilder.setSize(button.textSize.toInt())
        val icon = iconBuilder.drawable
        button.setButtonColor(color)
        button.setCompoundDrawablesRelative(null, null, icon, null)
        icon.setTintList(ColorStateList.valueOf(color))
        button.text = CustomerIssuesVM.formatDateRange(startDate, endDate)
    }

    /**
     * A null height changes nothing. The height is truncated to whole pixels and stored, and the
     * list gets that much bottom padding plus the base spacing, with clipToPadding off so rows
     * scroll through the padded area. Example: 48.7 stores 48.
     */
    override fun onRatingChanged(height: Float?) {
        height?.let {
            val padding = it.toInt()
            topPadding = padding
            binding?.rvReviews?.apply {
                clipToPadding = false
                setBottomPadding(padding + AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
            }
        }
    }

    /**
     * The fragment's own deeplink query parameters are passed on as a bundle, null when there is
     * no deeplink, and a null review id becomes an empty string. The refresh listener is
     * registered on the activity's fragment manager and tied to this view's lifecycle.
     */
    fun openReviewDetail(pos: Int, reviewId: String?, defaultTab: String?) {
        val bundle = arguments?.getString("deeplink")?.let { it.parseUriSafe().toQueryMap().toBundle() }
        val fragment = ReviewDetailFragment.newInstance(reviewId.orEmpty(), pos, bundle, defaultTab)
        activity?.supportFragmentManager?.setFragmentResultListener("refresh", viewLifecycleOwner, refreshResultListener)
        showFragmentInActivity(fragment)
        AnalyticsEvent("review_detail_page_opened", arrayOf(resId, reviewId)).send()
    }
}
