/*
 * Shows a list of campaign contracts in a stub layout supplied to the tabs base fragment. When the
 * stub view is created, it looks up the required child views and wraps them in a layout binding.
 * It then gets the view model from a factory built on the host application and observes the promo
 * list and the connection state. An adapter with one item renderer is set on the binding's footer
 * group when that group is a RecyclerView, and a fetch coroutine is launched in the view model's
 * scope. The binding is cleared when the view is destroyed.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.AdsLiveDataObserver
import com.application.services.partner.ads.view.BackNavigationClickListener
import com.application.services.partner.ads.view.ObserverDispatcher
import com.application.services.partner.promos.curator.CampaignContractCurator
import com.application.services.partner.promos.databinding.ConfigurableLayoutBinding
import com.application.services.partner.promos.viewmodels.CampaignContractFetchCoroutine
import com.application.services.partner.promos.viewmodels.CampaignContractViewModel
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewrenderers.CampaignContractItemVR
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import kotlinx.coroutines.launch

 class CampaignContractFragment : TabsBaseFragment() {

    override fun getStubLayoutId(): Int {
        return R.layout.promo_campaign_contract_fragment
    }

    /**
     * Assigned inside the activity block of onStubViewCreated; later lines of that method read it
     * directly, so it must be set by then.
     */
    lateinit var campaignContractVM: CampaignContractViewModel
    /**
     * Holds the stub's child views from onStubViewCreated until onDestroyView, which sets it back
     * to null.
     */
    var binding: ConfigurableLayoutBinding? = null
    /**
     * Rebuilt on each view creation with a single CampaignContractItemVR binder, so that is the
     * only item type this list renders.
     */
    lateinit var mAdapter: ListAdapter
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each required view is looked up by ID, and a missing one fails at once with a
        // NullPointerException naming the resource instead of a later null dereference.
        val campaignContractRv: RecyclerView = view.findViewById<RecyclerView>(R.id.campaignContractRv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.campaignContractRv))
         val campaignContractToolbar: Toolbar = view.findViewById<Toolbar>(R.id.campaign_contract_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.campaign_contract_toolbar))
        val ncv: NoContentView = view.findViewById<NoContentView>(R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncv))

        val pbLoading:ProgressBar=view.findViewById<ProgressBar>(R.id.pbLoading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbLoading))
        // The stub's root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val rootView = view as ConstraintLayout

        binding = ConfigurableLayoutBinding(pbLoading,campaignContractToolbar,rootView,campaignContractRv,ncv)


                activity?.let {
                    // A provider scoped to this fragment returns the same view model across
                    // configuration changes, so the factory builds it only on the first request.
                    campaignContractVM = ViewModelProvider(
                        this,
                        PromoViewModelFactory(it.application)
                    )[CampaignContractViewModel::class]
                }
                // The view model's contract curator. The value itself is not used further in this
                // method.
                val curator = campaignContractVM.curator as CampaignContractCurator
                mAdapter = ListAdapter(
                    arrayListOf<ItemViewBinder<*, *>>(
                        CampaignContractItemVR()
                    )
                )
                // The observers are tied to the view's lifecycle, so each is removed when its view
                // is destroyed.
                campaignContractVM.promoList.observe(
                    viewLifecycleOwner,
                    ObserverDispatcher(
                        this, 10
                    )
                )
                campaignContractVM.connectionStateEvents.observe(
                    viewLifecycleOwner,
                    AdsLiveDataObserver(this, 10)
                )


                (binding?.footerGroup as? RecyclerView)?.let {
                    // A vertical, non-reversed list; the fixed-size flag tells RecyclerView that
                    // adapter changes do not alter its own dimensions, which spares a full
                    // relayout.
                    it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
                    it.setHasFixedSize(true)
                    it.adapter = mAdapter
                }


        // The fetch runs in the view model's scope rather than the fragment's, so it keeps going
        // if the view is destroyed and is cancelled only when the view model is cleared; its
        // results reach the screen through the observed LiveData.
        campaignContractVM.viewModelScope.launch {
            CampaignContractFetchCoroutine(campaignContractVM).invoke(this)
        }

                (binding?.firstView as? Toolbar)?.apply {
                    // The back-arrow drawable is resolved from the application context with that
                    // context's theme, and it is applied only when the binding's firstView is a
                    // Toolbar.
                    this.navigationIcon =
                        AppContextHolder.mContext.resources.getDrawable(
                            com.application.services.partner.R.drawable.ic_back_arrow,
                            AppContextHolder.mContext.theme
                        )
                }

                (binding?.firstView as? Toolbar)?.setNavigationOnClickListener(
                    BackNavigationClickListener(
                        this@CampaignContractFragment, 6
                    )
                )
            }

     override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here keeps it from holding
        // the destroyed views.
        binding = null
    }


    companion object
}
