/*
 * Shows contract guidelines in a vertical list, with the same sequence as the campaign contract
 * screen. onStubViewCreated looks up four required views, builds an AdsContractLayoutBinding
 * around them and gets a fragment-scoped view model. It observes the guideline and
 * connection-state LiveData for the view's lifetime, then starts the load and sets the toolbar's
 * back icon. The binding is cleared in onDestroyView.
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
import com.application.services.partner.ads.viewmodels.AdsContractGuidelineViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.ContractGuidelineVR
import com.application.services.partner.promos.databinding.AdsContractLayoutBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class AdsContractGuidelinesFragment : AdsBaseFragment() {

    /**
     * Assigned in onStubViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contractGuidelineVM: AdsContractGuidelineViewModel
    lateinit var mAdapter: ListAdapter

    /**
     * Nullable so onDestroyView can release it; all uses go through safe calls.
     */
    var binding: AdsContractLayoutBinding? = null
    override fun getStubLayoutId(): Int {
        return R.layout.ads_contract_guideline
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each lookup throws a NullPointerException naming the missing resource, so the layout
        // must contain all four views.
        val contractGuidelineRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.contractGuidelineRv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contractGuidelineRv))
        val contractGuidelineToolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.contract_guideline_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contract_guideline_toolbar))
        val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncv))
        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbLoading))
        // Uses the same binding class as the contract screen, built from this layout's
        // RecyclerView and toolbar; the root must be a ConstraintLayout.
        binding = AdsContractLayoutBinding(view as ConstraintLayout, contractGuidelineRv, contractGuidelineToolbar, ncv, pbLoading, 1)
        // A provider keyed on the fragment keeps the view model across view recreation, so loaded
        // guidelines can reach the new observers.
        contractGuidelineVM = ViewModelProvider(this@AdsContractGuidelinesFragment, AdsViewModelFactory(MerchantApp.getInstance())).get(AdsContractGuidelineViewModel::class.java)
        // initialises the lazy curator
        contractGuidelineVM.curator.javaClass
        // Every row type the list shows needs a binder registered here.
        val viewBinders = arrayListOf<ItemViewBinder<*, *>>(ContractGuidelineVR(), SpaceVR())
        mAdapter = ListAdapter(viewBinders)
        // guidelineStateLiveData is nullable; when it is null, no guideline observer is registered
        // and only connection-state events are observed.
        contractGuidelineVM.guidelineStateLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this@AdsContractGuidelinesFragment, 2))
        contractGuidelineVM.connectionStateEvents.observe(viewLifecycleOwner, AdsLiveDataObserver(this@AdsContractGuidelinesFragment, 2))
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = mAdapter
        }
        // Runs after the observers and the adapter are attached.
        contractGuidelineVM.loadContractGuidelines()
        // The icon is resolved through the app-wide context and its theme, not through the
        // fragment's context.
        binding?.toolbar?.navigationIcon = AppContextHolder.mContext.resources.getDrawable(com.application.services.partner.R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
        binding?.toolbar?.setNavigationOnClickListener(BackNavigationClickListener(this@AdsContractGuidelinesFragment, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the destroyed view hierarchy be collected while the fragment lives on.
        binding = null
    }

    companion object {
        /**
         * Sets no arguments, since nothing on this screen reads them.
         */
        fun newInstance(): AdsContractGuidelinesFragment = AdsContractGuidelinesFragment()
    }
}
