/*
 * Shows a campaign contract as a vertical list. When the stub view is created, it looks up the
 * required child views and wraps them in a binding. It then gets the view model from a
 * fragment-scoped provider, observes the contract and connection-state LiveData for the view's
 * lifetime, and asks the view model to load. The binding is dropped in onDestroyView, so a
 * recreated view builds a fresh one.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.screens.videoads.billing.ClickListener
import com.application.services.partner.ads.viewmodels.AdsCampaignContractViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.promos.databinding.AdsContractLayoutBinding
import com.application.services.partner.promos.viewrenderers.CampaignContractItemVR
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class AdsCampaignContractFragment : AdsBaseFragment() {

    /**
     * Assigned in onStubViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var campaignContractVM: AdsCampaignContractViewModel
    lateinit var mAdapter: ListAdapter

    /**
     * Nullable so it can be cleared in onDestroyView; every use below goes through safe calls, so
     * a call after the view is gone does nothing.
     */
    var binding: AdsContractLayoutBinding? = null

    override fun getStubLayoutId(): Int {
       return R.layout.ads_campaign_contract_fragment
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each lookup fails fast with a NullPointerException naming the missing resource, so a
        // layout without any of the four views crashes here rather than later.
        val campaignContractRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.campaignContractRv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.campaignContractRv))
        val campaignContractToolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.campaign_contract_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.campaign_contract_toolbar))
        val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncv))
        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbLoading))
        // The cast requires the stub layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = AdsContractLayoutBinding(view as ConstraintLayout, campaignContractRv, campaignContractToolbar, ncv, pbLoading, 0)
        // A provider keyed on the fragment returns the same view model across view recreation, so
        // the observers below can receive a contract that was already loaded.
        campaignContractVM = ViewModelProvider(this@AdsCampaignContractFragment, AdsViewModelFactory(MerchantApp.getInstance())).get(AdsCampaignContractViewModel::class.java)
        // initialises the lazy curator
        campaignContractVM.curator.javaClass
        val viewBinders = arrayListOf<ItemViewBinder<*, *>>(CampaignContractItemVR())
        mAdapter = ListAdapter(viewBinders)
        // Both observers are tied to viewLifecycleOwner, so they stop receiving values when the
        // view is destroyed.
        campaignContractVM.contract.observe(viewLifecycleOwner, ContractObserver(this@AdsCampaignContractFragment, 0))
        campaignContractVM.connectionStateEvents.observe(viewLifecycleOwner, ContractStateObserver(this@AdsCampaignContractFragment, 0))
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // re-measuring itself.
            setHasFixedSize(true)
            adapter = mAdapter
        }
        // Runs after the observers and the adapter are in place.
        campaignContractVM.loadCampaignContract()
        // The drawable is resolved through the app-wide context and its theme, not through the
        // fragment's context.
        binding?.toolbar?.navigationIcon = AppContextHolder.mContext.resources.getDrawable(com.application.services.partner.R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
        binding?.toolbar?.setNavigationOnClickListener(ClickListener(this@AdsCampaignContractFragment, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the reference lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        binding = null
    }

    companion object
}
