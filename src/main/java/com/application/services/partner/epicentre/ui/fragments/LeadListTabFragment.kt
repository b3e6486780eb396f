/*
 * Hosts a tab screen for a lead list. After the stub layout is bound, it collects the view model's
 * screen and tab state flows, and observes click and no-content events, for as long as the view
 * lives. Selecting a tab moves the view pager to that tab's position. The deeplink arguments go to
 * the view model before the lead list is requested, and a screen impression is tracked after that.
 * Tab lookups by id read the current tab state value.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.FragmentGrowthCentreBinding
import com.application.services.partner.epicentre.ui.viewmodels.LeadListTabViewModel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeatureepicentre.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class LeadListTabFragment : TabsBaseFragment(), PageDataSource {

    /**
     * Created lazily with requireContext(), so the first access must come while the fragment is
     * attached.
     */
    val viewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext()))[LeadListTabViewModel::class.java]
    }
    internal val clickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "leadlist_homepage_tab"
        )
    }
    var pagerHelper: TabLayoutMediator? = null
    /**
     * This is nullable because onDestroyView clears it. Every use goes through safe calls, so a
     * late callback does nothing instead of touching a dead view.
     */
    var binding: FragmentGrowthCentreBinding? = null

    override fun getStubLayoutId() = R.layout.layout_leadlist_tab_fragment

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentGrowthCentreBinding.bind(view)

        val screenState = viewModel.screenStateView
        val screenStateOwner = viewLifecycleOwner
        // Using viewLifecycleOwner with repeatOnLifecycle stops collection when the view drops
        // below STARTED and starts it again when the view returns to STARTED. Collection ends for
        // good when the view is destroyed.
        screenStateOwner.lifecycleScope.launch {
            screenStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenState.collect(LeadListTabStateCollector2(this@LeadListTabFragment))
            }
        }

        val tabState = viewModel.tabStateView
        val tabStateOwner = viewLifecycleOwner
        tabStateOwner.lifecycleScope.launch {
            tabStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The tab group is hidden when the tabs are null or the list is empty. A new
                // LeadListTabStateCollector is created for each emitted state.
                tabState.collect { state ->
                    binding?.tabLayoutGrp?.isVisible = !state.tabs.isNullOrEmpty()
                    LeadListTabStateCollector(this@LeadListTabFragment).emit(state)
                }
            }
        }

        // These LiveData observers are bound to the view lifecycle, so a recreated view adds new
        // observers instead of duplicating the old ones.
        viewModel.clickActionEvents.observe(viewLifecycleOwner) {
            clickActionHandler.handleClick(it)
        }

        viewModel.noContentStateEvents.observe(viewLifecycleOwner) {
            binding?.ncv?.setStateData(it, null)
        }

        binding?.tabLayout?.addOnTabSelectedListener(LeadListTabSelectionListener(this))
        // This second listener keeps the pager in step with the tab strip by setting currentItem
        // to the selected tab's position.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { binding?.viewPager?.currentItem = it.position }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The same key is read once as a String and once as a Bundle. Only one value can sit under
        // a key, and Bundle.getString returns null for a non-String value, so at most one of the
        // two typed reads finds a value.
        val params = arguments?.getString("deeplink_params")
        val deeplinkId = arguments?.getBundle("deeplink_params")?.getString("id")
        // Blank keys or values clear the stored param, the bundle's entries are merged on top
        viewModel.updateDeeplinkParams(params, arguments?.getBundle("deeplink_params"))
        // Cancels any running fetch before starting a new one
        viewModel.getLeadListData()

        // Null values are sent as the text "null", because toString() is called on a nullable
        // String.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                AppPreferences2.getUserId(),
                "leadlist_homepage_tab",
                params.toString(),
                deeplinkId.toString()
            ),
            sendImmediately = true
        ).track()
    }

    override fun fetchRefreshPageConfig(tabId: String): RefreshPageConfig? {
        // Returns null when the tab list is null. Null entries in the list never match, because
        // their tabId reads as null.
        val tabs = viewModel.tabStateView.value.tabs ?: return null
        return tabs.firstOrNull { it?.tabId == tabId }?.refreshPageConfig
    }

    override fun fetchGenericTabData(tabId: String): GenericTabData? {
        val tabs = viewModel.tabStateView.value.tabs ?: return null
        return tabs.firstOrNull { it?.tabId == tabId }
    }

    override fun onDestroyView() {
        // The adapter is detached while binding is still set, since the pager cannot be reached
        // once binding is null.
        binding?.viewPager?.adapter = null
        binding = null
        pagerHelper?.detach()
        super.onDestroyView()
    }

    companion object
}
