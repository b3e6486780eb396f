/*
 * Shows a paged list of ad campaigns built from the view model's campaignsData, with
 * pull-to-refresh, load-more, filters and deep links that open a campaign detail screen.
 * setUpViews binds the layout, creates the view model, builds the adapter from the curator's
 * renderers plus the campaign and history renderers, and starts observing. Any "deeplink" argument
 * is handled and its query map stored on the view model before the first fetchCampaignList call.
 * Clicks, filter results and deep links all end in a detail screen, the click dispatcher or
 * another fetch.
 */
package com.application.services.partner.ads.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.viewmodels.AdsCampaignHomeViewModel
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsBannerActions
import com.application.services.partner.ads.viewrenderers.AdsCampaignRenderer
import com.application.services.partner.ads.viewrenderers.AdsHistoryAdapterDelegate
import com.application.services.partner.ads.viewrenderers.ViewAdsHistoryRvData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ads.view.AdsTrackingBinding as PromoEmptyStateBinding
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.queryParamsToMap
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder

class AdsTrackingFragment : AdsPaymentFragment(), AdsBannerActions, ItemActionListener, EditableChecker,
    AdsScreenCallbacks, ListAdapter.ListAdapterCallback, FilterBottomSheetFragment.OnFilterApplyListener {

    /**
     * Set in setUpViews and cleared in onDestroyView, so each use goes through a null-safe call
     * and does nothing once the view is gone.
     */
    var binding: PromoEmptyStateBinding? = null
    /**
     * Assigned in setUpViews before the campaignsData observer that fills it is registered.
     */
    lateinit var mAdapter: ListAdapter
    var viewModel: AdsCampaignHomeViewModel? = null
    /**
     * Lazy so the activity is read at the first click, when the fragment is attached; an activity
     * that is not a ViewInteractionListener gives the handler null.
     */
    val clickDispatcher by lazy { ClickActionHandler(activity as? ViewInteractionListener, this, getPageName()) }

    override fun getLayoutId() = R.layout.ads_campaign_home
    /**
     * Empty until an "open_filter_bottom_sheet" click in onItemClicked has filled the view model's
     * filterMap.
     */
    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> {
        return viewModel?.filterMap ?: emptyMap()
    }
    /**
     * Read by the layout manager's canScrollVertically and changed only by
     * updateScrollViewPagerState.
     */
    var scrollEnabled = true

    override fun setUpViews(view: View, savedInstanceState: Bundle?) {

        binding = PromoEmptyStateBinding.bind(view)

        val app = MerchantApp.getInstance()
        val factory = AdsViewModelFactory(app)
        viewModel = ViewModelProvider(this, factory)[AdsCampaignHomeViewModel::class]

        // Use shared view model from DIY home fragment if present
        findDiyHomeFragment()?.let { diy ->
            sharedViewModel = AdsSharedViewModel.obtain(diy)
        }

        // Curator renderers are added first, then the campaign card and history renderers.
        val itemList = mutableListOf<ItemRenderer<*>>()
        viewModel?.let {
            itemList.addAll(it.snippetCurator.getRenderers(this))
            itemList.addAll(listOf(AdsCampaignRenderer(this), AdsHistoryAdapterDelegate(this)))
        }
        mAdapter = ListAdapter(itemList).also { it.setCallback(this) }
        binding?.listView?.apply {
            val context = this.context
            // Vertical scrolling is switched on and off through scrollEnabled without replacing
            // the layout manager.
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically() = scrollEnabled
            }
            // Keeps up to 40 off-screen item views bound; the null animator means full reloads do
            // not animate.
            setItemViewCacheSize(40)
            itemAnimator = null
            setHasFixedSize(true)
            adapter = mAdapter
        }

        // Every emission that carries data replaces the whole list; a loading emission without
        // data leaves the current items in place.
        viewModel?.campaignsData?.observe(viewLifecycleOwner, { snippetList ->
            // The refresh spinner stops once the load has ended, with data or an error.
            if (snippetList?.status != Resource.Status.LOADING) binding?.swipeRefresh?.isRefreshing = false
            snippetList?.data?.let {
                mAdapter.data.clear()
                val combinedList = it.toMutableList()
                mAdapter.data.clear()
                mAdapter.data.addAll(combinedList)
                // The list is reloaded in full rather than diffed.
                mAdapter.notifyDataSetChanged()
            }
        })
        viewModel?.noContentStateEvents?.observe(viewLifecycleOwner, TrackingNoContentBinder(this))

        // Missing product becomes 0 and a missing header status becomes an empty string.
        viewModel?.campaignDetailsEvent?.observe(viewLifecycleOwner) { details ->
            details?.let {
                showFragmentInActivity(
                    AdsCampaignDetailFragment.newInstance(
                        adsCampaignId = it.adsId,
                        campaignState = it.adsHeader?.detailHeader?.status?.toString() ?: "",
                        productId = it.product?:0,
                        requestId = it.requestId,
                        requestType = it.requestType
                    ))
            }
        }

        // The bottom view is visible only when loading is exactly true; false or null hides it.
        sharedViewModel?.loading?.observe(viewLifecycleOwner) { isLoading ->
            binding?.bottomView?.isVisible = isLoading == true
        }

        binding?.swipeRefresh?.setOnRefreshListener {
            // Pagination is reset before the fetch so a refresh starts again from the first page.
            viewModel?.resetPagination()
            viewModel?.fetchCampaignList()
        }
        // Handled before extraParams is set and before the first fetch, so the view model already
        // holds the link's query parameters when it loads.
        val deeplink = arguments?.getParcelable<Uri>("deeplink")
        deeplink?.let {
            handleDeepLink(deeplink)
            viewModel?.extraParams = deeplink.queryParamsToMap().toMap()
        }
        viewModel?.fetchCampaignList()


    }

    /** The campaign card at [position] has a success animation to play (LazyStubRunnable 0, after the list's layout). */
    override fun onPositionChanged(position: Int) {
        binding?.listView?.post(LazyStubRunnable(this, position, 0))
    }

    override fun updateScrollViewPagerState(position: Int) {
        // Applied 300 ms later; only position 1 allows vertical scrolling, so position 0 or 2
        // locks the list.
        binding?.listView?.postDelayed({
            scrollEnabled = position == 1
        }, 300)
    }

    override fun onAdsFlowFinished() {
        viewModel?.fetchCampaignList()
    }

    /**
     * Any detail fragment attached as a child also gets this fragment as router, besides the
     * explicit assignments where detail fragments are created.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is AdsCampaignDetailFragment) {
            childFragment.router = this
        }
    }

    override fun onItemClick(item: AdsCampaignItemRvData) {
        // Same fallbacks as the details event: null product becomes 0, null status becomes an
        // empty string; the analytics event is sent after navigation.
        val product = item.product ?: 0
        val state = item.adsHeader.detailHeader?.status?.toString() ?: ""
        val fragment = AdsCampaignDetailFragment.newInstance(
            item.adsID,
            productId = product,
            state,
            requestId = item.requestId,
            requestType = item.requestType
        )
        fragment.router = this
        showFragmentInActivity(fragment, false)
        AnalyticsEvent("ad_campaign_view_details_tap", arrayOf(getPageName(), AppPreferences2.resId, AppPreferences2.userId)).send()
    }

    override fun onBillingInfoClick(info: AdsBillingClickableInfo) {
    }

    override fun getLoadingView(): View? {
        return binding?.bottomView
    }

    /**
     * Refetches without resetting pagination.
     */
    override fun onRetry() {
        viewModel?.fetchCampaignList()
    }

    override fun handleDeepLink(uri: Uri?, config: Bundle?) {
        if (uri != null) {
            // On that host the action is the second path segment, otherwise the first; for example
            // a path /x/ad-list-detail on that host gives segments [x, ad-list-detail] and index 1
            // picks "ad-list-detail".
            val index = if (uri.host.equals("www.partner-portal.example", true)) 1 else 0
            // A URI without a scheme, or with too few segments, yields null, and null or unknown
            // actions are ignored.
            val adsAction = if (uri.scheme != null) uri.pathSegments.getOrNull(index) else null
            when (adsAction) {
                "ad-create-home" -> {
                    sharedViewModel?.mutableCounter?.setValue(0)
                }
                "ad-list-detail" -> {
                    val id = uri.getQueryParameter("campaign_id")
                    val product = uri.getQueryParameter("product")?.takeIf { it.isNotBlank() }
                    val adStatus = uri.getQueryParameter("ad_status")
                    val requestId = uri.getQueryParameter("request_id")
                    val requestType = uri.getQueryParameter("request_type")
                    // A missing, blank or non-numeric product falls back to 0.
                    val fragment = AdsCampaignDetailFragment.newInstance(id, product?.toIntOrNull()?:0, adStatus, requestId = requestId, requestType = requestType)
                    fragment.router = this
                    showFragmentInActivity(fragment, false)
                }
            }
        }
    }

    /**
     * Reports false while an unauthorised event is held; otherwise pops the child back stack and
     * reports whether anything was popped.
     */
    override fun isEditable(): Boolean {
        val isUnauthorised = (viewModel?.unauthorisedEventData?.value as? UnauthorisedData?) != null
        if (isUnauthorised) {
            return false
        }
        return childFragmentManager.popBackStackImmediate()
    }

    /**
     * Items that carry a click action forward it to the dispatcher; other items are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, key: String?) {
        if (item is ClickActionProvider) {
            clickDispatcher.handleClick(item.getClickAction())
        }
    }

    companion object {}

    /**
     * The load-more footer is a plain full-width progress bar.
     */
    override fun createViewHolder(context: Context): LoadMoreViewHolder {
        return LoadingViewHolder(ProgressBar(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun hasMoreItems(): Boolean {
        // With no view model this is false, so no further pages are requested.
        return viewModel?.isLoading ?: false
    }

    override fun onLoadMore() {
        // The status is set to LOAD_MORE before the fetch so the request is marked as a next page.
        viewModel?.let {
            it.status = LoadState.LOAD_MORE
            it.fetchCampaignList()
        }
    }

    /**
     * Only shows the progress bar; none of its callbacks do any work.
     */
    internal class LoadingViewHolder(itemView: View) : LoadMoreViewHolder(itemView) {
        override fun bindPayload(data: Any?) {
            // Intentionally blank
        }

        override fun showStarted() {
            // Intentionally blank
        }

        override fun reset() {
            // Intentionally blank
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getPageName(): String = "ad_campaign_landing_page"

    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is ViewAdsHistoryRvData -> {
                showFragmentInActivity(AdsHistoryFragment())
                AnalyticsEvent("ad_campaign_view_history_tap", arrayOf(getPageName(), AppPreferences2.resId, AppPreferences2.userId)).send()
            }
            is ClickActionProvider -> {
                item.getClickAction()?.let {
                    // The filter map is built from the action's data before dispatch, so
                    // getFilterMap has content when the filter sheet asks; data that is not a list
                    // reaches the mapper as null.
                    if (it.label == "open_filter_bottom_sheet") {
                        viewModel?.filterMap = FilterCategoryMapper.mapByCategory(it.getData() as? List<FilterTypeItem>)
                    }
                }
                clickDispatcher.handleClick(item.getClickAction())
            }
        }
    }

    /**
     * Ignored unless the activity handles deep links.
     */
    override fun onUrlClick(url: String) {
        (activity as? DeepLinkHandler)?.handleDeepLink(url.parseUriSafe())
    }


    override fun getApiCallAction(label: String?): ApiCallActionData? {
        return null
    }

    override fun getOtherFilters(): List<FilterCategory>? {
        return null
    }

    /**
     * The same position indexes both button lists, so one tap can act on an entry in each.
     */
    override fun onItemSelected(item: AdsCampaignItemRvData, position: Int) {
        item.adsStatusButtons?.getOrNull(position)?.let {
            if (it.action == "NONE" ||
                it.action == "REDIRECT")
            // A null deeplink passes null, which handleDeepLink ignores.
            handleDeepLink(it.deeplink?.let { Uri.parse(it) })
        }
        item.adCreationStatus?.statusButtons?.getOrNull(position)?.let {

            when(it.action) {
                "NONE",
                "REDIRECT" -> {
                    handleDeepLink(it.deeplink?.let { Uri.parse(it) })
                    // Only the NONE and REDIRECT buttons of the creation status are logged, with
                    // the deeplink appended to the page name and ids.
                    AnalyticsEvent("ad_campaign_deeplink_tap", arrayOf(getPageName(), AppPreferences2.resId, AppPreferences2.userId, it.deeplink)).send()
                }
                "PAYMENT" -> {
                    // PAYMENT starts payment for this campaign through the inherited
                    // initiatePayment.
                    initiatePayment(item.adsID, null)
                }
            }
        }
    }

    override fun onFiltersApplied(
        filterKey: String,
        optionCode: String?,
        isResetFlow: Boolean,
        selectedFilters: List<FilterTypeItem>,
        updatedOtherFilters: List<SelectedFilterCategoryItems>?
    ) {
        // Each selected item's IdentityConfig key maps to its value; items without one add a
        // null-to-null entry, and with duplicate keys the last item wins.
        val params = selectedFilters
            .associate { (it.extraData as? IdentityConfig)?.key to (it.extraData as? IdentityConfig)?.value }
        viewModel?.filterParams = params.toRequestParams()
        // Marked as a pull-to-refresh load before fetching with the new filter params.
        viewModel?.status = LoadState.PULL_TO_REFRESH
        viewModel?.fetchCampaignList()
    }



}
