/*
 * Shows a tabbed reporting screen. When the stub view is created, it binds the layout, gets a
 * ReportingViewModel and requests the tab list, passing any deeplink parameters found in the
 * arguments. A successful result builds a ReportingTabsPagerAdapter from a Bundle holding the view
 * model's tab data and the stored bottom inset, then links it to the tab layout through
 * PagerController; an error shows a toast. A separate observer shows, hides and positions an
 * empty-state view, and the toolbar's navigation depends on the hide_back_arrow argument.
 * bottomInset is written in trackScreenView and read only when a later success builds the adapter.
 */
package lorvabex.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R as PartnerR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.databinding.FragmentReportingPagerBaseBinding
import com.application.services.partner.statistics.view.BackClickListener
import com.application.services.partner.statistics.view.ReportingTabsListener
import com.application.services.partner.statistics.view.ResGrowthBackClickListener
import com.application.services.partner.ui.customviews.ncv.NcvConstants
import com.application.services.partner.ui.customviews.ncv.NcvUtils
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.androidx.viewpager2.PagerController
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import lorvabex.LorvaBexViewModelFactory
import lorvabex.viewmodel.ReportingViewModel

class ReportingPagerBaseFragment : TabsBaseFragment() {
    /**
     * Set by trackScreenView and copied into the page arguments when the adapter is built, as 0f
     * if still null at that time.
     */
    var bottomInset: Float? = null
    /**
     * Stays null when no context is available, and every observer below is then skipped.
     */
    private var viewModel: ReportingViewModel? = null
    /**
     * Cleared in onDestroyView, which is why every access goes through a safe call.
     */
    var binding: FragmentReportingPagerBaseBinding? = null

    override fun getStubLayoutId() = R.layout.fragment_reporting_pager_base

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentReportingPagerBaseBinding.bind(view)
        // If context is null, viewModel stays null and observeViewModel returns without doing
        // anything.
        context?.let { viewModel = ViewModelProvider(this, LorvaBexViewModelFactory(it)).get(ReportingViewModel::class) }
        // Must follow the assignment above, because observeViewModel does nothing while viewModel
        // is null.
        observeViewModel()
        viewModel?.noContentStateEvents?.observe(viewLifecycleOwner, { noContentState ->
            binding?.ncv?.isVisible = noContentState?.isEnable == true
            // The config and bias are applied only when enabled; a disabled state just hides the
            // view.
            if (noContentState?.isEnable == true) {
                binding?.ncv?.setNoContentConfig(NcvUtils.getNoContentConfig(noContentState, handleRefreshActionButt = true))
                (binding?.ncv?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // A null position falls back to NcvConstants.CENTER, and the params are
                    // assigned back so the new bias takes effect.
                    it.verticalBias = noContentState.position ?: NcvConstants.CENTER
                    binding?.ncv?.layoutParams = it
                }
            }
        })
        viewModel?.tooltipObservable?.observe(viewLifecycleOwner, {
            // Each emission refreshes the title from reportingTabsList.pageTitle and ignores the
            // emitted value.
            binding?.tbReporting?.title = viewModel?.reportingTabsList?.pageTitle
        })
        binding?.tbReporting?.apply {
            // When hide_back_arrow is true, the toolbar shows no arrow and the drawer icon appears
            // in its place.
            if (arguments?.getBoolean("hide_back_arrow") == true) {
                navigationIcon = null
                binding?.imgNavDrawer?.isVisible = true
            } else {
                binding?.imgNavDrawer?.isVisible = false
                navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                    PartnerR.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
                )
                setNavigationOnClickListener(ResGrowthBackClickListener(this@ReportingPagerBaseFragment, 1))
            }
            // Runs in both branches, and since a Toolbar keeps a single navigation click listener,
            // it takes the place of any listener set above.
            setNavigationOnClickListener(BackClickListener(this@ReportingPagerBaseFragment, 1))

