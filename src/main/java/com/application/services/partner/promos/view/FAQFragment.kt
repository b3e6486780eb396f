/*
 * Shows a list of promo FAQ entries in a tabs base fragment's stub layout and reacts to item
 * clicks. On stub view creation it finds the required views, wraps them in a layout binding, gets
 * the FAQ view model from a factory built on the host application, and observes the FAQ items and
 * the connection state. It then sets up the RecyclerView with a single-renderer adapter, launches
 * the FAQ loader in the view model's scope and sets the curator's load state to normal. A click
 * rebinds the clicked row, and the binding is dropped together with the view.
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
import com.application.services.partner.promos.curator.FAQCurator
import com.application.services.partner.promos.databinding.AdsContractLayoutBinding
import com.application.services.partner.promos.viewmodels.FaqPromoVM
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewmodels.PromosFaqLoader
import com.application.services.partner.promos.viewrenderers.FAQItemVR
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch

/**
 * Acts as the ItemActionListener handed to FAQItemVR, so clicks on adapter rows come back to
 * onItemClicked.
 */
class FAQFragment : TabsBaseFragment(), ItemActionListener {

    lateinit var faqFragmentVM: FaqPromoVM
    /**
     * Lives only between onStubViewCreated and onDestroyView; the safe calls below skip their work
     * when it is null.
     */
    var binding: AdsContractLayoutBinding?=null
    lateinit var mAdapter: ListAdapter
    override fun getStubLayoutId(): Int {
        return R.layout.promo_faq_fragment
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing required view fails at once with a NullPointerException that names the
        // resource ID.
        val faqRv: RecyclerView = view.findViewById<RecyclerView>(R.id.faqRv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.faqRv))
        val faqToolbar: Toolbar = view.findViewById<Toolbar>(R.id.faq_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.faq_toolbar))
        val ncv: NoContentView = view.findViewById<NoContentView>(R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncv))
        val pbLoading: ProgressBar = view.findViewById<ProgressBar>(R.id.pbLoading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbLoading))
        val root: ConstraintLayout = view as ConstraintLayout

        binding= AdsContractLayoutBinding(root,faqRv,faqToolbar,ncv,pbLoading,3)


        activity?.let {
            // A provider scoped to this fragment keeps the same view model across configuration
            // changes, so the factory builds it only on the first request.
            faqFragmentVM= ViewModelProvider(this, PromoViewModelFactory(it.application))[FaqPromoVM::class]
        }
        // The view model's FAQ curator.
        val curator=faqFragmentVM.faqCurator as FAQCurator
        mAdapter = ListAdapter(
            arrayListOf<ItemViewBinder<*, *>>(
                FAQItemVR(this)
            )
        )
        // Both observers use the view's lifecycle owner, so each is removed when its view is
        // destroyed.
        faqFragmentVM.faqItemsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
        faqFragmentVM.connectionStateEvents.observe(
            viewLifecycleOwner,
            AdsLiveDataObserver(this, 12)
        )

        binding?.recyclerView?.also {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            // With the item animator removed, the notifyItemChanged call from a click redraws the
            // row without the default change animation.
            it.itemAnimator = null
            it.setHasFixedSize(true)
            it.adapter = mAdapter
        }

        // The loader runs in the view model's scope, so it survives view destruction and stops
        // only when the view model is cleared; its items arrive through the observed LiveData.
        faqFragmentVM.viewModelScope.launch {
            PromosFaqLoader(faqFragmentVM).invoke(this)
        }
        // launch returns without waiting for the loader to finish, so the curator is set to NORMAL
        // while loading may still be running.
        curator.loadState = LoadState.NORMAL

        binding?.toolbar?.apply {
            this.setNavigationOnClickListener(
                BackNavigationClickListener(
                    this@FAQFragment, 7
                )
            )
        }

    }

    /**
     * Asks the adapter to rebind only the clicked position, so its renderer redraws that row from
     * the item; the item argument is not read here.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    /**
     * Change events are ignored; only clicks lead to a rebind.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding made in onStubViewCreated so no reference to the destroyed views
        // remains.
        binding = null
    }

    companion object
}
