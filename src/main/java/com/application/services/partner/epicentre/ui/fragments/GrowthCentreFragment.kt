/*
 * Builds a tabbed growth-centre page from a view model. When the stub view is created, it binds
 * the layout and starts two lifecycle-bound collectors, one for page state and one for tab state.
 * It then observes click-action and no-content events and merges deep-link arguments into the view
 * model's request params. Only after that does it call loadData and track a screen impression. The
 * binding is valid only between onStubViewCreated and onDestroyView, and tab lookups read the tab
 * state's current value.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.utils.bundleToMap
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
import com.application.services.partner.epicentre.databinding.FragmentGrowthCentreBinding
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreViewModel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.PageDataSource
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeatureepicentre.R
import kotlinx.coroutines.launch

class GrowthCentreFragment : TabsBaseFragment(), PageDataSource {
    private var _binding: FragmentGrowthCentreBinding? = null

    /** The view's binding for the helpers; null outside the view's lifetime. */
    internal val binding: FragmentGrowthCentreBinding?
        get() = _binding
    /**
     * Created on first access with requireContext, so it must not be touched before the fragment
     * is attached; the provider scopes it to this fragment.
     */
    val viewModel: GrowthCentreViewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext()))[GrowthCentreViewModel::class.java]
    }

    override fun getStubLayoutId(): Int = R.layout.layout_growth_centre_fragment
    /**
     * Detached in onDestroyView so the mediator stops linking the tab layout to a pager whose view
     * is gone.
     */
    var pageChangeHelper: TabLayoutMediator? = null

    val interactionHelperLazy by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "growth_centre_homepage")
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentGrowthCentreBinding.bind(view)

        val stateFlow = viewModel.readOnlyState
        val stateOwner = viewLifecycleOwner
        val collector = GrowthCentreStateCollector(this)

        stateOwner.lifecycleScope.launch {
            // Collection is cancelled at STOP and restarted at START, so collectors only run while
            // the view is at least started.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(collector)
            }
        }

        val tabFlow = viewModel.readOnlyTabState
        val tabOwner = viewLifecycleOwner
        val tabCollector = TabStateCollector(this)

        tabOwner.lifecycleScope.launch {
            tabOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabFlow.collect(tabCollector)
            }
        }

        viewModel.clickActionEvents.observe(viewLifecycleOwner, Observer(GrowthCentreClickHandler(this)))
        viewModel.noContentStateEvents.observe(viewLifecycleOwner, Observer(GrowthCentreNoContentBinder2(this)))
        _binding?.tabLayout?.addOnTabSelectedListener(GrowthCentreTabListener(this))

        // deep link specific handling
        val deeplinkParams = arguments?.getString("deeplink_params")
        // The same key is read both as a String and as a Bundle; whichever type it was not stored
        // as yields null.
        val deeplinkBundle = arguments?.getBundle("deeplink_params")
        val dlId = deeplinkBundle?.getString("id")

        // blank keys or values clear the matching request param
        val requestParams = viewModel.requestParams
        // Entries with a blank key or value delete a param; for example, a blank value for an
        // existing key removes that key instead of sending an empty value.
        for ((key, value) in ApiRequestUtils.parseMap(deeplinkParams)) {
            if (key.isBlank() || value.isBlank()) {
                requestParams.remove(key)
            } else {
                requestParams[key] = value
            }
        }
        // Applied after the string params, so bundle entries win for shared keys, and both happen
        // before loadData so the first request sees them.
        deeplinkBundle?.let { requestParams.putAll(it.bundleToMap()) }
        viewModel.loadData()

        // analytics
        AnalyticsEvent(
            "screen_impression",
            arrayOf(AppPreferences2.resId, "growth_centre_homepage", "$deeplinkParams", "$dlId"),
            isScreenImpression = true
        ).track()
    }


    override fun onDestroyView() {
        // The adapter is cleared before the binding is dropped so the pager no longer holds it
        // after the view is destroyed.
        _binding?.viewPager?.adapter = null
        _binding = null
        pageChangeHelper?.detach()
        super.onDestroyView()
    }

    override fun fetchGenericTabData(tabId: String): GenericTabData? {
        // Returns null when the tab list is null or no tab matches the id.
        return viewModel.readOnlyTabState.value.tabs?.firstOrNull { it?.tabId == tabId }
    }

    /**
     * Always null, so no tab gets a refresh config from this fragment.
     */
    override fun fetchRefreshPageConfig(tabId: String): RefreshPageConfig? {
        return null
    }

    companion object

}