            binding?.imgNavDrawer?.setDebouncedClick(ReportingActivityClickHandler(this@ReportingPagerBaseFragment))
            binding?.iconDownloadReporting?.setDebouncedClick(ReportingDownloadClickHandler(this@ReportingPagerBaseFragment))
        }
    }

    override fun trackScreenView(orientation: Int, bottomInset: Float?) {
        super.trackScreenView(orientation, bottomInset)
        this.bottomInset = bottomInset
        AnalyticsEvent(
            "reporting_tap",
            arrayOf("reporting_home", PartnerSettings.resId),
            trackImmediately = true
        ).track()
    }

    /**
     * Asks every page already created that implements RefreshPageHandler to refresh; Fragments
     * with no activity are skipped, while non-Fragment handlers are always called.
     */
    override fun onDeferredShow() {
        val adapter = binding?.vpTabs?.adapter as? ReportingTabsPagerAdapter
        adapter?.fragmentsByPosition?.values?.filterIsInstance<RefreshPageHandler>()
            ?.forEach { if (it !is Fragment || it.activity != null) it.handleRefreshPageAction(null) }
    }

    fun observeViewModel() {
        viewModel?.let { model ->
            val params = buildMap {
                arguments
                    ?.getBundle("deeplink_params")
                    ?.let {
                        putAll(it.bundleToMap())
                    }
            }
            model.getReportingTabsList(params).observe(viewLifecycleOwner, { reportingState ->
                binding?.pbReportingTabs?.isVisible = reportingState.status == Resource.Status.LOADING
                when (reportingState.status) {
                    Resource.Status.SUCCESS -> {
                        // Null when the data or its tabs are null; the adapter receives it as it
                        // is.
                        val pagesCount = reportingState.data?.tabs?.size
                        val args = Bundle()
                        args.putParcelable("arg_reporting_tabs_list", viewModel?.reportingTabsList)
                        args.putParcelable("arg_reporting_tab_data", viewModel?.reportingTabData)
                        args.putFloat("bottom_inset", bottomInset ?: 0f)
                        val pagerAdapter = ReportingTabsPagerAdapter(
                            this, args,
                            pagesCount,
                            arguments?.getBundle("deeplink_params")
                        )
                        binding?.vpTabs?.adapter = pagerAdapter
                        binding?.tabLayoutReporting?.let { tabLayout ->
                            binding?.vpTabs?.let { pager ->
                                PagerController(
                                    tabLayout,
                                    pager,
                                    ReportingTabsListener(reportingState.data)
                                ).attach()
                            }
                        }
                        reportingState.data?.tabs?.forEach {
                            // Example: for tabs [A, B selected, C], currentItem becomes 1; if
                            // several tabs are selected, the last one in the loop wins.
                            if (it?.isSelected == true) binding?.vpTabs?.currentItem = reportingState.data?.tabs?.indexOf(it) ?: 0
                        }

                        val downloadData = reportingState.data?.downloadData
                        // The tab strip appears only for two or more pages, so one page or a null
                        // count hides it.
                        binding?.tabLayoutReporting?.isVisible = (pagesCount ?: 0) > 1
                        // Hidden when downloadData or its isEnabled flag is null.
                        binding?.iconDownloadReporting?.isVisible = downloadData?.isEnabled ?: false
                        binding?.iconDownloadReporting?.tag = downloadData
                        binding?.vpTabs?.apply {
                            // A new callback is registered on every SUCCESS emission.
                            registerOnPageChangeCallback(ReportingPageChangeCallback(this@ReportingPagerBaseFragment))
                        }
                    }
                    // Nothing is shown if the fragment has no context.
                    Resource.Status.ERROR -> context?.let {
                        showToast(
                            PartnerR.color.sushi_merchant_grey_800,
                            it,
                            message = reportingState.message
                        )
                    }
                    else -> Unit
                }
            })
        }
    }

    override fun onDestroyView() {
        // Dropped before the superclass teardown, so no view references are held after the view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object
}
