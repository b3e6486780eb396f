/*
 * Shows a lead list screen as a RecyclerView whose content, filters and events come from
 * LeadListResDrivesViewModel. When the view is created, the fragment hands the view model's state
 * flow and LiveData events to small helper objects, applies the query params from its arguments,
 * and starts the first search. Filter sheets, rail filter taps, swipe-to-refresh, successful API
 * calls and refresh-page actions all restart the search through relaunchSearchJob. Search text
 * instead goes to queryFlow. The binding exists only between onCreateView and onDestroyView, so
 * later callbacks reach views through binding?.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import com.application.services.partner.epicentre.ui.viewmodels.LeadListResDrivesViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.RailFilterConfig
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.ListUtils2.getOrDefaultNonNull
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

/**
 * Accepts leadlist_res_drives screen data
 */
class LeadListResDrivesFragment : BaseFragment(),
    ItemActionListener, DateRangeRenderer.DateRangeListener,
    ClickActionHandler.ResponseCallback, FilterBottomSheetFragment.OnFilterApplyListener, RefreshPageHandler {

    companion object {}

    var binding: LeadListBinding? = null
    /**
     * Scoped to the fragment rather than its view, so it outlives view recreation. It is created
     * on first access with requireContext(), which means it must first be read while the fragment
     * is attached.
     */
    val viewModel: LeadListResDrivesViewModel by lazy {
        ViewModelProvider(
            this, EpicentreViewModelFactory(
                requireContext()
            )
        ).get(LeadListResDrivesViewModel::class.java)
    }


    /**
     * Reading the adapter forces the view model to be created. Its renderers come from the view
     * model's snippetCurator, with this fragment passed in.
     */
    private val listAdapter: ListAdapter by lazy {
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }
    private val deeplinkParams: Bundle? by lazy {
        arguments?.getBundle("deeplink_params")
    }
    private val showToolbar: Boolean by lazy {
        // A missing bundle or key gives a null string, and null.toBoolean() is false. Only "true",
        // in any letter case, turns the toolbar on.
        deeplinkParams?.getString("show_toolbar", "").toBoolean()
    }
    /** Whether the toolbar (with its filter icon) is shown, as the state collector reads it. */
    internal val showFilterIcon: Lazy<Boolean> = lazy { showToolbar }

    /**
     * Gives the helper collectors and handlers built below access to the private adapter.
     */
    internal fun getAdapter(): ListAdapter = listAdapter

    /**
     * The activity is read only once, on first use; if it does not implement
     * ViewInteractionListener, the handler receives null.
     */
    internal val clickHandler: LeadListResDrivesClickHandler by lazy {
        LeadListResDrivesClickHandler(this, activity as? ViewInteractionListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeadListBinding.inflate(inflater, container)
        // The !! cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // lives on; the binding?. calls elsewhere then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // starts again from the flow on the next start.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect(LeadListStateCollector2(this@LeadListResDrivesFragment))
            }
        }
        // Null events are ignored. The handler reference is evaluated inside the lambda, so every
        // event gets a new LeadListResDrivesClickHandler2; the same holds for the two observers
        // below.
        viewModel.clickActionEvents.observe(
            viewLifecycleOwner,
            Observer { it?.let(LeadListResDrivesClickHandler2(this)::invoke) }
        )
        viewModel.noContentStateEvents.observe(
            viewLifecycleOwner,
            Observer { it?.let(LeadListResDrivesNoContentBinder(this)::invoke) }
        )
        viewModel.fragmentNavigationEvents.observe(
            viewLifecycleOwner,
            Observer { it?.let(LeadListResDrivesFragmentShower(this)::invoke) }
        )
        binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
                // With no item animator, items that are rebound by a new search do not animate.
                itemAnimator = null
            }
            binding.swipeRefresh.setOnRefreshListener { viewModel.relaunchSearchJob() }
        }
        // When get_params is absent, the view model receives an empty string, but the analytics
        // tag below receives the text "null" from the string template.
        val getParams = arguments?.getString("get_params")
        viewModel.applyQueryParams(deeplinkParams, getParams.orEmpty())
        // The params are applied before this first search so that the first request already uses
        // them.
        viewModel.relaunchSearchJob()
        AnalyticsEvent(
            "screen_impression",
            tags = arrayOf(AppPreferences2.getResId(), "leadlist_res_drives_screen", "$getParams"),
            isScreenImpression = true
        ).send()

    }

    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> =
        viewModel.filterCategories

    override fun getApiCallAction(key: String?): ApiCallActionData? {
        return null
    }

    override fun onFiltersApplied(
        filterKey: String,
        searchQuery: String?,
        isMultiSort: Boolean,
        selectedFilters: List<FilterTypeItem>,
        allSelectedSorts: List<com.application.services.partner.data.model.SelectedFilterCategoryItems>?
    ) {
        val map = mutableMapOf<String, SelectedFilterItem>()
        for (item in selectedFilters) {
            // Items whose extraData is not an IdentityConfig are skipped, and a null key is
            // grouped under the empty string.
            val config = item.extraData as? IdentityConfig? ?: continue
            // Values that share a key are merged into one SelectedFilterItem, in insertion order:
            // (k1,a), (k1,b), (k2,c) give k1→[a,b] and k2→[c].
            if (!map.containsKey(ListUtils2.nullToEmpty(config.key))) {
                map[ListUtils2.nullToEmpty(config.key)] = SelectedFilterItem(config.key, arrayListOf(ListUtils2.nullToEmpty(config.value)))
                continue
            } else {
                map[ListUtils2.nullToEmpty(config.key)]?.apply {
                    id = config.key
                    this.hashList =
                        this.hashList?.let { list -> ArrayList(list).apply { add(ListUtils2.nullToEmpty(config.value)) } }
                }
            }
        }
        // The previous selection is replaced entirely, not merged, before the search restarts.
        viewModel.selectedFilters = map.values.toList()
        viewModel.relaunchSearchJob()

    }

    override fun onItemClicked(item: ListItem?, adapterPosition: Int) {
        if (item is FilterRVData) {
            // If the click handler consumes the filter's action, nothing else runs, and no
            // analytics event is sent.
            val handled = clickHandler.handleClick(item.clickAction)
            if (handled) return
            (item.extraData as? RailFilterConfig?)?.let { config ->
                if (item.selected) {
                    viewModel.filterParams.remove("filters")
                    viewModel.relaunchSearchJob()
                } else {
                    viewModel.filterParams["filters"] = ListUtils2.nullToEmpty(config.key)
                    viewModel.relaunchSearchJob()
                }
            }
            // The last tag records the state after the tap, which is the inverse of item.selected.
            // It is sent even when extraData is not a RailFilterConfig.
            AnalyticsEvent(
                "click_action",
                tags = arrayOf(
                    "filter_tap",
                    AppPreferences2.getResId(),
                    "leadlist_res_drives_screen",
                    (!item.selected).toString()
                )
            ).send()
        } else {
            // Items that are not ClickActionProvider pass a null action to the handler.
            clickHandler.handleClick((item as? ClickActionProvider)?.clickAction)
        }
    }

    override fun onItemChanged(item: ListItem?, adapterPosition: Int, text: String?) {}

    override fun getCategories(): List<FilterCategory> {
        return emptyList()
    }

    override fun trackSearchTap() {
        AnalyticsEvent("search_tap", tags = arrayOf(AppPreferences2.getResId(), "leadlist_res_drives_screen")).send()
    }

    override fun onSearchQueryChanged(text: String?, name: String?) {
        // The search text is stored paired with the name, with both nulls turned into empty
        // strings. A blank query also clears focus from the screen.
        viewModel.queryFlow.value = ListUtils2.nullToEmpty(text) to name.orEmpty()
        if (text.isNullOrBlank())
            binding?.root?.clearFocus()
    }

    override fun onSearchQueryChanged(text: String?) {}

    override fun onApiResponse(response: Resource<GenericApiResponse>) {
        // The loader shows only while the status is LOADING and is hidden for every other status.
        binding?.loaderFrame?.visibility =
            if (Resource.Status.LOADING == response.status) View.VISIBLE else View.GONE
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // SUCCESS with null data does nothing further. With data, it restarts the search
                // and shows the response message.
                response.data?.let {
                    viewModel.relaunchSearchJob()
                    context?.showShortToast(it.message)
                }
            }

            Resource.Status.ERROR -> {
                // Falls back to a generic string resource when the error carries no message.
                context?.showShortToast(
                    response.message
                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }

            else -> {}
        }
    }

    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        // The action's contents are ignored; every refresh action simply restarts the search.
        viewModel.relaunchSearchJob()
    }

    override fun getRefreshPageConfig(): RefreshPageConfig? {
        return viewModel.refreshPageConfig
    }


}
