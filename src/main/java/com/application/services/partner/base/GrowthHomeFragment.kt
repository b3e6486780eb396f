/*
 * Runs the growth tab screen. It fills a vertical list with rows from the view model's two
 * curators, then watches the view model. New screen data replaces the rows, clears the refresh
 * spinner and redraws the tooltip overlay. The screen data is fetched again on the first view
 * setup, on pull-to-refresh and on an approval result. List taps and incoming deep links go to
 * promo, ads, offers or approval screens, and most of these routes also send an analytics event.
 * onStubViewCreated must run before any view or adapter use, because it creates the bindings, the
 * view model and the adapter that the other methods touch.
 */
package com.application.services.partner.base

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.ads.view.AdsDiyHomeFragment
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.base.viewrenderers.GrowthHomeRvData
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.TooltipBoxWithOverlayData
import com.application.services.partner.databinding.PlayerTipBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.viewrenderer.OfferCardData
import com.application.services.partner.promos.databinding.GrowthHomeFragmentBinding
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import androidx.core.view.updatePadding
import com.application.services.uikit.utils.bindButton

/**
 * Serves as the tap listener for its own list rows, as an editability check that also posts a
 * stats-update result, and as the page refresh handler that every reload goes through.
 */
class GrowthHomeFragment : TabsBaseFragment(), ItemActionListener,
    EditableChecker, RefreshPageHandler {

    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so every use goes through a safe call
     * and does nothing while no view exists.
     */
    var layoutBinding: GrowthHomeFragmentBinding? = null
    /**
     * Bound to the same container as layoutBinding, so the tooltip views live inside the screen
     * layout; updateTooltipOverlay needs it, so it cannot run before onStubViewCreated.
     */
    lateinit var toolTipOverlayBinding: PlayerTipBinding
    /**
     * Holds the hasTooltip flag across redraws, and its screenData and uiEvent streams drive the
     * list.
     */
    var viewModel: GrowthHomeViewModel? = null
    override fun getStubLayoutId(): Int =
        com.application.services.partner.zmfeaturepromos.R.layout.growth_home_fragment

    /**
     * Holds the last offset from trackScreenView so onStubViewCreated can pad the list again when
     * the view is rebuilt after the tab was shown.
     */
    var scrollOffset: Float = 0F

    /**
     * A null offset is stored as 0 but passed on as null, so updateTopPadding leaves the current
     * padding unchanged in that case.
     */
    override fun trackScreenView(position: Int, scrollOffset: Float?) {
        this.scrollOffset = scrollOffset ?: 0F
        updateTopPadding(scrollOffset)
        super.trackScreenView(position, scrollOffset)

        AnalyticsEvent(
            eventName = "growth_tab_tap",
            tags = arrayOf(
                "bottom_navigation",
                PartnerSettings.merchantId,
                PartnerSettings.userId
            ),
            reportsAnalytics = true
        ).track()
    }

    /**
     * Read from the fragment arguments; whether it is present decides if the overlay starts
     * visible.
     */
    var tooltipData: TooltipBoxWithOverlayData? = null
    /**
     * Assigned in onStubViewCreated before the observers that call setData and
     * notifyDataSetChanged are registered.
     */
    lateinit var mAdapter: ListAdapter
    /**
     * Lazy so the activity is looked up on the first click action rather than when the fragment is
     * built, when it has no activity yet; host is null if the activity is not a
     * ViewInteractionListener.
     */
    val interactionsLazy: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(
            host = activity as? ViewInteractionListener,
            interactions = this,
            pageId = "growth_screen"
        )
    }

    override fun getRefreshPageConfig(): RefreshPageConfig? =
        null

    override fun onStubViewCreated(container: View, savedInstanceState: Bundle?) {
        // Stopped at the end of this method and again in onDestroyView.
        Analytics.startTrace("growth_home_screen")

        layoutBinding = GrowthHomeFragmentBinding.bind(container)
        toolTipOverlayBinding = PlayerTipBinding.bind(container)

        val factory = GrowthViewModelFactory(mApplication = requireContext())
        viewModel = ViewModelProvider(this, factory).get(GrowthHomeViewModel::class)

        // hasTooltip is true only when the argument is present, and the positive button is the
        // only thing here that clears it.
        tooltipData = arguments?.getParcelable("data_tooltip_box_overlay")
        viewModel?.hasTooltip = tooltipData != null

        layoutBinding?.imgNavDrawer?.setOnDebouncedClickListener {
            (activity as? BaseActivity)?.toggleDrawer()
        }

        // The common rows come first and the curator's unique rows are added after them, in that
        // order; with no view model the list starts empty.
        mAdapter = ListAdapter(
            viewModel?.let {
                it.listCurator.getCommonListItems(this).apply {
                    addAll(it.curator.getUniqueListItems(this@GrowthHomeFragment))
                }
            } ?: mutableListOf()
        )

        layoutBinding?.rvCampaigns?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            // The list size is fixed, so item changes do not re-measure the RecyclerView.
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter
        }

        viewModel?.screenData?.observe(viewLifecycleOwner) {
            // Every screen load clears the pull-to-refresh spinner, shows its rows and re-renders the tooltip
            // overlay from the current flag.
            layoutBinding?.swipeRefresh?.isRefreshing = false
            mAdapter.setData(it)
            updateTooltipOverlay()
        }

        // Any UI event redraws every row from the data the adapter already has, without fetching.
        viewModel?.uiEvent?.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        // Bound to viewLifecycleOwner, so a result arriving after onDestroyView is not delivered
        // here.
        parentFragmentManager.setFragmentResultListener(
            "result_approval_action",
            viewLifecycleOwner
        ) { _, _ ->
            handleRefreshPageAction(null)
        }

        // Runs after both observers are registered, so the first load reaches the adapter and the
        // overlay.
        handleRefreshPageAction(null)

        layoutBinding?.swipeRefresh?.setOnRefreshListener {
            handleRefreshPageAction(null)
        }

        // When this screen sits on a back stack, the toolbar gets a back arrow that goes back, and
        // the drawer button is hidden.
        if (parentFragmentManager.backStackEntryCount > 0) {
            layoutBinding?.toolbar?.let { toolbar ->
                toolbar.navigationIcon =
                    AppContextHolder.mContext.resources.getDrawable(
                        R.drawable.ic_back_arrow,
                        AppContextHolder.mContext.theme
                    )
                toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
                toolbar.contentInsetStartWithNavigation = AppContextHolder.mContext.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_femto
                )
            }
            layoutBinding?.imgNavDrawer?.let { image ->
                image.visibility = View.GONE
            }
        }

        // Applies any offset stored before this view existed.
        updateTopPadding(scrollOffset)

        Analytics.stopTrace("growth_home_screen")
    }

    /**
     * A null offset leaves the padding unchanged. Example: an offset of 120.7f is truncated to
     * 120, so the top padding becomes 120 plus sushi_spacing_base. Turning off clipToPadding lets
     * rows scroll through that padded area.
     */
    fun updateTopPadding(scrollOffset: Float?) {
        if (scrollOffset != null) {
            val offset = scrollOffset.toInt()
            layoutBinding?.rvCampaigns?.let { rv ->
                rv.setClipToPadding(false)
                rv.updatePadding(top = offset + AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
            }
        }
    }

    // 0 = promos, 1 = ads, 2 = offers
    fun handleActionClick(actionType: Int?, quotedData: Boolean?) {
        // Any other action type, null included, does nothing. quotedData only affects the ads
        // branch, where null counts as false.
        when (actionType) {
            0 -> {
                openPromoHome()
                AnalyticsEvent(
                    eventName = "growth_promo_tap",
                    tags = arrayOf(
                        "growth_screen",
                        PartnerSettings.merchantId,
                        PartnerSettings.userId
                    )
                ).track()
            }

            1 -> {
                openAdsDiy(null, quotedData ?: false)
                AnalyticsEvent(
                    eventName = "growth_ad_campaign_tap",
                    tags = arrayOf(
                        "growth_screen",
                        PartnerSettings.merchantId,
                        PartnerSettings.userId
                    )
                ).track()
            }

            2 -> {
                // Unlike the other two branches, opening offers sends no analytics event here.
                openOffers(null, null)
            }
        }
    }

    /**
     * A null uri does nothing. On the partner host, unless the link is exactly /growth, the screen
     * key is the second path segment, or the host when there are no segments. A third segment, if
     * present, overrides the key. Example: /x/promos gives the key promos and opens promo home.
     * /x/ad-list-detail/ads gives the host ad-list-detail and the path ads, so the ads branch
     * opens campaigns. A link with no path uses its host as the key. Keys not listed below are
     * passed to the activity.
     */
    override fun handleDeepLink(safeParseUri: Uri?, args: Bundle?) {
        // Used only for unknown keys, and does nothing when the activity is not a DeepLinkHandler.
        fun notifyParent() {
            (activity as? DeepLinkHandler)?.handleDeepLink(safeParseUri, args)
        }

        if (safeParseUri != null) {
            val isPartnerDomain =
                safeParseUri.host.equals("www.partner-hub.example", true)
            // True only for a single-segment /growth link, which keeps the partner-domain lookup
            // at index 0 so the key is growth.
            val isGrowth =
                safeParseUri.pathSegments.size == 1 && safeParseUri.pathSegments.lastOrNull() == "growth"
            val isPartnerGrowth =
                isPartnerDomain && !isGrowth

            // on the partner domain the first segment is a prefix, so the screen key is the second one
            val func = safeParseUri.pathSegments.takeIf { it.isNotEmpty() }
                ?.getOrNull(if (isPartnerGrowth) 1 else 0)
            val host = func ?: safeParseUri.host
            val path = safeParseUri.pathSegments.getOrNull(2) ?: host

            when (path) {
                "growth" -> {
                }

                "promos" -> {
                    openPromoHome()
                    AnalyticsEvent(
                        eventName = "growth_promo_tap",
                        tags = arrayOf(
                            "growth_screen",
                            PartnerSettings.merchantId,
                            PartnerSettings.userId
                        )
                    ).track()
                }

                "ads" -> {
                    // The second argument is true only when the screen segment was ad-list-detail,
                    // which becomes mode 1 in openAdsDiy.
                    openAdsDiy(safeParseUri, host == "ad-list-detail")
                    AnalyticsEvent(
                        eventName = "growth_ad_campaign_tap",
                        tags = arrayOf(
                            "growth_screen",
                            PartnerSettings.merchantId,
                            PartnerSettings.userId
                        )
                    ).track()
                }

                "ad-list-detail" -> {
                    val fragment = AdsDiyHomeFragment.newInstance(
                        safeParseUri,
                        1
                    )
                    this@GrowthHomeFragment.addFragment(fragment)
                }

                "ad-create-home" -> {
                    val fragment = AdsDiyHomeFragment.newInstance(0)
                    this@GrowthHomeFragment.addFragment(fragment)
                }

                "renewal-ad-billing-details" -> {
                    val fragment = AdsDiyHomeFragment.newInstance(
                        safeParseUri,
                        0
                    )
                    addFragment(fragment)
                }

                "promo-info" -> {

                    val promoCategory = safeParseUri.getQueryParameter("category")

                    activity?.let { act ->
                        if (act is BaseActivity) {
                            val fm = parentFragmentManager
                            // If promo home is already on the back stack, the existing instance is
                            // found by its class-name tag and handles the link itself, so no
                            // second copy is opened.
                            if (hasBackStackEntry(fm, PromoHomeFragment::class.java.simpleName)) {
                                val promoHome = fm.findFragmentByTag(PromoHomeFragment::class.java.simpleName)
                                (promoHome as? DeepLinkHandler)?.handleDeepLink(safeParseUri, args)
                            } else {
                                val promoHome = PromoHomeFragment.newInstance(true)
                                act.openFragment(
                                    promoHome
                                )
                                // The new screen lays out its pages on its first resume, so the
                                // link is handed over then.
                                promoHome.lifecycleScope.launchWhenResumed {
                                    promoHome.handleDeepLink(safeParseUri, args)
                                }
                            }
                        }
                    }
                }

                "offers" -> {
                    openOffers(safeParseUri, args)
                }

                "offer-config" -> {
                    openOffers(safeParseUri, args)
                }

                "offer-config-v2" -> {
                    openOffers(safeParseUri, args)
                }

                "offer-details" -> {
                    openOffers(safeParseUri, args)
                }

                "approval", "ad-approval-detail" -> {
                    // The link is passed after the approval screen is added, not through its
                    // arguments.
                    val fragment: GrowthApprovalHomeFragment
                    fragment = GrowthApprovalHomeFragment()
                    this@GrowthHomeFragment.addFragment(fragment)
                    fragment.handleDeepLink(safeParseUri, args)
                }

                "track-approval" -> {
                    val fragment: GrowthApprovalTrackingFragment
                    fragment = GrowthApprovalTrackingFragment()
                    // Unlike the approval branch, the tracking screen gets the link through its
                    // arguments under the key deeplink.
                    fragment.arguments = bundleOf("deeplink" to safeParseUri)
                    addFragment(fragment)
                }

                "track" -> {
                    openOffers(safeParseUri, args)
                }
                "promo-create" -> {
                    // Missing values fall back to defaults: type and category become empty, a
                    // blank or missing promoId becomes empty, and defaultFill is false unless set.
                    val type = safeParseUri.getQueryParameter("type") ?: ""
                    val promoId = safeParseUri.getQueryParameter("promoId")?.takeIf { it.isNotBlank() } ?: ""
                    val defaultFill =
                        safeParseUri.getBooleanQueryParameter("defaultFill", false)

                    val promoCategory = safeParseUri.getQueryParameter("category") ?: ""
                    (activity as? BaseActivity)?.let { act ->
                        act.openFragment(
                            CreatePromoFragment.newInstance(promoCategory, type, promoId, defaultFill)
                        )
                    }
                }
                else -> notifyParent()
            }
        }
    }

    /**
     * The action is ignored, so the first load, pull-to-refresh and approval results all trigger
     * the same full fetch.
     */
    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        viewModel?.fetchHomeScreen()
    }

    /**
     * Each call posts a stats-update result to the parent as a side effect and always reports the
     * screen as not editable.
     */
    override fun isEditable(): Boolean {
        parentFragmentManager.setFragmentResult(
            "result_update_res_growth_stats",
            bundleOf()
        )
        return false
    }

    /**
     * Passes each attached child to the promo home found under its class-name tag in the
     * activity's fragment manager; nothing happens if that fragment is not there.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        (activity as? BaseActivity)?.let { act ->
            val fm = act.supportFragmentManager
            val fragment =
                fm.findFragmentByTag(PromoHomeFragment::class.java.simpleName)
            fragment?.onAttachFragment(childFragment)
        }
    }

    ///////// VIEW UPDATES ///////////////
    fun updateTooltipOverlay() {
        val overlayBinding = this.toolTipOverlayBinding

        val overlayRootLayout =
            overlayBinding.root.findViewById<ConstraintLayout>(R.id.overlayRootLayout)
        // The safe call covers layouts where the overlay root is missing; the text and buttons
        // below are bound only while the flag is set.
        overlayRootLayout?.visibility = if (viewModel?.hasTooltip == true) View.VISIBLE else View.GONE

        if (viewModel?.hasTooltip == true) {
            val binding = this.toolTipOverlayBinding

            binding.tvTipTitle.setTextOrHide(
                tooltipData?.title
            )

            binding.tvTipDesc.setTextOrHide(
                tooltipData?.description
            )

            binding.btnNegative.bindButton(tooltipData?.negBtnData)

            // The negative button leaves the screen instead of only closing the overlay.
            binding.btnNegative.setOnDebouncedClickListener {
                activity?.onBackPressed()
            }

            binding.btnPositive.bindButton(tooltipData?.posBtnData)

            binding.btnPositive.setOnDebouncedClickListener {
                // Clearing the flag first means the redraw below only hides the overlay and does
                // not rebind it.
                viewModel?.hasTooltip = false
                updateTooltipOverlay()
            }
        }
    }

    ///////// CLICK LISTENERS ///////////////
    override fun onItemClicked(item: ListItem?, position: Int) {
        // The checks run in order, so the specific row types come before the ClickActionProvider
        // and DeeplinkProvider interfaces; a row that matches both is handled by the first match
        // only.
        when (item) {
            is GrowthHomeRvData -> {
                handleActionClick(item.actionType, item.openCampaigns)
            }

            is GrowthCardData -> {
                // A card with no main body gives null for both values, so it opens nothing but
                // still sends its analytics event.
                handleActionClick(item.mainBody?.type, item.mainBody?.shouldOpenTracking)

                AnalyticsEvent(
                    eventName = "growth_card_tap",
                    tags = arrayOf(
                        "growth_screen",
                        PartnerSettings.merchantId,
                        item.mainBody?.title,
                        item.mainBody?.subtitle
                    ),
                    reportsAnalytics = true
                ).track()
            }

            is OfferCardData -> {
                val data = item
                // A missing or blank link is skipped, but the tap event below is still logged.
                data.deeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
                    Uri.parse(deeplink)?.let { uri ->
                        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, uri, 2)
                    }
                }
                AnalyticsEvent(
                    eventName = "growth_offer_card_tap",
                    tags = arrayOf(
                        "growth_screen",
                        PartnerSettings.merchantId,
                        "${data.mainBody?.title} ${data.mainBody?.subtitle}",
                        data.id.toString(),
                        "offer_card",
                        data.footer?.lastOrNull()?.text
                    ),
                    reportsAnalytics = true
                ).track()
            }

            is ImageSnippetData -> {
                (item.deeplink)?.takeIf { it.isNotBlank() }?.let { deeplink ->
                    Uri.parse(deeplink)?.let { uri ->
                        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, uri, 2)
                    }
                }

                AnalyticsEvent(
                    eventName = "deeplink_tap",
                    tags = arrayOf(
                        "growth_screen",
                        PartnerSettings.merchantId,
                        item.deeplink,
                    ),
                    reportsAnalytics = true
                ).track()
            }

            is LeftImageWithTitleAndSubtitleData -> {
                (item.deeplink)?.takeIf { it.isNotBlank() }?.let { deeplink ->
                    Uri.parse(deeplink)?.let { uri ->
                        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, uri, 2)
                    }
                }

                AnalyticsEvent(
                    eventName = "growth_card_tap",
                    tags = arrayOf(
                        "growth_screen",
                        PartnerSettings.merchantId,
                        item.title?.text?.toString(),
                        item.subTitle?.text?.toString(),
                    ),
                    reportsAnalytics = true
                ).track()
            }

            is ClickActionProvider -> {
                // The first click action creates the handler through interactionsLazy.
                interactionsLazy.value.handleClick(item.clickAction)
            }

            is DeeplinkProvider -> {
                (item.deeplink)?.takeIf { it.isNotBlank() }?.let { deeplink ->
                    Uri.parse(deeplink)?.let { uri ->
                        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, uri, 2)
                        // In this branch the event is logged only when a non-blank link was
                        // parsed, unlike the branches above, which log every tap.
                        AnalyticsEvent(
                            eventName = "deeplink_tap",
                            tags = arrayOf(
                                "growth_screen",
                                PartnerSettings.merchantId,
                                item.deeplink,
                            ),
                            reportsAnalytics = true
                        ).track()
                    }
                }
            }
        }
    }

    /**
     * Row edits are ignored on this screen.
     */
    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        quote: String?
    ) {
    }

    /**
     * true opens the ads home in mode 1 and false in mode 0; nothing opens when the activity is
     * not a BaseActivity.
     */
    fun openAdsDiy(safeParseUri: Uri?, launchCampaigns: Boolean) {
        (activity as? BaseActivity)?.let { act ->
            act.openFragment(
                AdsDiyHomeFragment.newInstance(
                    safeParseUri,
                    if (launchCampaigns) 1 else 0
                )
            )
        }
    }

    fun openPromoHome() {
        (activity as? BaseActivity)?.let { act ->
            act.openFragment(
                PromoHomeFragment.newInstance(true)
            )
        }
    }

    /**
     * From handleActionClick both values are null, so the offers home opens without a target; from
     * deep links it gets the link.
     */
    fun openOffers(safeParseUri: Uri?, args: Bundle?) {
        val fragment = OffersHomeFragment.newInstance(null, false)
        (activity as? BaseActivity)?.let { act ->
            act.openFragment(
                fragment
            )
        }
        // The link goes to the new instance right after openFragment, with no wait for the screen
        // to resume.
        fragment.handleDeepLink(safeParseUri, args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so later safe calls on it do nothing until the
        // next onStubViewCreated.
        layoutBinding = null
        Analytics.stopTrace("growth_home_screen")
    }

    companion object
}
