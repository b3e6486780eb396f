/*
 * Shows one reporting tab as a RecyclerView list, with an optional sticky header, a filter card
 * and a floating action button. onStubViewCreated builds the binding, the view model and the
 * adapter. It then renders either the ReportingTabData passed in the arguments or data loaded
 * through loadReportingData. Pull-to-refresh, the filter sheet, the time-period radio items and
 * refresh-page actions all write the filter state into the view model first and then call
 * loadReportingData, which reads that state back. The binding lives from onStubViewCreated until
 * onDestroyView, and every view access is a safe call, so callbacks that arrive after that do
 * nothing.
 */
package lorvabex.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.statistics.databinding.ReportingLayoutBinding
import com.application.services.uikit.customviews.zmfab.FabData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.SnippetListenerHolder
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.appendDrawable
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setBottomPadding
import com.application.services.uikit.utils.setMargins
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlinx.coroutines.launch
import lorvabex.LorvaBexViewModelFactory
import lorvabex.data.ReportingTabData
import lorvabex.viewmodel.ReportingViewModel
import java.util.Locale

class ReportingFragment :
    TabsBaseFragment(),
    ItemActionListener,
    SnippetListenerHolder,
    FilterBottomSheetFragment.OnFilterApplyListener,
    FilterRadioListener,
    ValueSelectionView,
    RefreshPageHandler {
    /**
     * Set only when the activity is non-null in onStubViewCreated; while it is null, every load,
     * filter and analytics value silently becomes a no-op or null.
     */
    var viewModel: ReportingViewModel? = null
    var adapter: ListAdapter? = null

    /**
     * The tag is built on first access, so selectedTab must already be set: "sales" gives
     * "reporting_tab_SALES", while a null tab or view model gives "reporting_tab_null". The owner
     * is null unless the activity implements ViewInteractionListener.
     */
    val actionHandler: ClickActionHandler by lazy {
        val owner = activity as? ViewInteractionListener
        ClickActionHandler(
            owner,
            this,
            "reporting_tab_${viewModel?.selectedTab?.uppercase(Locale.ROOT)}"
        )
    }
    var binding: ReportingLayoutBinding? = null

    // Renders the loaded reporting list and ends the pull-to-refresh state
    private val resultObserver = Observer<Resource<List<ListItem>>> { resource ->
        binding?.swipeRefresh?.isRefreshing = false
        // A null resource or null data clears the list instead of leaving old rows.
        adapter?.setData(resource?.data.orEmpty())
    }

    /**
     * Remembers the last offset from trackScreenView so that a recreated view can apply it again
     * in onStubViewCreated.
     */
    private var scrollOffset: Float = 0f

    override fun getStubLayoutId(): Int = com.application.services.partner.zmfeaturestats.R.layout.fragment_reporting

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ReportingLayoutBinding.bind(view)
        activity?.let {
            // Scoped to this fragment, so the filter state survives view recreation but not
            // removal of the fragment.
            viewModel = ViewModelProvider(this, LorvaBexViewModelFactory(it)).get(ReportingViewModel::class)
        }
        // A missing argument becomes an empty tab name, not null.
        viewModel?.selectedTab = arguments?.getString("selected_tab") ?: ""
        // Replaces any earlier filter params with the deep-link bundle as a map, or with an empty
        // map when there is no bundle.
        viewModel?.filterParams = buildMap {
            arguments?.getBundle("deeplink_params")?.let {
                putAll(ListUtils2.bundleToMap(it))
            }
        }
        // The curator's renderers are wrapped in one ActionsRenderer with this fragment as its
        // listener; TitleVR is registered next to it for title rows.
        val snippetRenderers = ArrayList<ItemViewBinder<*, *>>()
        viewModel?.curator?.let {
            snippetRenderers.addAll(
                it.getViewRenderers(this)
            )
        }
        adapter = ListAdapter(
            arrayListOf(
                ActionsRenderer(vrList = snippetRenderers as List<ItemViewBinder<out ListItem, out ViewBindingViewHolder<out ListItem>>>, listener = this),
                TitleVR(this)
            )
        )

        binding?.apply {
            rvReporting.layoutManager = LinearLayoutManager(rvReporting.context)
            rvReporting.adapter = adapter
            // Fixed size is declared so that item changes do not trigger a re-measure of the list
            // itself.
            rvReporting.setHasFixedSize(true)
            // A refresh repeats the last request with all filter state currently held in the view
            // model.
            swipeRefresh.setOnRefreshListener {
                loadReportingData(
                    selectedTab = viewModel?.selectedTab,
                    filterParams = viewModel?.filterParams,
                    endDate = viewModel?.endDate,
                    reportingId = viewModel?.reportingId,
                    selectedFilterItems = viewModel?.selectedFilterItems
                )
            }
        }

        // The binding exists now, so the saved offset can be applied to the FAB and the list.
        updateBottomOffset(scrollOffset)

        // When tab data is supplied, the content comes from it and no initial request is made;
        // otherwise the tab is loaded.
        val tabData: ReportingTabData? = arguments?.getParcelable("arg_reporting_tab_data")

        tabData?.apply {
            // Tied to the view lifecycle, so building the snippets is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                adapter?.setData(viewModel?.buildSnippets(this@apply).orEmpty())
            }
            setupStickyHeader(stickyHeader)
            // Storing the header in the view model lets getApiCallAction read its bottom container
            // later.
            viewModel?.updateStickyHeader(stickyHeader)
            viewModel?.handleFabData(fabData)
        } ?: run {
            loadReportingData(
                selectedTab = viewModel?.selectedTab,
                filterParams = viewModel?.filterParams,
                endDate = viewModel?.endDate,
                reportingId = viewModel?.reportingId,
                selectedFilterItems = viewModel?.selectedFilterItems
            )
        }

        viewModel?.noContentStateEvents?.observe(viewLifecycleOwner) { state ->
            binding?.ncv?.setStateData(state, null)
        }

        // Collection runs only while the view is at least STARTED and restarts on return; a null
        // value hides the FAB, and any other value rebinds it and shows it.
        viewModel?.fabData?.let { fabFlow ->
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    fabFlow.collect {
                        if (it == null) {
                            binding?.extendedFab?.visibility = View.GONE
                        } else {
                            binding?.extendedFab?.run {
                                updateFab(it)
                                visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
        AnalyticsEvent(
            "reporting_shown", arrayOf<String?>(viewModel?.selectedTab, PartnerSettings.getUserId())
        ).send()
        // Reads fabData at tap time; updateFab later replaces this listener with one bound to the
        // specific FabData it receives.
        binding?.extendedFab?.setOnDebouncedClickListener {
            viewModel?.fabData?.value?.clickAction?.let {
                actionHandler.handleClick(it)
            }
        }
    }

    /**
     * A null offset is stored as 0, but updateBottomOffset(null) returns early, so the FAB margin
     * and list padding keep their previous values.
     */
    override fun trackScreenView(position: Int, offset: Float?) {
        super.trackScreenView(position, offset)
        scrollOffset = offset ?: 0f
        updateBottomOffset(offset)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSnippets(): List<ListItem>? = actionHandler.snippets as List<ListItem>?

    /** Binds the FAB to the view model's FAB data: its title as the text; a tap runs its click action. */
    private fun updateFab(data: FabData) {
        binding?.extendedFab?.apply {
            text = data.title?.text
            setOnDebouncedClickListener { actionHandler.handleClick(data.clickAction) }
        }
    }

    override fun getRefreshPageConfig(): RefreshPageConfig? {
        return null
    }

    /**
     * If sushi_spacing_base is P px and the offset is 48.7f, the value is truncated to 48, so the
     * FAB bottom margin and the list bottom padding both become P+48. A null offset changes
     * nothing.
     */
    fun updateBottomOffset(scrollOffset: Float?) {
        val scrollToInt = scrollOffset?.toInt() ?: return
        binding?.extendedFab?.apply {
            setMargins(
                null,
                null,
                null,
                AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) + scrollToInt
            )
        }
        binding?.rvReporting?.apply {
            // With clipToPadding off, rows draw into the padding and the last row can scroll clear
            // of the FAB.
            clipToPadding = false
            setBottomPadding(
                scrollToInt + AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            )
        }
    }

    /**
     * The feature flag picks the request: the home-data path sends only the selected filter items,
     * while the other path sends tab, params, end date and report id. Each call attaches the
     * shared observer to the LiveData that this call returns, bound to the view lifecycle.
     */
    fun loadReportingData(
        selectedTab: String? = null,
        filterParams: Map<String?, String?>? = null,
        endDate: String? = null,
        reportingId: String? = null,
        selectedFilterItems: List<SelectedFilterCategoryItems>? = null
    ) {
        if (FeatureFlags.isReportingHomeDataApiEnabled()) {
            // With no selected items, an empty list is sent.
            viewModel?.getReportingHomeData(selectedFilterItems.orEmpty())
                ?.observe(viewLifecycleOwner, resultObserver)
        } else {
            viewModel?.fetchReportingHomeData(
                context,
                selectedTab,
                filterParams,
                endDate,
                reportingId
            )?.observe(viewLifecycleOwner, resultObserver)
        }
    }

    /**
     * Loads the selected tab again with [endDate], [reportingId] and the filters, as a refresh asks
     * ([startDate] is not part of the tab request: the end date and period carry the range).
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchReportingData(
        startDate: String?,
        filterParams: Map<String?, String?>?,
        endDate: String?,
        reportingId: String?,
        selectedFilterItems: List<SelectedFilterCategoryItems>?
    ) = loadReportingData(viewModel?.selectedTab, filterParams, endDate, reportingId, selectedFilterItems)

    /**
     * Replaces all filter params with the single key/value from the item's IdentityConfig, for
     * example key "k" and value "v" give {k=v}; without a config the map is {null=""}. No end date
     * is passed, so it defaults to null.
     */
    fun applyTimePeriod(item: FilterTypeItem.FilterRadioItem) {
        val config = item.extraData as? IdentityConfig
        viewModel?.filterParams = mapOf(config?.let { it.key to it.value } ?: (null to ""))
        loadReportingData(
            selectedTab = viewModel?.selectedTab,
            filterParams = viewModel?.filterParams,
            reportingId = viewModel?.reportingId,
            selectedFilterItems = viewModel?.selectedFilterItems
        )
        AnalyticsEvent(
            "reporting_time_period_selected",
            arrayOf<String?>(viewModel?.reportingId, PartnerSettings.getUserId())
        ).send()
    }

    /**
     * A null header does nothing. The button part shows the header text, and the bottom-container
     * part shows the filter card; each part re-anchors the list below its view.
     */
    fun setupStickyHeader(header: StickyHeader?) {
        header ?: return
        header.button?.let { button ->
            binding?.tvHeader?.visibility = View.VISIBLE
            binding?.tvHeader?.apply {
                val title = button.text ?: ""
                val spannableString = SpannableStringBuilder(title)
                val underlineConfig = UnderlineConfig(
                    color = AppContextHolder.mContext.resources.getColor(
                        R.color.textColorPrimary,
                        AppContextHolder.mContext.theme
                    )
                )
                // The dashed underline spans the whole title; an empty title gives a zero-length
                // span.
                spannableString.setSpan(
                    DashedUnderlineSpan(
                        title,
                        underlineConfig
                    ), 0, title.length, 0
                )

                val builder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(context).apply {
                    setText(com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(button.icon?.code))
                    setColorRes(R.color.textColorPrimary)
                    setSizeRes(R.dimen.sushi_textsize_400)
                }
                text = appendDrawable(spannableString, builder.drawable, 2)
                movementMethod = LinkMovementMethod.getInstance()
                // A tap passes the clicked view as both arguments of ReportingButtonClickHandler.
                setOnDebouncedClickListener {
                    ReportingButtonClickHandler(button, this@ReportingFragment)(it, it)
                }
            }

            // Clones the current constraints and moves the top of the swipe layout to the bottom
            // of the header, so the list starts below it.
            val set = ConstraintSet()
            set.clone(binding?.clRoot)
            binding?.swipeRefresh?.let { refreshLayout ->
                binding?.tvHeader?.let { headerView ->
                    set.connect(refreshLayout.id, ConstraintSet.TOP, headerView.id, ConstraintSet.BOTTOM)
                }
            }
            set.applyTo(binding?.clRoot)
        }
        header.bottomContainerData?.let { container ->
            binding?.clGroup?.visibility = View.VISIBLE
            // The right tag keeps its text but is forced to the 400 text size and weight 600 with
            // an end margin; without a tag, null is bound.
            binding?.tvTitle2?.bindTextView(container.rightTag?.let { tag ->
                tag.textData.copy(
                    fontSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600
                ).apply {
                    layoutConfig = LayoutConfigData(end = R.dimen.sushi_spacing_base)
                }
            })
            binding?.tvTitle3?.bindTextView(container.rightButton?.textData)
            // A null or blank value falls back to the R.string.change text.
            binding?.tvSubtitle2?.text = container.leftImage?.value?.takeIf {
                it.isNotBlank()
            } ?: AppContextHolder.mContext.resources.getString(R.string.change)
            binding?.clGroup?.setOnDebouncedClickListener {
                // Shown through childFragmentManager, so this fragment is the parent of the sheet.
                FilterBottomSheetFragment()
                    .show(childFragmentManager, FilterBottomSheetFragment::class.java.canonicalName)
            }

            // If a button header is also present, this connect replaces the earlier TOP
            // constraint, and the list ends up below the card instead of the header.
            val set = ConstraintSet()
            set.clone(binding?.clRoot)
            binding?.swipeRefresh?.let { refreshLayout ->
                binding?.clGroup?.let { card ->
                    set.connect(refreshLayout.id, ConstraintSet.TOP, card.id, ConstraintSet.BOTTOM)
                }
            }
            set.applyTo(binding?.clRoot)
        }
    }

    /**
     * Empty when there is no view model, so the sheet gets no categories.
     */
    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> = viewModel?.filterMap ?: emptyMap()

    override fun onFiltersApplied(
        filterKey: String,
        bottomSheetTitle: String?,
        singleSelect: Boolean,
        selectedFilters: List<FilterTypeItem>,
        optionIdentificationKeys: List<SelectedFilterCategoryItems>?
    ) {
        // Later items overwrite earlier items with the same key. Every item without an
        // IdentityConfig maps to null=null, and several such items collapse into that one entry.
        val selectedParams: Map<String?, String?> = selectedFilters.associate { item ->
            val config = item.extraData as? IdentityConfig
            config?.key to config?.value
        }
        viewModel?.filterParams = selectedParams
        // Single-select stores null, so the home-data path then sends an empty list; multi-select
        // keeps the chosen category items.
        viewModel?.selectedFilterItems = optionIdentificationKeys.takeIf { !singleSelect }

        // End date and report id are left out, so both default to null for this request.
        loadReportingData(
            selectedTab = viewModel?.selectedTab, filterParams = viewModel?.filterParams,
            selectedFilterItems = viewModel?.selectedFilterItems
        )
        AnalyticsEvent(
            "reporting_filter_applied",
            arrayOf<String?>(
                PartnerSettings.getUserId(),
                selectedFilters.map { (it.extraData as? IdentityConfig)?.value }.toString(),
                selectedFilters.map { it.title }.toString()
            )
        ).send()
    }

    /**
     * Radio selection and updateRadioItem both go through applyTimePeriod, so both reload and log
     * the same event.
     */
    override fun onFilterRadioSelected(item: FilterTypeItem.FilterRadioItem) {
        applyTimePeriod(item)
    }

    override fun updateRadioItem(radioItem: FilterTypeItem.FilterRadioItem) {
        applyTimePeriod(radioItem)
    }

    override fun clearSelection() {
        // Not needed
    }

    /**
     * Only sends an impression event with the card id, tab and user id; no listener is stored.
     */
    override fun setListener(holder: CardContainerData) {
        AnalyticsEvent(
            "reporting_widget_impression",
            arrayOf<String?>(holder.cardId, viewModel?.selectedTab, PartnerSettings.getUserId())
        ).send()
    }

    /**
     * The parameter named position holds the changed item. Only LeftImageWithTitleAndIconData is
     * handled, and tags other than the two below are ignored.
     */
    override fun onItemChanged(position: ListItem?, itemViewType: Int, tag: String?) {
        if (position is LeftImageWithTitleAndIconData) {
            if (tag == "right_icon_tap_action") {
                (activity as? DeepLinkHandler)?.let { handler ->
                    androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(
                        handler,
                        ListUtils2.parseUriSafe(position.rightIcon?.clickAction?.deeplink?.url),
                        2
                    )
                }
                AnalyticsEvent(
                    "reporting_forward_flow_tap",
                    arrayOf<String?>(position.title?.text.toString(), PartnerSettings.getUserId())
                ).send()
            } else if (tag == "open_bottom_sheet") {
                // The action comes from the title's icon and may be null; it is still passed on to
                // the sheet.
                val openBottomSheetAction =
                    (position.title?.iconData as? IconData)?.clickAction?.getData() as? OpenBottomSheetAction
                val title = position.title?.text.toString()
                ReportingWidgetInfoBottomSheet.newInstance(openBottomSheetAction, title)
                    .show(childFragmentManager, ReportingWidgetInfoBottomSheet::class.java.canonicalName)
                AnalyticsEvent(
                    "reporting_widget_info_tap",
                    arrayOf<String?>(position.title?.text.toString(), PartnerSettings.getUserId())
                ).send()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that the binding no longer references the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun showErrors(errors: Map<String, Set<String>>) {
        // Not needed
    }

    /**
     * Only categories flagged with shouldAddSearchFilter are returned; with no view model or
     * filter map the list is empty.
     */
    override fun getCategories(): List<FilterCategory> = viewModel?.filterMap?.keys?.filter { filterCategory ->
        filterCategory.shouldAddSearchFilter
    }.orEmpty()

    override fun getApiCallAction(tabKey: String?): ApiCallActionData? {
        // tabKey is ignored; the action is read from the sticky header that the tab-data path
        // stored, and it is null when the data there is not an ApiCallActionData.
        return viewModel?.stickyHeader?.bottomContainerData?.leftImage?.clickAction?.getData() as? ApiCallActionData
    }

    override fun setButton(buttonData: ButtonData) {
        // Not needed
    }

    /**
     * TitleData and LeftImageWithTitleAndIconData are checked before ClickActionProvider, so those
     * types take their own branch even if they also provide a click action; other items are
     * ignored.
     */
    override fun onItemClicked(position: ListItem?, itemViewType: Int) {
        when (position) {
            is TitleData -> {
                val deeplink = (position.actionData as? ClickAction)?.deeplink?.url?.let {
                    ListUtils2.parseUriSafe(it)
                }
                (activity as? DeepLinkHandler)?.let { handler ->
                    androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(handler, deeplink, 2)
                }
                AnalyticsEvent(
                    "reporting_outlet_breakdown_tap",
                    arrayOf<String?>(PartnerSettings.getUserId(), deeplink?.toString())
                ).send()
            }
            is LeftImageWithTitleAndIconData -> {
                val openBottomSheetAction =
                    position.clickAction?.getData() as? OpenBottomSheetAction
                // Without sheet snippets the tap does nothing.
                if (openBottomSheetAction?.bottomSheetSnippets.isNullOrEmpty()) {
                    return
                }
                val items = openBottomSheetAction?.bottomSheetSnippets
                // If any snippet carries MultiLineTextSnippetType2Data with a top container, the
                // whole click action goes to the handler and no info sheet is shown.
                items?.forEach {
                    if ((it?.extraData as? MultiLineTextSnippetType2Data)?.topContainerData != null) {
                        actionHandler.handleClick(position.clickAction)
                        return
                    }
                }
                val title = position.title?.text.toString()
                ReportingWidgetInfoBottomSheet.newInstance(openBottomSheetAction, title)
                    .show(childFragmentManager, ReportingWidgetInfoBottomSheet::class.java.canonicalName)
            }
            is ClickActionProvider -> {
                actionHandler.handleClick(position.clickAction)
            }
        }
    }

    override fun openAction(action: ClickAction, data: IdentityConfig) {
        // Not needed
    }

    override fun handleClickAction(clickAction: ClickAction): Boolean {
        // Returns false for every action.
        return false
    }

    /**
     * The contents of the action are ignored; the tab reloads with the filter state in the view
     * model.
     */
    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        loadReportingData(
            viewModel?.selectedTab,
            viewModel?.filterParams,
            viewModel?.endDate,
            viewModel?.reportingId,
            viewModel?.selectedFilterItems
        )
    }

    companion object
}
