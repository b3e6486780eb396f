/*
 * Shows a metric detail list in a RecyclerView backed by MetricDetailViewModel. onViewCreated
 * binds the layout, attaches the adapter, swipe-refresh and toolbar back, then collects the view
 * model's state while the view is at least STARTED and observes click and navigation events
 * through ObserverWrapper. Query parameters from a "deeplink" argument are merged into
 * viewModel.queryParams and used for the first load; radio filter choices rebuild that map and
 * reload. Item taps go either to the view model for "replace_list" or to interactionsHelper, and
 * API responses drive the progress bar and error toasts.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.FragmentMetricDetailBinding
import com.application.services.partner.epicentre.meetingsTracker.ui.collectWithLifecycleCoroutine
import com.application.services.partner.epicentre.ui.viewmodels.MetricDetailViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.snippet.model.clickaction.ShowMoreOptionsAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.AppUtils2 as CommonUtils
import com.elsavo.network.JsonHelper
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch

class MetricDetailFragment : BaseFragment(R.layout.fragment_metric_detail), ItemActionListener,
    ClickActionHandler.ListAnchorProvider, ValueSelectionView, DateRangeRenderer.DateRangeListener,
    ClickActionHandler.ResponseCallback {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every access uses safe calls and is a
     * no-op while no view exists.
     */
    var binding: FragmentMetricDetailBinding? = null
    /**
     * Lazy, so requireContext() runs only on first use, which is in onViewCreated while the
     * fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext())).get(MetricDetailViewModel::class.java)
    }

    internal val snippetAdapter by lazy {
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    /**
     * The activity is cast with as?, so the helper receives null when the host is not a
     * ViewInteractionListener.
     */
    internal val interactionsHelper: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "epicentre_metric_info_screen",
            this
        )
    }

    companion object {}

    override fun clearSelection() {}

    override fun trackSearchTap() {
        //nothing to do
    }

    override fun handleClickAction(action: ClickAction): Boolean {
        return false
    }
    override fun getSnippets(): List<ListItem> = interactionsHelper.snippets

    override fun onApiResponse(it: Resource<GenericApiResponse>) {
        binding?.progressBar?.isVisible = CommonUtils.isLoading(it)
        if (it.status == Resource.Status.ERROR) {
            context?.let { context ->
                ViewUtils.showToast(context, it.message)
            }
        }
    }

    /**
     * anchorId is used as an adapter position; the result is null if the id is null, that row is
     * not laid out, or the row has no view tagged "popup_window_view".
     */
    override fun getAnchorView(anchorId: Int?): View? {
        return anchorId?.let {
            binding?.recyclerView?.layoutManager?.findViewByPosition(it)?.findViewWithTag<View>("popup_window_view")
        }
    }

    override fun getBackgroundView(backgroundId: Int?): View? {
        return backgroundId?.let {
            // Returns the top of the row's view hierarchy, not the row view itself.
            binding?.recyclerView?.layoutManager?.findViewByPosition(it)?.rootView
        }
    }

    override fun openAction(action: ClickAction, config: IdentityConfig) {
    }
    override fun updateRadioItem(radioItem: FilterTypeItem.FilterRadioItem) {
        radioItem.identityConfig?.let {
            // Only IdentityConfig values are applied; any other config is ignored.
            if (it is IdentityConfig) {
                // Works on a LinkedHashMap copy, so insertion order is kept. Removals run after
                // the put: from {a=1}, key b, value 2 and removeKeys [a], the result is {b=2}. A
                // key that is both set and removed ends up absent.
                val filterData = LinkedHashMap(viewModel.queryParams)
                filterData.putAll(mapOf(CommonUtils.orEmptyString(it.key) to CommonUtils.orEmptyString(it.value)))
                it.removeKeys?.forEach { removeKey ->
                    filterData.remove(removeKey)
                }
                // Stored before loading, so later loads start from this filter set.
                viewModel.queryParams = filterData
                viewModel.loadMetricDetails(filterData)
            }
        }
    }

    override fun showErrors(errors: Map<String, Set<String>>) {
    }

    override fun onItemChanged(item: ListItem?, position: Int, tag: String?) {
        when (item) {
            is LeftImageWithTitleAndIconData -> {
                if (tag == "right_icon_tap_action") {
                    item.rightIcon?.clickAction?.let {
                        (it.getData() as? ShowMoreOptionsAction)?.itemPos = position
                        interactionsHelper.handleClick(it)
                    }
                }
            }
            is ClickActionProvider -> {
                interactionsHelper.handleClick(item.clickAction)
            }

            else -> {
                //Nothing to do
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ClickActionProvider) {
            if (item.clickAction?.getLabel() == "replace_list") {
                // The safe cast passes null when the payload is not a ReplaceListAction.
                viewModel.replaceList(item.clickAction?.getData() as? ReplaceListAction)
            } else {
                interactionsHelper.handleClick(item.clickAction)
            }
        }
    }

    override fun onSearchQueryChanged(query: String?) {
        // A null query is stored as orEmptyString's result; a blank query also drops focus from
        // the screen.
        viewModel.searchQueryFlow.value = CommonUtils.orEmptyString(query)
        if (query.isNullOrBlank()) {
            binding?.root?.clearFocus()
        }
    }

    override fun setButton(buttonData: ButtonData) {
        //Nothing to show
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no view references outlive the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = FragmentMetricDetailBinding.bind(view)
        binding = viewBinding
        with(viewModel) {
            // The metric list fetch starts before the adapter is attached; the detail load follows
            // at the end of this method.
            fetchMetricList()
        }
        with(viewBinding) {
            with(recyclerView) {
                // With no animator, item updates appear without change animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                adapter = snippetAdapter
            }
            swipeRefresh.setOnRefreshListener {
                viewModel.fetchData()
            }
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        val lifecycleOwner = viewLifecycleOwner
        val stateCollector = MetricDetailStateCollector(this)
        // The coroutine runs in the view's lifecycle scope, so it ends when the view is destroyed,
        // and collection pauses below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            collectWithLifecycleCoroutine(viewModel.state, lifecycleOwner, Lifecycle.State.STARTED, stateCollector)
        }
        // Both observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewModel.clickActionEvents.observe(
            viewLifecycleOwner,
            ObserverWrapper(MetricDetailClickHandler(this))
        )
        viewModel.fragmentNavigationEvents.observe(
            viewLifecycleOwner,
            ObserverWrapper(MetricDetailFragmentShower(this))
        )
        val arguments = this.arguments
        val deeplink = arguments?.getString("deeplink")
        // With no deeplink argument the map is empty and the load uses only the existing
        // queryParams.
        val queryParams = deeplink?.let {
            CommonUtils.getQueryParams(CommonUtils.parseUri(it))
        } ?: emptyMap()
        // putAll replaces existing values for the same keys with the deeplink's.
        viewModel.queryParams.putAll(queryParams)
        viewModel.loadMetricDetails(viewModel.queryParams)

        // The impression logs only the deeplink parameters as JSON, not the merged map.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("epicentre_metric_info_screen", JsonHelper.getInstance().toJson(queryParams))
        ).track()
    }
}
