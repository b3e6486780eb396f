/*
 * Shows a tabbed details screen driven by GrowthCentreDetailsViewModel. Once the stub view exists,
 * the fragment binds the layout and collects the details and tabs flows while started. It also
 * observes the click-action and no-content LiveData and listens for tab selection. It then asks
 * the view model to load and refresh, and sends a screen impression. Tab lookups read the latest
 * tabs state, and onDestroyView releases the adapter and binding.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.LayoutGrowthCentreDetailsFragmentBinding
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreDetailsViewModel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.androidx.viewpager2.PagerController
import com.application.services.partner.zmfeatureepicentre.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class GrowthCentreDetailsFragment : TabsBaseFragment() , PageDataSource {
    /**
     * Built on first access with requireContext(), which throws if the fragment is not attached.
     */
    val viewModel: GrowthCentreDetailsViewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext()))[GrowthCentreDetailsViewModel::class.java]
    }
    companion object {}
    /**
     * Returns null for every tab id, so no refresh config is offered.
     */
    override fun fetchRefreshPageConfig(tabId: String): RefreshPageConfig? {
        return null
    }
    override fun getStubLayoutId(): Int {
        return R.layout.layout_growth_centre_details_fragment
    }
    var pagerController: PagerController? = null
    var binding: LayoutGrowthCentreDetailsFragmentBinding? = null

    /**
     * Built only when first read; the activity is passed as a listener only if it implements
     * ViewInteractionListener, otherwise null.
     */
    val screenTrackerLazy = lazy { ClickActionHandler(activity as? ViewInteractionListener,this,"growth_centre_details") }
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = LayoutGrowthCentreDetailsFragmentBinding.bind(view)
        // observe the page state while the view is at least started
        val detailsOwner = viewLifecycleOwner
        // Each flow needs its own coroutine because collect suspends indefinitely;
        // repeatOnLifecycle cancels collection on stop and restarts it on start.
        detailsOwner.lifecycleScope.launch {
            detailsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.details.collect(GrowthCentreDetailsStateCollector(this@GrowthCentreDetailsFragment))
            }
        }

        val tabsOwner = viewLifecycleOwner
        tabsOwner.lifecycleScope.launch {
            tabsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tabs.collect(GrowthCentreTabsCollector(this@GrowthCentreDetailsFragment))
            }
        }
        // Null events are dropped before reaching the handler.
        viewModel.clickActionEvents.observe(viewLifecycleOwner, Observer { it?.let(GrowthCentreDetailsClickActionHandler(this)) })
        viewModel.noContentStateEvents.observe(viewLifecycleOwner, Observer(GrowthCentreNoContentBinder(this)))
        binding?.apply {
            tabLayout.addOnTabSelectedListener(GrowthCentreTabSelectedListener(this@GrowthCentreDetailsFragment))
        }
        // Either argument may be absent, in which case the view model receives null and the
        // analytics payload gets the text "null" from toString().
        val strUrl = arguments?.getString("get_params")
        val deepLinkParams = arguments?.getBundle("deeplink_params")
        val strId = deepLinkParams?.getString("id")
        viewModel.loadData(strUrl,deepLinkParams)
        viewModel.refresh()
        AnalyticsEvent(
            "screen_impression", arrayOf(
                AppPreferences2.resId,
                "growth_centre_details",
                strUrl.toString(),
                strId.toString()
            )
        ).send()
    }
    override fun fetchGenericTabData(tabId: String): GenericTabData? {
        // Reads the current state snapshot; a null list or no match gives null, and with repeated
        // ids the first match wins.
        val mTabsList = viewModel.tabs.value.tabs

        return mTabsList?.firstOrNull {
            it?.tabId == tabId
        }
    }
    override fun onDestroyView() {
        // The adapter is cleared while the binding is still reachable; detach is skipped when
        // pagerController is null.
        binding?.viewPager?.adapter = null
        binding = null
        pagerController?.detach()
        super.onDestroyView()
    }

}
