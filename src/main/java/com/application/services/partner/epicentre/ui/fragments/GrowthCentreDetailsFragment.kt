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
    val viewModel: GrowthCentreDetailsViewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext()))[GrowthCentreDetailsViewModel::class.java]
    }
    companion object {}
    override fun fetchRefreshPageConfig(tabId: String): RefreshPageConfig? {
        return null
    }
    override fun getStubLayoutId(): Int {
        return R.layout.layout_growth_centre_details_fragment
    }
    var pagerController: PagerController? = null
    var binding: LayoutGrowthCentreDetailsFragmentBinding? = null

    val screenTrackerLazy by lazy { ClickActionHandler(activity as? ViewInteractionListener,this,"growth_centre_details") }
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = LayoutGrowthCentreDetailsFragmentBinding.bind(view)
        // observe the page state while the view is at least started
        val detailsOwner = viewLifecycleOwner
        detailsOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest details state
            // is applied again after the screen comes back.
            detailsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.details.collect {
                    binding?.apply {
                       when(it){
                           is LoadingData -> {
                               showProgress()
                           }
                           is GridElement ->{
                               hideProgress()
                               // A fresh PagerController is built on every GridElement state and
                               // replaces the earlier one without releasing it.
                               pagerController = PagerController(
                                   context,
                                   childFragmentManager,
                                   viewPager,
                                   tabLayoutGrowthCentre,
                                   this@GrowthCentreDetailsFragment
                               )
                               pagerController?.updateTabs(it.tabs)
                           }
                           is ProgressEnd -> {
                               hideProgress()
                               // ProgressEnd hides the whole tab group, not only the spinner.
                               tabLayoutGrp.visibility = View.GONE
                           }
                           NoContent ->{
                               hideProgress()
                               ncv.showNoCards()
                           }
                           is ErrorMessage -> {
                               // The error state leaves the progress indicator as it is, and
                               // retrying calls refresh.
                               ncv.showNoInternetConnection{
                                   viewModel.refresh()
                               }
                           }
                           else -> {}
                       }
                    }
                }
            }
        }

        val tabsOwner = viewLifecycleOwner
        tabsOwner.lifecycleScope.launch {
            tabsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tabs.collect {
                    binding?.apply {
                        if (it is GrowthCentreTabState) {
                            // Tab updates that arrive before any GridElement are dropped, because
                            // pagerController is still null then.
                            pagerController?.updateTabs(it.tabs)
                            tabLayoutGrp.visibility = View.GONE
                        }
                    }
                }
            }
        }
        viewModel.clickActionEvents.observe(viewLifecycleOwner) { clickAction ->
            if (clickAction.first == null) return@observe
            clickAction.first?.let {
                clickAction.second?.let { params ->
                    visitAction(it, params)
                }
            }
        }
        viewModel.noContentStateEvents.observe(viewLifecycleOwner
        ) { pair ->
            val isTextVisible = pair.first ?: return@observe
            val messageData = pair.second
            binding?.ncv?.apply {
                when {
                    isTextVisible -> {
                        showNoCards()
                    }

                    messageData != null -> {
                        showNoContent(
                            NoContentViewData(
                                noContentViewConfig = messageData
                            )
                        )
                    }

                    else -> {
                        showNoCards()
                    }
                }
            }

        }
        binding?.apply {
            tabLayoutGrowthCentre.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Selecting a tab marks its custom view clickable and shows it. Unselecting
                    // clears the flag and hides the view, so only the selected tab's custom view
                    // is visible.
                    val params = Pair(CLICKABLE,makeHashMapSI(CLICKABLE to true))
                    visitIfClickable(tab?.customView,params)
                    tab?.customView?.visibility = View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val params = Pair(CLICKABLE,makeHashMapSI(CLICKABLE to false))
                    visitIfClickable(tab?.customView,params)
                    tab?.customView?.visibility = View.GONE
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        val strUrl = arguments?.getString("get_params")
        val deepLinkParams = arguments?.getBundle("deeplink_params")
        val strId = deepLinkParams?.getString("id")
        // loadData takes the raw arguments before refresh, so the first fetch uses this screen's
        // params.
        viewModel.loadData(strUrl,deepLinkParams)
        viewModel.refresh()
        // The impression is sent on every view creation. A missing url or id is sent as the text
        // "null" by toString.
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
        // Reads the current tabs snapshot and returns null when no list is loaded yet or no tab id
        // matches.
        val mTabsList = viewModel.tabs.value.tabs

        return mTabsList?.firstOrNull {
            it?.tabId == tabId
        }
    }
    override fun onDestroyView() {
        // The adapter is detached and the binding cleared before super, so the pager does not keep
        // fragments or views past the view's lifetime.
        binding?.viewPager?.adapter = null
        binding = null
        pagerController?.release()
        super.onDestroyView()
    }

}
