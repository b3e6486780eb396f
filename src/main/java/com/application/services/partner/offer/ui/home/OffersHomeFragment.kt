/*
 * Hosts the offers home screen, a two-page pager with the offer-type page at position 0 and the
 * track-offers page at position 1, plus a toolbar and an optional tooltip overlay.
 * onStubViewCreated reads the arguments, builds the header, wires the tabs to the pager and
 * registers fragment-result listeners on the parent and child managers, all tied to the view
 * lifecycle. Deep links are routed by sub-domain and action, either to a pager page, to another
 * fragment, or back to the activity. The pager adapter keeps a map of the pages it created so
 * listeners can reach the track page's view model.
 */
package com.application.services.partner.offer.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.ads.view.AdsViewRunnable
import com.application.services.partner.ads.view.BackNavigationClickListener
import com.application.services.partner.ads.view.ListenerDispatcher
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.FragmentResultCallback
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.data.model.TooltipBoxWithOverlayData
import com.application.services.partner.databinding.PlayerTipBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.offer.ui.trackoffer.setuptracker
import com.application.services.partner.promos.databinding.OffersHomeBinding
import com.application.services.partner.promos.view.PromoBaseFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.androidx.viewpager2.PagerController
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.partner.ui.viewinteractions.EditableChecker
import java.util.LinkedHashMap

class OffersHomeFragment : TabsBaseFragment(), EditableChecker {

    /**
     * Nulled in onDestroyView, so every later binding?. call after the view is gone does nothing.
     */
    var binding: OffersHomeBinding? = null
    private lateinit var toolTipOverlayBinding: PlayerTipBinding
    private var tooltipData: TooltipBoxWithOverlayData? = null
    /**
     * Starts as whether tooltip data arrived in the arguments; either tooltip button sets it to
     * false.
     */
    var hasTooltip: Boolean = false
    private var isBottomTabMode: Boolean = true


