/*
 * Shows one lead-list tab as a RecyclerView of snippet rows rendered from the state flow of
 * LeadListDetailsViewModel. Filters arrive from four sources: the filter bottom sheet,
 * refresh-page actions, a child fragment result and the deeplink or get_params arguments. Each
 * source writes into viewModel.selectedFilters or restoreFilterState, then calls restartCollection
 * to reload. Row clicks and the view model's click events both go through the presenter. On first
 * display the parent PageDataSource's cached tab data is used when it has uiData; otherwise
 * collection starts fresh.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.ui.viewmodels.setTabData
import com.application.services.partner.replacementoffer.config.collectWithLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.LayoutLeadlistDetailsFragmentBinding
import com.application.services.partner.epicentre.network.model.SelectedFilterItem
import com.application.services.partner.epicentre.ui.viewmodels.LeadListDetailsViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class LeadListDetailsFragment : BaseFragment(),
    ItemActionListener,
    DateRangeRenderer.DateRangeListener,
    ClickActionHandler.ResponseCallback,
    FilterBottomSheetFragment.OnFilterApplyListener,
    RefreshPageHandler {

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that can fire outside
     * that window use safe calls.
     */
    var binding: LayoutLeadlistDetailsFragmentBinding ? = null
    /**
     * Lazy because requireContext throws before the fragment is attached, so the first access must
     * come after attach.
     */
    val viewModel by lazy {
        val factory= EpicentreViewModelFactory(requireContext())
        ViewModelProvider(this,factory).get(LeadListDetailsViewModel::class.java)
    }
    val adapter: ListAdapter by lazy {
        // The fragment itself is passed as the renderers' listener, which is how row taps reach
        // onItemClicked and onItemActionClicked.
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    /**
     * The listener is null when the host activity does not implement ViewInteractionListener.
     */
    val presenter: LeadListDetailsClickHandler by lazy { LeadListDetailsClickHandler(this, activity as? ViewInteractionListener)  }

    private val tabId by lazy { arguments?.getString("tabId","") ?: "" }
    private val deeplinkParams: Bundle? by lazy { arguments?.getBundle("deeplink_params") }
    /**
     * True only when show_toolbar holds "true" (any case); a missing bundle or key gives false.
     */
    val showToolbar by lazy { deeplinkParams?.getString("show_toolbar","").toBoolean() }

    override fun trackSearchTap() {
        AnalyticsEvent(
            "search_tap",
            arrayOf(
                AppPreferences2.resId,
                "leadlist_details_homepage",
                tabId
            )
        ).send()
    }

    override fun onFiltersApplied(
        filterKey: String,
        filterTitle: String?,
        isMultiSelect: Boolean,
        selectedFilters: List<FilterTypeItem>,
        allFilters: List<com.application.services.partner.data.model.SelectedFilterCategoryItems>?
    ) {
        // Group the selected values by their filter key
        val filterMap = LinkedHashMap<String?, SelectedFilterItem>()
        // Items whose extraData is not an IdentityConfig are skipped; e.g. keys a, a, b with
        // values 1, 2, 3 give two entries: a with [1, 2] and b with [3], kept in first-seen order.
        for (item in selectedFilters) {
            val identityConfig = item.extraData as? IdentityConfig ?: continue
            if (filterMap.containsKey(identityConfig.key)) {
                val existingItem = ListUtils2.getOrDefault(filterMap, identityConfig.key, SelectedFilterItem())
                existingItem.id = identityConfig.key
                // The value is appended to a mutable copy of hashList that is assigned back; if
                // hashList is null it stays null and the value is dropped.
                existingItem.hashList = existingItem.hashList?.toMutableList()?.apply { add(ListUtils2.nullToEmpty(identityConfig.value)) }
            } else {
                // Lookups and the first insert both use the raw key, so items with a null key
                // share one entry.
                filterMap[identityConfig.key] =
                    SelectedFilterItem(identityConfig.key, mutableListOf(ListUtils2.nullToEmpty(identityConfig.value)))
            }
        }
        // Replaces the whole previous selection rather than merging with it.
        viewModel.selectedFilters = filterMap.values.toList()
        viewModel.restartCollection()
    }

    override fun getRefreshPageConfig(): RefreshPageConfig? = viewModel.refreshConfig

    override fun onSearchQueryChanged(query: String?, searchType: String?) {
        // Only updates the search flow; no explicit restartCollection is made here.
        viewModel.searchQueryFlow.value = Pair(ListUtils2.orEmpty(query), ListUtils2.orEmpty(searchType))
        if (query.isNullOrBlank()) {
            binding?.ncv?.clearFocus()
        }
    }

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        // The loader is visible only while the status is LOADING and hidden for every other
        // status.
        binding?.pbLoader?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data
                if (response != null) {
                    // A reload happens only on SUCCESS with a non-null body; an ERROR only shows a
                    // toast.
                    viewModel.restartCollection()
                    context?.let { showShortToast(it, response.message) }
                }
            }
            Resource.Status.ERROR -> {
                context?.let {
                    // Falls back to the generic string resource when the error carries no message.
                    val message = resource.message
                        ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.something_went_wrong)
                    showShortToast(it, message)
                }
            }
            else -> Unit
        }
    }

    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        val identityConfig = action?.identity
        if (identityConfig != null) {
            // Toggle the filter: drop it when already selected, otherwise add it
            val updatedFilters = viewModel.selectedFilters?.toMutableList() ?: ArrayList()
            // Matches on a selected item's id against the action's key. E.g. selected [x, y] with
            // key y becomes [x]; with key z it becomes [x, y, z].
            val existingIndex = viewModel.selectedFilters?.indexOfFirst { it?.id == identityConfig.key } ?: -1
            if (existingIndex >= 0) {
                updatedFilters.removeAt(existingIndex)
            } else {
                updatedFilters.add(SelectedFilterItem(identityConfig.key, listOf(ListUtils2.nullToEmpty(identityConfig.value))))
            }
            viewModel.selectedFilters = updatedFilters.toList()
        }
        // Runs even when the action has no identity, so the action's get params alone can still
        // change the state before the reload.
        viewModel.restoreFilterState(null, action?.getParams.orEmpty())
        viewModel.restartCollection()
    }

    override fun onItemActionClicked(item: ListItem?, position: Int, actionType: String?) {
        presenter.handleClick((item as? ClickActionProvider)?.clickAction)
    }

    /**
     * The single-argument overload does nothing; search handling lives in the two-argument
     * version.
     */
    override fun onSearchQueryChanged(query: String?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?  ): View {
        binding =
            LayoutLeadlistDetailsFragmentBinding.inflate(inflater,container,false)
        // The non-null assertion holds because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects only while the view is at least STARTED; each emitted state replaces the
        // adapter's whole list.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            adapter.setData(state.uiList)
        }
        viewModel.clickActionEvents.observe(viewLifecycleOwner) { clickAction ->
            presenter.handleClick(clickAction)
        }
        viewModel.noContentStateEvents.observe(viewLifecycleOwner) { noContentData ->
            binding?.ncv?.setStateData(noContentData, null)
        }
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { bottomSheet ->
            (bottomSheet as? androidx.fragment.app.DialogFragment)?.show(childFragmentManager, bottomSheet?.tag)
        }
        childFragmentManager.setFragmentResultListener(
            "result_selection_action_values",
            viewLifecycleOwner
        ) { _, bundle ->
            viewModel.selectedFilters =
                bundle.keySet().map { key -> SelectedFilterItem(key, bundle.getString(key)?.split(",")) }
            // Restart collection with new filters
            viewModel.restartCollection()
        }
        binding?.apply {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            rvLeadListTabDetails.layoutManager = LinearLayoutManager(rvLeadListTabDetails.context)
            rvLeadListTabDetails.adapter = adapter
            swipeRefresh.setOnRefreshListener {
                // The swipe spinner is cleared at once, so it does not track the reload's
                // progress.
                swipeRefresh.isRefreshing = false
                viewModel.restartCollection()
            }
        }
      val get_params =  arguments?.getString("get_params")
        // Restored before the initial load below so the first collection already uses the deeplink
        // and argument params.
        viewModel.restoreFilterState(deeplinkParams, get_params.orEmpty())

        val pageDataSource = parentFragment as? PageDataSource
        val tabData =pageDataSource?.fetchGenericTabData(tabId)
         // Set before the first load so getRefreshPageConfig returns the parent's config for this
         // tab.
         viewModel.refreshConfig =pageDataSource?.fetchRefreshPageConfig(tabId) // Pass config to ViewModel
        // Cached tab data from the parent is shown without a fresh collection; only when it has no
        // uiData is collection started.
        if (tabData?.uiData != null) {
            viewModel.setTabData(tabData)
        } else {
            viewModel.restartCollection()
        }

        // toString on a null value sends the text "null" rather than omitting the field.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                AppPreferences2.resId,
                "leadlist_details_homepage",
                tabId,
                get_params.toString(),
                tabData?.getParams.toString()
            ),
            isImpression = true
        ).send()
    }

    override fun onItemClicked(item: ListItem?, position: Int) {

        // Rows that are not ClickActionProvider pass a null action to the presenter.
        presenter.handleClick((item as? ClickActionProvider)?.clickAction)
    }

    /** Row value changes need no handling here; row actions go through onItemActionClicked. */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    /**
     * No API call action is offered for any key.
     */
    override fun getApiCallAction(key: String?): ApiCallActionData? = null

    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> = viewModel.filterMap

    /**
     * Categories are the filter map's keys, so they follow the map's own key order.
     */
    override fun getCategories(): List<FilterCategory> = viewModel.filterMap.keys.toList()

    companion object
}
