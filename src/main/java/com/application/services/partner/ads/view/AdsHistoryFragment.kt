/*
 * Shows a scrollable history of ad campaigns, filled from the adsHistoryData LiveData of
 * AdsHistoryViewModel. onStubViewCreated binds the views, gets the view model, builds the adapter
 * and its renderers, wires the toolbar, the create button and pull-to-refresh, subscribes to the
 * view model, and then requests the first page. The adapter calls back through ListAdapterCallback
 * to load further pages, while row callbacks open deep links or a campaign detail sheet. mAdapter
 * must exist before the observers run, since updateUi writes into it.
 */
package com.application.services.partner.ads.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.ParcelAndStringHelpers
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.viewmodels.AdsHistoryViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsBannerActions
import com.application.services.partner.ads.viewrenderers.AdsCampaignRenderer
import com.application.services.partner.ads.viewrenderers.EmptyAdsVR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.AdsBillingBinding
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.CollectionsHelper
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class AdsHistoryFragment : AdsBaseFragment(), AdsBannerActions, EditableChecker, ListAdapter.ListAdapterCallback, AdsScreenCallbacks {

    companion object {
        /**
         * Number of off-screen row views the list keeps ready for reuse.
         */
        const val itemViewCacheSize = 15
    }

    lateinit var binding: AdsBillingBinding
    var viewModel : AdsHistoryViewModel? = null
    lateinit var mAdapter: ListAdapter
    /**
     * The layout manager reads this on every vertical scroll attempt, so setting it to false
     * freezes scrolling without touching the adapter.
     */
    var scrollEnabled = true

    override fun getStubLayoutId(): Int = R.layout.fragment_ads_history

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = AdsBillingBinding.bind(view)

        // Scoped to this fragment through ViewModelProvider, so the same view model is reused when
        // the view is recreated.
        viewModel = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance())).get(AdsHistoryViewModel::class)

        // Renderers are registered only when creators already holds a value; otherwise the adapter
        // starts with an empty renderer list.
        val adapterList = if (viewModel?.creators?.value != null) {
            ArrayList(listOf(AdsCampaignRenderer(this),
                EmptyAdsVR(), SpaceVR()))

        } else ArrayList()
        mAdapter = ListAdapter(adapterList).apply {
            this.listAdapterCallback = this@AdsHistoryFragment
        }

        binding.list.apply {
            // Vertical scrolling can be switched off through scrollEnabled
            setLayoutManager(object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return scrollEnabled
                }
            })

            setItemViewCacheSize(itemViewCacheSize)
            setHasFixedSize(true)
            // With no item animator, list updates from setList appear without change animations.
            itemAnimator = null
            adapter = mAdapter
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnCreateNow.setOnDebouncedClickListener {
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(this@AdsHistoryFragment, Uri.parse("partnerapp://ads/ad-create-home"), 2)
        }

        // Pull-to-refresh is handled by AdsHistoryRefreshListener, which gets this fragment and
        // the binding.
        binding.swipeRefresh.setOnRefreshListener(
            AdsHistoryRefreshListener(
                this,
                binding
            )
        )
        viewModel?.adsHistoryData?.observe(viewLifecycleOwner) {
            updateUi(it)
        }

        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) {
            // Only the CLOSED state shows the network frame; every other state is ignored here.
            if (it == ConnectionState.CLOSED) showNetworkFrame()
        }

        // NORMAL marks this as the first load, as opposed to the LOAD_MORE status that loadMore
        // sets.
        viewModel?.status = LoadState.NORMAL
        viewModel?.fetchData()

    }

    /**
     * A null emission is ignored. An empty curators list shows ncv, but the adapter still gets the
     * empty list, so old rows are cleared.
     */
    private fun updateUi(data: AdsHistoryRvData?) {
        if (data == null) return
        if (data.curators.isEmpty()) binding.ncv.visibility = View.VISIBLE
        else binding.ncv.visibility = View.GONE

        mAdapter.setList(
                CollectionsHelper.getCompatibleAndShiftedTo(
                data.curators,
                ArrayList(listOf(AdsCampaignRenderer(this),
                    EmptyAdsVR(), SpaceVR()))
            ), data.listId
        )
    }

    /**
     * Pops the child back stack as a side effect and returns true only when a child fragment was
     * actually removed.
     */
    override fun isEditable(): Boolean {
        return childFragmentManager.popBackStackImmediate()
    }

    override fun hasMore(): Boolean {
        // Returns the view model's isLoading flag, or false when there is no view model.
        return viewModel?.isLoading ?: false
    }

    override fun onPositionChanged(position: Int) {

    }

    override fun loadMore() {
        viewModel?.status = LoadState.LOAD_MORE
        viewModel?.fetchData()
    }

    override fun createLoadingViewHolder(context: Context?): LoadMoreViewHolder {
        val progressBar = ProgressBar(context)
        // The values -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the spinner row
        // spans the list.
        progressBar.setLayoutParams(RecyclerView.LayoutParams(-1, -2))
        return AdsHistoryViewHolder(progressBar)
    }

    /**
     * Footer holder for the spinner; all of its state hooks do nothing.
     */
    class AdsHistoryViewHolder(itemView: View?) : LoadMoreViewHolder(itemView) {

        override fun bindPayload(data: Any?) {}

        override fun reset() {}

        override fun showStarted() {}
    }

    override fun onAdsFlowFinished() {
        // Fetches again with whatever status was last set, without resetting it to NORMAL.
        viewModel?.fetchData()
    }

    override fun onUrlClick(deepLinkUrl: String) {
        (activity as? DeepLinkHandler)?.let {
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(it, ListUtils2.parseUriSafe(deepLinkUrl), 2)
        }
    }

    override fun onItemSelected(data: AdsCampaignItemRvData, position: Int ) {
        val adsDataInitInfo = data.adsDataInitInfo
        // Here position indexes statusButtons, not the list. For example, with two buttons and a
        // position of 2, getOrNull gives null and nothing happens.
        val actionName = adsDataInitInfo?.statusButtons?.getOrNull(position)?.action
        if (actionName == "REDIRECT" || actionName == "NONE") {
            val sushiBtnConfig = adsDataInitInfo?.statusButtons?.getOrNull(position)
            // finalUri is null when the button has no deeplink, and it is still passed on to the
            // handler.
            val finalUri = sushiBtnConfig?.deeplink?.let { Uri.parse(it) }
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, finalUri, 2)
            AnalyticsEvent("ad_campaign_deeplink_tap", arrayOf<String?>("ad_campaign_landing_page", PartnerSettings.resId, PartnerSettings.userId, adsDataInitInfo?.statusButtons?.getOrNull(position)?.deeplink)).send()
        }
    }


    override fun onItemClick(data: AdsCampaignItemRvData) {
        val campaignId = data.adsId
        // A missing adProduct becomes 0, and a missing header status becomes an empty source
        // string.
        val adsProduct = data.adProduct ?: 0
        val initInfo = data.adsHeader.getInfo()
        val source = initInfo?.status?.toString() ?: ""
        val requestId = data.requestId
        val requestType = data.requestType
        val bottomSheetFragment = AdsCampaignDetailFragment.newInstance(campaignId, adsProduct, source, requestId, requestType)
        // The detail sheet gets this fragment as its router, so it can call back into this screen.
        bottomSheetFragment.router = this
        showFragmentInActivity(bottomSheetFragment, false)
    }

    override fun onBillingInfoClick(info: AdsBillingClickableInfo) {
    }


}
