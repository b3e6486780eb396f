/*
 * Shows a tabbed lead-list details screen inside a stub layout, driving its views from a view
 * model. Once the view exists, it starts collectors for the page state and the tab state, and
 * observers for click actions and no-content events. It then fills the view model's snippet cache
 * from the deeplink arguments, starts the fetch and sends a screen-impression event. Pages can
 * look up their tab data and refresh config by tab id from the latest tab state.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.LeadListDetailsTabBinding
import com.application.services.partner.epicentre.ui.viewmodels.LeadListDetailsTabViewModel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.utils.ApiRequestUtils.parseMap
import com.application.services.partner.zmfeatureepicentre.R
import kotlinx.coroutines.launch

class LeadListDetailsTabFragment : TabsBaseFragment(), PageDataSource {

    /**
     * Created on first use, scoped to this fragment; requireContext() throws if the fragment is
     * not attached at that moment.
     */
    val viewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext())).get(
            LeadListDetailsTabViewModel::class.java,)
    }

    val clickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "leadlist_details_homepage_tab"
        )
    }

    /**
     * Non-null only between onStubViewCreated and onDestroyView, so every use goes through a safe
     * call.
     */
    var binding:  LeadListDetailsTabBinding? = null
    override fun getStubLayoutId() = R.layout.layout_leadlist_details_tab_fragment

    var pageCallback : TabLayoutMediator? = null

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding =  LeadListDetailsTabBinding.bind(view)

        val stateFlow = viewModel.stateFlowReadOnly
        val stateOwner = viewLifecycleOwner
        val stateCollector = LeadListDetailsTabStateCollector(this)
        // repeatOnLifecycle stops collection when the view drops below STARTED and restarts it on
        // return, and the view lifecycle scope ends it with the view.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(stateCollector)
            }
        }

        val tabStateFlow = viewModel.tabStateFlowReadOnly
        val tabStateOwner = viewLifecycleOwner
        val tabsCollector = LeadListDetailsTabsCollector(this)
        tabStateOwner.lifecycleScope.launch {
            tabStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabStateFlow.collect(tabsCollector)
            }
        }

        viewModel.clickActionEvents.observe(viewLifecycleOwner, LeadListDetailsClickHandler2(this))


        viewModel.noContentStateEvents.observe(viewLifecycleOwner, LeadListDetailsTabStateObserver(this))

        binding?.tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))

        // The same key is read both as a String and as a Bundle; Bundle typed getters return null
        // for a value of another type, so at most one of navParams and deeplinkBundle is set.
        val navParams = arguments?.getString("deeplink_params")
        val tabId = arguments?.getBundle("deeplink_params")?.getString("id")
        val deeplinkBundle = arguments?.getBundle("deeplink_params")

        // Merge the deeplink params into the cache; blank entries remove their key
        for ((key, value) in parseMap(navParams)) {
            if (!key.isBlank() && !value.isBlank()) {
                viewModel.snippetCache[key] = value
            } else {
                viewModel.snippetCache.remove(key)
            }
        }

        // Runs after the string merge, so a bundle value wins when both sources hold the same key.
        deeplinkBundle?.let {
            viewModel.snippetCache.putAll(it.bundleToMap())
        }

        // Called only after both merges, so the fetch sees the deeplink values in the cache.
        viewModel.fetchData()


        // If either value is null, toString() sends the text "null".
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                AppPreferences2.homePageType,
                "leadlist_details_homepage_tab",
                navParams.toString(),
                tabId.toString()
            )
        ).send()
    }

    /**
     * The adapter is cleared while the binding is still reachable, and super is called only after
     * the binding is released and the mediator is detached.
     */
    override fun onDestroyView(){
        binding?.viewPager?.adapter = null
        binding = null
        pageCallback?.detach()
        super.onDestroyView()
    }

    override fun fetchGenericTabData(tabId: String):  GenericTabData? {
        // Reads the current state value and returns the first tab whose tabId matches; null tab
        // entries never match, and the result is null if the list is null or has no match.
        return viewModel.tabStateFlowReadOnly.value.tabs?.firstOrNull { it?.tabId == tabId }
    }

    override fun fetchRefreshPageConfig(tabId: String): RefreshPageConfig? {
        // Uses the same lookup as fetchGenericTabData and returns only that tab's refresh config,
        // or null.
        return viewModel.tabStateFlowReadOnly.value.tabs?.firstOrNull { it?.tabId == tabId }?.refreshPageConfig
    }

}
