/*
 * Shows a list of leads in a RecyclerView that is fed by the view model's state flow, and routes
 * taps, filter changes, search queries and API responses back into that view model, most of them
 * ending in reloadLeads. When the view is created, it starts collecting state and subscribes to
 * the no-content, click-action and navigation events. It then wires the listeners and restores
 * filters from the deeplink arguments. Finally it either seeds data from the parent PageDataSource
 * tab or loads the leads itself. The binding exists only between onCreateView and onDestroyView,
 * so every view access goes through safe calls.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.LeadListBinding
import com.application.services.partner.epicentre.network.model.SelectedFilterItem
import com.application.services.partner.epicentre.ui.viewmodels.LeadListViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.snippet.model.RailFilterConfig
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

class LeadListFragment : BaseFragment(), ItemActionListener,
    DateRangeRenderer.DateRangeListener, ClickActionHandler.ResponseCallback, FilterBottomSheetFragment.OnFilterApplyListener, RefreshPageHandler {

    /**
     * Nulled in onDestroyView so the fragment does not keep the destroyed view; events arriving
     * after that skip their UI updates through the safe calls.
     */
    var binding: LeadListBinding? = null
    /**
     * Scoped to this fragment; the first access calls requireContext, so it must happen while the
     * fragment is attached.
     */
    val viewModel: LeadListViewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext())).get(LeadListViewModel::class.java)
    }

    internal val listAdapter: ListAdapter by lazy {
        // View renderers come from the view model's snippetCurator, with this fragment as the item
        // listener, so onItemClicked and onItemChanged receive the list taps.
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    internal val actionsHelper: LeadListClickActionHandler by lazy {
        // The activity is passed only if it implements ViewInteractionListener; otherwise the
        // handler gets null.
        LeadListClickActionHandler(this,
            activity as? ViewInteractionListener
        )
    }

    /**
     * Falls back to an empty string when the arguments or the key are missing, so the analytics
     * tags and parent lookups always get a non-null id.
     */
    private val tabId by lazy { arguments?.getString("tabId", "") ?: "" }
    private val deeplinkParams: Bundle? by lazy {
        arguments?.getBundle(DEEPLINK_PARAMS)
    }

    val showToolbar: Boolean by lazy {
        // True only when the deeplink bundle holds a show_toolbar string equal to "true", ignoring
        // case; a missing bundle, a missing key or any other text gives false.
        deeplinkParams?.getString(SHOW_TOOLBAR, "")?.toBoolean() == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LeadListBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle and pauses below STARTED; each emission stops
        // the pull-to-refresh spinner and replaces the adapter contents with the new uiList.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
                .collect { state ->
                    binding?.swipeRefresh?.isRefreshing = false
                    listAdapter.setData(state.uiList)
                }
        }
        observeNoContent()
        observeClickActions()
        observeFragmentNavigation()
        setupListeners()
        val deeplinkGetParams = arguments?.getString(GET_PARAMS)

        // Runs before setTabData or reloadLeads below, so whatever filters it restores are in
        // place when the first load happens.
        viewModel.restoreFilters(
            arguments = deeplinkParams,
            query = deeplinkGetParams.orEmpty()
        )
        // Both lookups yield null when the parent is not a PageDataSource, which leaves
        // refreshConfig null and forces the reload branch.
        val tabData = (parentFragment as? PageDataSource)?.fetchGenericTabData(tabId)
        viewModel.refreshConfig = (parentFragment as? PageDataSource)?.fetchRefreshPageConfig(tabId)
        // Tab data without uiData counts as absent, so the leads are fetched instead.
        if (tabData != null && tabData.uiData != null) {
            viewModel.setTabData(data = tabData)
        } else {
            viewModel.reloadLeads()
        }
        // A missing get_params or tab data is sent as the text "null", because toString is called
        // on the nullable value.
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf(
                AppPreferences2.getResId(),
                "leadlist_homepage",
                tabId,
                deeplinkGetParams.toString(),
                tabData?.getParams.toString(),
            ),
            isImpression = true
        ).send()
    }

    private fun observeNoContent() {
        viewModel.noContentStateEvents.observe(viewLifecycleOwner) { event ->
            val noContentState = event
            // A fresh handler is built for each non-null event; null events are ignored.
            noContentState?.let { LeadListNoContentStateHandler(this).invoke(it) }
        }
    }

    private fun observeClickActions() {
        // A new handler is created for every emitted action.
        viewModel.clickActionEvents.observe(viewLifecycleOwner) { action ->
            LeadListClickActionHandler2(this).invoke(action)
        }
    }

    private fun observeFragmentNavigation() {
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { action ->
            action?.let { LeadListChildFragmentShower(this).invoke(it) }
        }
    }

    private fun setupListeners() {
        binding?.apply {
            toolbar.setNavigationOnClickListener { v ->
                BackButtonClickListener(this@LeadListFragment, 2).onClick(v)
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
                // Without an item animator, the list contents are swapped in setData without
                // change animations.
                itemAnimator = null
            }
            // The spinner started here is cleared by the state collector when the next state
            // arrives.
            binding?.swipeRefresh?.setOnRefreshListener {
                viewModel.reloadLeads()
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is FilterRVData) {
            // A filter whose click action the helper handles returns early, skipping the rail
            // toggle and the filter_tap event.
            if (actionsHelper.handleClick(item.clickAction)) return
            if (item.extraData is RailFilterConfig) {
                // Only rail filters toggle here; a null config key becomes an empty string.
                handleDeeplinkFilterAction(item, (item.extraData as? RailFilterConfig)?.key ?: "")
            }
            AnalyticsEvent(
                eventName = "click_action",
                tags = arrayOf(
                    "filter_tap",
                    AppPreferences2.getResId(),
                    "leadlist_homepage",
                    tabId,
                    (!item.selected).toString()
                )
            ).send()
        } else {
            // Non-filter items pass their click action, or null when the item does not provide
            // one.
            actionsHelper.handleClick((item as? ClickActionProvider)?.clickAction)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, eventType: String?) {
        actionsHelper.handleClick((item as? ClickActionProvider)?.clickAction)
    }

    override fun getApiCallAction(url: String?): ApiCallActionData? = null

    private fun handleDeeplinkFilterAction(item: FilterRVData, qualifierName: String) {
        val isCurrentlySelected = item.selected
        // Toggles the filter: a selected chip is deselected, any other chip is selected.
        if (isCurrentlySelected) {
            onFilterDeselected(qualifierName)
        } else {
            onFilterSelected(qualifierName.nullToEmpty())
        }
    }

    private fun onFilterSelected(key: String) {
        // Every filter change is followed by reloadLeads so the list reflects the new selection.
        viewModel.onFilterSelected(FILTERS, key)
        viewModel.reloadLeads()
    }
    private fun onFilterDeselected(key: String) {
        viewModel.onFilterDeselected(FILTERS)
        viewModel.reloadLeads()
    }

    override fun onSearchQueryChanged(query: String?, key: String?) {
        // Setting pair(query,key) into the StateFlow
        viewModel.queryFlow.value = query.nullToEmpty() to key.nullToEmpty()
        if (query.isNullOrBlank()) {
            // Clearing the focus
            binding?.root?.clearFocus()
        }
    }

    override fun trackSearchTap() {
        AnalyticsEvent(
            eventName = "search_tap",
            tags = arrayOf(
                AppPreferences2.getResId(),
                "leadlist_homepage",
                tabId)
        ).send()
    }

    override fun onFiltersApplied(
        filterKey: String,
        query: String?,
        resetAll: Boolean,
        selectedFilters: List<FilterTypeItem>,
        otherFilters: List<com.application.services.partner.data.model.SelectedFilterCategoryItems>?
    ) {
        // LinkedHashMap keeps first-seen key order, so the resulting list follows the order in
        // which keys first appear. For example, (a,1), (b,2), (a,3) gives [a:[1,3], b:[2]]. Items
        // whose extraData is not an IdentityConfig are skipped.
        val selectedItems = LinkedHashMap<String, SelectedFilterItem>()
        selectedFilters.forEach { item ->
            item.extraData?.let { data ->
                (data as? IdentityConfig)?.let {
                    if (selectedItems.containsKey(it.key.nullToEmpty())) {
                        // The key is known to be present, so this returns the stored entry, which
                        // apply mutates in place. Its hashList is replaced by a copy with the new
                        // value appended.
                        selectedItems.getOrDefaultNonNull(it.key.nullToEmpty(), SelectedFilterItem()).apply {
                                this.id = it.key
                                this.hashList = this.hashList?.toMutableList()?.apply {
                                    add(it.value.nullToEmpty())
                                }
                            }
                    } else {
                        // A null key is stored under the empty string, the same key the lookup
                        // above uses, so later values under a null key are appended to this entry.
                        selectedItems[it.key.nullToEmpty()] = SelectedFilterItem(it.key, arrayListOf(it.value.nullToEmpty()))
                    }
                }
            }
        }
        // Replaces the entire previous selection rather than merging into it, then reloads.
        viewModel.selectedFilters = selectedItems.values.toList()
        viewModel.reloadLeads()
    }

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        val loadingView = binding?.loaderFrame
        val status = resource.status
        // The loader is shown only while the status is LOADING; success and error both hide it.
        loadingView?.visibility = if(status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (status) {
            Resource.Status.SUCCESS -> {
                // A success with null data only hides the loader; with data it reloads the list
                // and toasts the response message.
                resource.data?.let {
                    viewModel.reloadLeads()
                    val toastMessage = it.message
                    context?.showShortToast(toastMessage)
                }
            }
            Resource.Status.ERROR -> {
                // Falls back to the generic error string from the application context when the
                // resource carries no message.
                context?.showShortToast(
                    resource.message
                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }
            Resource.Status.LOADING -> {}
        }
    }

    override fun getRefreshPageConfig(): RefreshPageConfig? {
        // Set from the parent in onViewCreated; it is null before that or when the parent is not a
        // PageDataSource.
        return viewModel.refreshConfig
    }

    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        // The action's contents are ignored; any refresh request reloads the leads.
        viewModel.reloadLeads()
    }

    override fun getCategories(): List<FilterCategory> {
        // No categories are supplied here; the filter sheet gets its data from getFilterMap.
        return emptyList()
    }

    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> {
        return viewModel.filterCategories
    }

    /**
     * Argument bundle keys, plus the FILTERS key under which rail selections are recorded in the
     * view model.
     */
    companion object {
        private const val DEEPLINK_PARAMS = "deeplink_params"
        private const val SHOW_TOOLBAR = "show_toolbar"
        private const val GET_PARAMS = "get_params"
        private const val FILTERS = "filters"
    }

}
