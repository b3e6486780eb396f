/*
 * Shows one growth-centre tab as a list of snippets that the view model fills in. onViewCreated
 * sets up the view-model streams and the widgets, hands the deeplink and query parameters to the
 * view model, and then loads content. It reuses tab data cached by the parent fragment when that
 * data has uiData, and otherwise fetches it. Row clicks go through tabHelper. Its API responses
 * come back to onApiResponse, which toggles the loader and toasts errors.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.databinding.GrowthCentreGovCmDetailsBinding
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmDetailsVM as GrowthCentreGovCmDetailsViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.isLoading
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

class GrowthCentreGovCmDetailsFragment : BaseFragment(),
    ItemActionListener, ValueSelectionView, ClickActionHandler.ResponseCallback {

    /**
     * Holds a value only between onCreateView and onDestroyView, so every other use goes through a
     * safe call.
     */
    var binding: GrowthCentreGovCmDetailsBinding? = null
    /**
     * Lazy because requireContext throws before the fragment is attached, so the first access must
     * come after attach, as it does in onViewCreated.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this,
            EpicentreViewModelFactory(requireContext())
        ).get(GrowthCentreGovCmDetailsViewModel::class.java)
    }

    /**
     * The renderers get this fragment as their ItemActionListener, which is how row clicks reach
     * onItemClicked.
     */
    val adapter by lazy {
        ListAdapter(
            viewModel.snippetCurator.getViewRenderers(
                this
            )
        )
    }
    /**
     * The fragment acts as both the ValueSelectionView and the response callback, and the activity
     * is passed as null when it does not implement ViewInteractionListener.
     */
    internal val tabHelper by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener, this,
            "growth_centre_details_tab", this
        )
    }

    /**
     * The snippets come from the click handler's own list, not from the adapter.
     */
    override fun getSnippets(): List<ListItem>? {
        return tabHelper.snippets
    }

    override fun handleClickAction(action: ClickAction): Boolean {
        return false
    }

    override fun openAction(action: ClickAction, identityConfig: IdentityConfig) {

    }

    override fun onApiResponse(response: Resource<GenericApiResponse>) {
        // Any status other than loading hides the loader, so a success or an error both clear it.
        binding?.pbLoader?.visibility = if (response.isLoading()) View.VISIBLE else View.GONE
        if (response.status == Resource.Status.ERROR) {
            context?.showShortToast(response.message)
        }
    }

    override fun showErrors(errors: Map<String, Set<String>>) {

    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Items that carry no ClickAction are ignored.
        if (item is ClickActionProvider) {
            tabHelper.handleClick(item.clickAction)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

    override fun clearSelection() {

    }

    override fun updateRadioItem(filter: FilterTypeItem.FilterRadioItem) {

    }

    override fun setButton(btnData: ButtonData) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GrowthCentreGovCmDetailsBinding.inflate(
            inflater,
            container,
            false
        )
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding stops the fragment, which can outlive its view, from keeping the
        // destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setUIListener()
        // Missing arguments give a null getParams, which reaches the view model as an empty
        // string.
        val getParams = arguments?.getString("get_params")
        val recommendationCode =
            arguments?.getBundle("deeplink_params")?.getString("id")
        viewModel.updateQueryParams(
            arguments?.getBundle("deeplink_params"),
            getParams.orEmpty()
        )

        // A missing tabId becomes an empty string before it is used for the cache lookup.
        val tabId = arguments?.getString("tabId", "") ?: ""
        val data = (parentFragment as? PageDataSource)?.fetchGenericTabData(tabId)

        // Cached data is used only when the parent is a PageDataSource and returns data with
        // uiData. A parent of any other type gives a null data, so the tab fetches over the
        // network.
        if(data != null && data.uiData != null){
            viewModel.setTabData(data)
        }
        else viewModel.getGrowthCentreDetailsData()

        // Sends one screen impression each time the view is created, with the tab id, the raw
        // parameters and the cached tab's parameters.
        AnalyticsEvent(
            "screen_impression", AppPreferences
                .getResId(), "growth_centre_details_tab", tabId, getParams.toString(), recommendationCode
                .toString(),data?.getParams.toString()
        ).send()
    }

    private fun bindViewModel() {
        // Uses the view lifecycle so that a recreated view starts fresh subscriptions and leaves
        // none behind from the old one.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view falls below STARTED and starts again on return,
            // so state is not rendered while the view is hidden.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.details.collect(
                    GrowthCentreGovCmDetailsStateCollector(this@GrowthCentreGovCmDetailsFragment)
                )
            }
        }
        viewModel.clickActionEvents.observe(viewLifecycleOwner, GrowthCentreGovCmDetailsClickHandler(this))
        viewModel.noContentStateEvents.observe(viewLifecycleOwner, GrowthCentreGovCmDetailsStateObserver(this))
        viewModel.fragmentNavigationEvents.observe(
            viewLifecycleOwner,
            GrowthCentreGovCmDetailsChildFragmentShower(this)
        )
    }

    private fun setUIListener() {
        binding?.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            rvGrowthCentreGovCmDetails.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@GrowthCentreGovCmDetailsFragment.adapter
            }
            // A pull to refresh always fetches again over the network, even when cached tab data
            // was used at startup.
            swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { ->
                viewModel.getGrowthCentreDetailsData()
            })
        }
    }

    companion object {
    }
}
