/*
 * Shows a tab of server-driven snippets in a RecyclerView and turns user actions into view-model
 * updates and analytics events. In onViewCreated the fragment wires the view model's screen state
 * to the list adapter. It routes its LiveData events to the ClickActionHandler, to fragment
 * navigation or to the no-content view. It then either seeds the list from the parent's cached tab
 * data or starts a search. Item taps go to the helper first, and filter taps edit the view model's
 * filter map and restart the search. API results come back through onApiResponse. The binding is
 * only present between onCreateView and onDestroyView.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.GrowthCentreGovCmBinding
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.snippet.model.RailFilterConfig
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeatureepicentre.R as EpicentreR
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch

class GrowthCentreGovCmFragment :
    BaseFragment(),
    ValueSelectionView,
    ClickActionHandler.ResponseCallback,
    DateRangeRenderer.DateRangeListener,
    ItemActionListener,
    ClickActionHandler.ListAnchorProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and does
     * nothing once the view is gone.
     */
    var binding: GrowthCentreGovCmBinding? = null

    /**
     * Falls back to an empty string when there are no arguments or no tab id; it is used in
     * analytics and to look up the parent's cached tab data.
     */
    private val tabId: String by lazy {
        arguments?.getString(ARG_TAB_ID, "") ?: ""
    }

    /**
     * Uses requireContext, so the first access must happen after the fragment is attached; the
     * provider scopes the view model to this fragment.
     */
    val viewModel: GrowthCentreGovCmViewModel by lazy {

        val factory = EpicentreViewModelFactory(requireContext())
        ViewModelProvider(this, factory).get(
            GrowthCentreGovCmViewModel::class.java,
        )
    }

    /**
     * Renderers come from the view model's snippet curator with this fragment as listener, so the
     * first access to the adapter also creates the view model.
     */
    val adapter: ListAdapter by lazy {

        ListAdapter(
            viewModel.snippetCurator.getViewRenderers(this),
        )
    }

    /**
     * The host is null when the activity does not implement ViewInteractionListener; passing this
     * as responseCallback is what routes API results to onApiResponse.
     */
    internal val helper by lazy {
        ClickActionHandler(
            host = activity as? ViewInteractionListener,
            interactions = this,
            pageId = PLACE_KEY,
            responseCallback = this,
        )
    }

    /**
     * The anchor id is treated as an adapter position; this returns null when there is no binding
     * or the item is not currently laid out, e.g. scrolled off screen.
     */
    override fun getAnchorView(anchorId: Int?): View? {
        val pos = anchorId ?: return null
        val rv = binding?.recyclerView ?: return null
        val lm = rv.layoutManager ?: return null
        val itemView = lm.findViewByPosition(pos) ?: return null

        return itemView.findViewWithTag<View>("popup_window_view")
    }

    override fun getBackgroundView(backgroundId: Int?): View? {
        val pos = backgroundId ?: return null
        val rv = binding?.recyclerView ?: return null
        val lm = rv.layoutManager ?: return null
        val itemView = lm.findViewByPosition(pos) ?: return null

        // The popup background is the root of the item's view hierarchy rather than the item itself.
        return itemView.rootView
    }

    /**
     * ItemActionListener methods implementation
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        // Items matching none of these branches are ignored; a FilterRVData or TitleData never
        // falls through to the generic ClickActionProvider branch.
        when (item) {
            is FilterRVData -> {
                // The rail filter is toggled only when the helper did not consume the item's click
                // action.
                if (!helper.handleClick(item.clickAction)) {
                    val cfg = item.extraData as? RailFilterConfig
                    if (cfg != null) {
                        // selected is the state before the tap; a single "filters" key means
                        // picking key "b" while "a" is active replaces "a" rather than adding to
                        // it.
                        if (item.selected) {
                            viewModel.filterMap.remove("filters")
                            viewModel.restartSearch()
                        } else {
                            viewModel.filterMap["filters"] = cfg.key.nullToEmpty()
                            viewModel.restartSearch()
                        }
                    }

                    // Sent even when extraData is not a RailFilterConfig; the last attribute is
                    // the selection state after the tap.
                    AnalyticsEvent(
                        ATTRIBUTE_CLICK_ACTION,
                        arrayOf(
                            ATTRIBUTE_FILTER_TAP,
                            AppPreferences2.getResId(),
                            PLACE_KEY,
                            tabId,
                            (!item.selected).toString(),
                        ),
                    ).send()
                }
            }

            is TitleData -> {
                // The item's own click action wins; the nested title's action is used only when
                // that is null.
                helper.handleClick(item.clickAction ?: item.title?.clickAction)
            }

            is ClickActionProvider -> {
                helper.handleClick(item.clickAction)
            }
        }
    }

    /**
     * Does nothing unless extraData is an IdentityConfig; its key/value pair is applied and
     * removeKeys, or an empty list, are dropped through updateByExtras.
     */
    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {
        (item.extraData as? IdentityConfig)?.let { config ->
            viewModel.updateByExtras(
                mapOf(config.key.nullToEmpty() to config.value.nullToEmpty()),
                config.removeKeys ?: emptyList(),
            )

            AnalyticsEvent(
                ATTRIBUTE_CLICK_ACTION,
                arrayOf(
                    VIEW_SWITCH_VIEW,
                    AppPreferences2.getResId(),
                    PLACE_KEY,
                    tabId,
                    item.title.toString(),
                    item.key.toString(),
                    config.value.nullToEmpty(),
                ),
            ).send()
        }
    }

    override fun openAction(
        clickAction: ClickAction,
        clickActionRes: IdentityConfig,
    ) {
    }

    override fun trackSearchTap() {
        AnalyticsEvent(
            ATTRIBUTE_SEARCH_TAP,
            arrayOf(AppPreferences2.getResId(), PLACE_KEY, tabId),
        ).send()
    }

    override fun handleClickAction(clickAction: ClickAction): Boolean = false

    override fun clearSelection() {
    }

    override fun setButton(clickAction: ButtonData) {
    }

    override fun showErrors(errors: Map<String, Set<String>>) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here because the fragment manager adds the returned view
        // itself.
        val view = inflater.inflate(EpicentreR.layout.growth_centre_gov_cm_fragment, container, false)

        binding = GrowthCentreGovCmBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts on start, so screenState is
            // collected again after each return to the foreground.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { state ->
                    binding?.swipeRefresh?.isRefreshing = false
                    adapter.setData(state.uiList)
                }
            }
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked on recreation.
        viewModel.clickActionEvents.observe(viewLifecycleOwner) {
            helper.handleClick(it)
        }

        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) {
            // Null navigation events are skipped.
            it?.let { fragment -> showFragmentInActivity(fragment) }
        }

        viewModel.noContentStateEvents.observe(viewLifecycleOwner) {
            binding?.ncv?.setStateData(it, null)
        }

        binding?.run {
            toolbar.setNavigationOnClickListener {
                activity?.finish()
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = this@GrowthCentreGovCmFragment.adapter
            swipeRefresh.setOnRefreshListener {
                viewModel.restartSearch()
            }
        }

        val getParams = arguments?.getString(ARG_GET_PARAMS)

        // Applied before the initial load below is triggered.
        viewModel.applyFilterParams(getParams)

        val provider = parentFragment as? PageDataSource

        val tabData = provider?.fetchGenericTabData(tabId)

        // Cached tab data from a parent that implements PageDataSource is rendered directly;
        // restartSearch runs only when there is no parent provider, no data or no uiData.
        if (null != tabData && null != tabData.uiData) {
            viewModel.updateScreenStateWithUIData(tabData)
        } else {
            viewModel.restartSearch()
        }

        // A null String? prints as "null" through toString, so a missing get_params still yields
        // an attribute value.
        AnalyticsEvent(
            ATTRIBUTE_SCREEN_IMPRESSION,
            arrayOf(
                AppPreferences2.getResId(),
                PLACE_KEY,
                tabId,
                getParams.toString(),
                tabData?.getParams.toString(),
            ),
            isImpression = true,
        ).send()
    }

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        // The loader is visible only while the status is LOADING and hidden for every other
        // status.
        binding?.loader?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A success without data does nothing; otherwise the list is reloaded and the
                // server message is shown.
                resource.data?.let { response ->
                    viewModel.restartSearch()
                    context?.showShortToast(response.message)
                }
            }

            Resource.Status.ERROR -> {
                // Falls back to a generic string read from the application context when the error
                // has no message.
                context?.showShortToast(
                    resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
                )
            }

            else -> Unit
        }
    }

    /**
     * Snippets are whatever the helper currently holds.
     */
    override fun getSnippets(): List<ListItem> = helper.snippets

    companion object {
        private const val PLACE_KEY = "growth_centre_homepage_tab"
        private const val ARG_TAB_ID = "tabId"
        private const val ARG_GET_PARAMS = "get_params"
        private const val ATTRIBUTE_SEARCH_TAP = "search_tap"
        private const val ATTRIBUTE_CLICK_ACTION = "click_action"
        private const val ATTRIBUTE_SCREEN_IMPRESSION = "screen_impression"
        private const val ATTRIBUTE_FILTER_TAP = "filter_tap"
        private const val VIEW_SWITCH_VIEW = "growth_centre_switch_view"
    }

    override fun onItemChanged(item: ListItem?, position: Int, status: String?) {
    }

    override fun onSearchQueryChanged(query: String?) {
        // A null query becomes an empty string; a blank query also clears focus from the root
        // view.
        viewModel._searchQuery.value = query.nullToEmpty()
        if (query.isNullOrBlank()) binding?.root?.clearFocus()
    }
}