    companion object Factory {
        /**
         * extra is copied after the flag, so an extra holding "is_bottom_tab_mode" overrides the
         * isBottomTabMode parameter.
         */
        fun newInstance(extra: Bundle?, isBottomTabMode: Boolean): OffersHomeFragment {
            val fragment = OffersHomeFragment()
            val bundle = Bundle().apply {
                putBoolean("is_bottom_tab_mode", isBottomTabMode)
                extra?.let { putAll(it) }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getStubLayoutId(): Int = R.layout.fragment_offers_home

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.trackScreenStart("offers_screen")

        binding = OffersHomeBinding.bind(view)
        toolTipOverlayBinding = PlayerTipBinding.bind(view)
        // Falls back to true when there are no arguments or the key is missing.
        isBottomTabMode = arguments?.getBoolean("is_bottom_tab_mode", true)
            ?: true
        tooltipData = arguments?.getParcelable("data_tooltip_box_overlay")
        hasTooltip = tooltipData != null
        // Must run after isBottomTabMode is read, since the header chooses the back icon or the
        // drawer button from it.
        setupHeaderPart()

        // The adapter is set before PagerController attaches, so the tabs can be built from the
        // adapter's two pages.
        binding?.viewPager?.adapter = OffersPagerAdapter(this)

        binding?.let { binding ->
            val mediaController = PagerController(
                binding.tabLayout,
                binding.viewPager,
                TabSelectionListener(this@OffersHomeFragment),
            )
            mediaController.attach()
        }
        binding?.viewPager?.registerOnPageChangeCallback(
            PageChangeListener(this)
        )
        // Swiping is off; pages change only through the tabs or by setting currentItem in code.
        binding?.viewPager?.isUserInputEnabled = false

        parentFragmentManager.setFragmentResultListener(
            "offers_action",
            viewLifecycleOwner,
            FragmentResultCallback(this, 4)
        )

        childFragmentManager.setFragmentResultListener(
            "active_offers_count",
            viewLifecycleOwner,
            ListenerDispatcher(this, 2)
        )

        // A request from the parent manager only switches to the track page (index 1), without
        // passing a filter.
        parentFragmentManager.setFragmentResultListener(
            "open_track_offers",
            viewLifecycleOwner
        ) { _, _ ->
            binding?.viewPager?.currentItem = 1
        }
        // The pager's own pages (PromoBaseFragment's "offers/track" link) send it on the child manager,
        // with the filter to show; a track page that exists already reloads with that filter.
        childFragmentManager.setFragmentResultListener("open_track_offers", viewLifecycleOwner) { _, result ->
            binding?.viewPager?.post(AdsViewRunnable(this, 4))
            ((binding?.viewPager?.adapter as? OffersPagerAdapter)?.fragments?.get(1) as? TrackOffersFragment)
                ?.viewModel?.setuptracker(result.getString("track_offers_filter"))
        }

        // Only after both bindings are set, because updateTooltipOverlay reads the lateinit
        // overlay binding.
        updateTooltipOverlay()
        trackOffersHomeEvent("screen_impression")
    }


    private fun trackOffersHomeEvent(event: String) {
        val eventObj = AnalyticsEvent(
            event,
            arrayOf("growth_offers_home_page", PartnerSettings.getUserId()),
            isImpression = true
        )
        eventObj.track()
    }

    /**
     * Each report of this tab's screen view first returns the pager to page 0 if a later page is
     * showing, then logs the bottom-navigation tap.
     */
    override fun trackScreenView(tabPosition: Int, offset: Float?) {
        super.trackScreenView(tabPosition, offset)
        selectPreviousTab()
        val eventObj = AnalyticsEvent(
            "offers_tab_tap",
            arrayOf("bottom_navigation", PartnerSettings.getUserId())
        )
        eventObj.track()
    }


    private fun setupHeaderPart() {
        // The when yields null unless the mode is enabled, and the elvis then picks the default
        // title, so the toolbar is never left untitled.
        binding?.toolbar?.title = when {
            PartnerSettings.isLorvaBexModeEnabled() -> {
                AppContextHolder.mContext.resources.getString(R.string.marketing)
            }
            else -> {
                null
            }
        } ?: AppContextHolder.mContext.resources.getString(R.string.offers_and_discounts)

        binding?.toolbar?.setNavigationOnClickListener(BackNavigationClickListener(this, 4))
        binding?.navDrawer?.setDebouncedClick {
            (activity as? BaseActivity)?.toggleDrawer()
        }
        // Bottom-tab mode shows the drawer button and no back arrow; otherwise the back arrow is
        // shown and the drawer button is removed from layout.
        if (isBottomTabMode) {
            binding?.toolbar?.navigationIcon = null
            binding?.navDrawer?.visibility = View.VISIBLE
        } else {
            binding?.toolbar?.navigationIcon =
                AppContextHolder.mContext.resources.getDrawable(
                    PartnerR.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
                )
            binding?.navDrawer?.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the overlay to match hasTooltip. Each button clears hasTooltip and calls this
     * method once more, which hides the overlay and falls to the else branch.
     */
    fun updateTooltipOverlay() {
        toolTipOverlayBinding.root.findViewById<ConstraintLayout>(PartnerR.id.overlayRootLayout)
            ?.visibility = if (hasTooltip) View.VISIBLE else View.GONE
        if (hasTooltip) {
            toolTipOverlayBinding.apply {

                tvTipTitle.setTextOrHide(tooltipData?.title)
                tvTipDesc.setTextOrHide(tooltipData?.desc)
                btnNegative.apply {
                    bindButton(tooltipData?.negBtnData)
                    setDebouncedClick {
                        hasTooltip = false
                        updateTooltipOverlay()
                    }
                }
                btnPositive.apply {
                    bindButton(tooltipData?.posBtnData)
                    setDebouncedClick {
                        hasTooltip = false
                        updateTooltipOverlay()
                    }
                }
            }
        } else {
            binding?.let {
                // The tab layout gets its elevation only when no tooltip is shown.
                it.tabLayout.elevation = AppContextHolder.mContext.resources
                    .getDimension(PartnerR.dimen.sushi_spacing_pico)
            }
        }
    }

    /**
     * Returns true only when a page after the first is selected, and then animates back to page 0.
     * For example, on tab 1 it moves to tab 0 and returns true; on tab 0, or with no binding, it
     * returns false.
     */
    private fun selectPreviousTab(): Boolean {
        return binding?.let { binding ->
            val currentPer = binding.tabLayout.selectedTabPosition
            if (currentPer > 0) {
                binding.viewPager.setCurrentItem(0, true)
                return true
            } else {
                return false
            }
        } ?: false
    }

    override fun handleDeepLink(uri: Uri?, extras: Bundle?) {
        if(uri==null){
            return
        }

        // Web links carry the sub-domain as the first path segment and the action after it
        val isWebLink = uri.host.equals("www.partner-portal.example", ignoreCase = true)
        val actionIndex = if (isWebLink) 1 else 0

        val subDomain = if (isWebLink) uri.pathSegments.firstOrNull() else uri.host

        // A link with too few path segments gives a null action and falls into the empty else
        // branch below.
        val actionPath = uri.pathSegments.getOrNull(actionIndex)



        when(subDomain){
            "offers" -> {

                when(actionPath){
                    "offer-config", "promo-create", "offer-details", "offer-config-v2" -> {

                        // launchWhenCreated waits until the lifecycle is at least CREATED, and the
                        // post defers the work until the pager's pending layout has run. If
                        // binding is null by then, nothing is posted.
                        lifecycleScope.launchWhenCreated {
                            binding?.viewPager?.post(
                                DeepLinkRunnable(this@OffersHomeFragment,uri,extras)
                            )
                        }
                    }
                    "track" -> {
                        lifecycleScope.launchWhenCreated {
                            binding?.viewPager?.post(
                                AdsViewRunnable(this@OffersHomeFragment,4)
                            )
                        }
                    }
                    else->{

                    }
                }
            }
            "promos" -> {
                // Shows the promo home screen in the activity in place of a pager page.
                lifecycleScope.launchWhenCreated {
                    (activity as? BaseActivity)?.run {
                        showFragment(PromoHomeFragment.newInstance(true))
                    }
                }
            }

            "approval","ad-approval-detail" -> {
                // The new approval fragment is shown first and then handed the same link, so it
                // can route it further.
                GrowthApprovalHomeFragment().also {
                    showFragmentInActivity(it)
                    it.handleDeepLink(uri, extras)
                }
            }
            "track-approval" -> {
                // The link travels in the fragment's arguments under "deeplink" rather than
                // through a handleDeepLink call.
                showFragmentInActivity(GrowthApprovalTrackingFragment().apply { arguments = bundleOf("deeplink" to uri) })
            }
            else -> {
                (activity as? DeepLinkHandler)?.handleDeepLink(uri, extras)
            }
        }
    }
    /**
     * Sends an empty result under "result_update_res_growth_stats" on every call. The return value
     * is selectPreviousTab's: true when a later page was showing and the pager was moved back to
     * page 0.
     */
    override fun isEditable(): Boolean {
        setFragmentResult(
            "result_update_res_growth_stats",
            bundleOf()
        )
        val isAnyFilterApplied = selectPreviousTab()
        return isAnyFilterApplied
    }


    /**
     * Every attached child is forwarded to the fragment tagged "PromoHomeFragment" in the
     * activity's manager, if one exists.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        (activity as? BaseActivity)?.let {
            (it.supportFragmentManager.findFragmentByTag("PromoHomeFragment"))
                ?.onAttachFragment(childFragment)
        }
    }

    /**
     * Ends the "offers_screen" tracking begun in onStubViewCreated before the binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Analytics.trackScreenEnd("offers_screen")
        binding = null
    }

    class OffersPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Filled only by createFragment in this adapter, keyed by position. A later creation at
         * the same position replaces the earlier entry, and pages the library restores without
         * calling createFragment do not appear here.
         */
        val fragments = LinkedHashMap<Int, PromoBaseFragment>()

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives the offer-type page and every other position gives the track page;
            // getItemCount limits positions to 0 and 1.
            val fragment: PromoBaseFragment = if (position == 0) {
                OfferTypeFragment()
            } else {
                TrackOffersFragment()
            }
            fragments[position] = fragment
            return fragment
        }
    }


}
