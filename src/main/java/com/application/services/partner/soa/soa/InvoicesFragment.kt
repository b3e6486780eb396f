/*
 * Shows a statement's invoices in a RecyclerView, with tabs taken from the view model's summary
 * header list. onViewCreated obtains InvoicesVM, binds the views, builds the adapter whose
 * download action starts a PDF download, and then starts the first fetch through observeO2Invoice.
 * Each fetch observer follows the same pattern: the loader shows only while the status is LOADING,
 * and the first success adds the tabs and a selection listener. A non-empty list then fills the
 * RecyclerView, while an empty result shows the empty state. Binding and adapter are nullable and
 * cleared in onDestroyView, so every view access goes through safe calls.
 */
package com.application.services.partner.soa.soa

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.databinding.FragmentInvoicesBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.zmfeaturesoa.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.showToast
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers

class InvoicesFragment: BaseFragment(R.layout.fragment_invoices) {

    /**
     * Set in onViewCreated and nulled in onDestroyView; observers that fire with no view find it
     * null and do nothing.
     */
    var binding: FragmentInvoicesBinding? = null

    var viewModel: InvoicesVM? = null

    var adapter: ListAdapter? = null

    /**
     * Holds the most recent observeInvoices liveData, so the next call can detach its observers
     * before observing a new one.
     */
    private var invoicesLiveData: LiveData<*>? = null

    /**
     * Observes the "recovery_invoice" fetch. Unlike the other fetches, its tab listener calls
     * observeInvoices directly, and its errors only show a fixed toast without touching the list
     * or the error view.
     */
    fun observeRecoveryInvoice() {
        viewModel?.launchFetch("recovery_invoice")?.observe(
            viewLifecycleOwner,
            Observer { resource ->
                binding?.pbLoader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding?.ncv?.visibility = View.GONE
                        binding?.tabLayout?.let {
                            // Tabs are built only while the layout has none, so later successes
                            // add neither duplicate tabs nor extra listeners.
                            if (it.tabCount < 1) {
                                val summary = viewModel?.summary
                                binding?.tabLayout?.apply {
                                    if (summary != null) {
                                        summary.headerList?.forEach {
                                            val tab: TabLayout.Tab = newTab()
                                            tab.text = it
                                            addTab(tab)
                                        }
                                    }
                                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                        override fun onTabSelected(tab: TabLayout.Tab) {
                                            observeInvoices()
                                        }

                                        override fun onTabUnselected(tab: TabLayout.Tab) {
                                        }

                                        override fun onTabReselected(tab: TabLayout.Tab) {
                                        }
                                    })
                                }
                            }
                        }
                        (resource.data as? List<ListItem>)?.takeIf { it.isNotEmpty() }?.let {
                            binding?.rvInvoices?.visibility = View.VISIBLE
                            adapter?.submitList(it)
                        } ?: kotlin.run {
                            binding?.rvInvoices?.visibility = View.GONE
                            // 3: empty state
                            binding?.ncv?.updateContent(
                                viewType = 3,
                                message = viewModel?.statementId,
                                imageRes = R.drawable.accounting_ncv
                            )
                        }
                    }
                    Resource.Status.LOADING -> {

                    }
                    Resource.Status.ERROR -> {
                        context?.let {
                            showToast(
                                toastColor = com.application.services.partner.R.color.sushi_merchant_grey_800,
                                context = it, message = it.resources.getString(R.string.recovery_invoice_failed)
                            )
                        }
                    }
                    else -> {

                    }
                }
            }
        )
    }

    /**
     * The first fetch, started from onViewCreated. Its success path adds the tabs, and selecting a
     * tab loads that tab's invoices (InvoicesTabListener).
     */
    fun observeO2Invoice() {
        viewModel?.launchFetch("o2_invoice")?.observe(
            viewLifecycleOwner,
            Observer { resource ->
                binding?.pbLoader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding?.ncv?.visibility = View.GONE
                        val tabCount = binding?.tabLayout?.tabCount
                        // tabCount is null when the binding is gone; the apply below then runs on
                        // null and adds nothing.
                        if (tabCount == null || tabCount < 1) {
                            val summary = viewModel?.summary
                            binding?.tabLayout?.apply {
                                if (summary != null) {
                                    summary.headerList?.forEach {
                                        val tab: TabLayout.Tab = newTab()
                                        tab.text = it
                                        addTab(tab)
                                    }
                                }
                                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                    override fun onTabSelected(tab: TabLayout.Tab) {
                                        InvoicesTabListener(this@InvoicesFragment).onTabSelected(tab)
                                    }

                                    override fun onTabUnselected(tab: TabLayout.Tab) {
                                    }

                                    override fun onTabReselected(tab: TabLayout.Tab) {
                                    }
                                })
                            }
                        }
                        (resource.data as List<ListItem>?)?.let {
                            if (it.isNotEmpty()){
                                binding?.rvInvoices?.visibility = View.VISIBLE
                                adapter?.submitList(it)
                                // Returning here skips the empty-state code below, which runs only
                                // for null or empty data.
                                return@Observer
                            }
                        }
                        binding?.rvInvoices?.visibility = View.GONE
                        // 3: empty state
                        binding?.ncv?.updateContent(
                            viewType = 3,
                            message = viewModel?.statementId,
                            imageRes = R.drawable.accounting_ncv
                        )
                    }
                    Resource.Status.LOADING -> {

                    }
                    // The error view type depends on the cause: NoConnectivityException gives 1,
                    // anything else gives 2. Its retry runs observeInvoices rather than repeating
                    // this "o2_invoice" fetch.
                    Resource.Status.ERROR -> {
                        context?.let {
                            showToast(
                                toastColor = com.application.services.partner.R.color.sushi_merchant_grey_800,
                                context = it, message = resource.message
                            )
                        }
                        binding?.rvInvoices?.visibility = View.GONE
                        // 1: no connectivity, 2: generic error
                        binding?.ncv?.updateContent(
                            viewType = if (resource.throwable is NoConnectivityException) 1
                                    else 2,
                            pListener = { observeInvoices() }
                        )
                    }
                    else -> {

                    }
                }
            }
        )
    }

    /**
     * Each call builds a new liveData on IO with the view model's exception handler and job and
     * observes it in place of the previous call's, so a tab change (which cancels the job) or a
     * retry leaves only the latest fetch to fill the list.
     */
    fun observeInvoices(){
        viewModel?.let { invoicesViewModel ->
            invoicesLiveData?.removeObservers(viewLifecycleOwner)
            // The builder emits the single fetchInvoices result once an active observer appears.
            // Because the view model's job is in its context, cancelling that job also cancels a
            // fetch still in flight.
            liveData(
                invoicesViewModel.viewModelScope.coroutineContext + Dispatchers.IO + invoicesViewModel.exceptionHandler + invoicesViewModel.job
            ) {
                emit(invoicesViewModel.fetchInvoices())
            }.also { invoicesLiveData = it }.observe(
                viewLifecycleOwner,
                Observer { resource ->
                    binding?.pbLoader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            binding?.ncv?.visibility = View.GONE
                            binding?.tabLayout?.let {
                                if (it.tabCount < 1) {
                                    val summary = viewModel?.summary
                                    binding?.tabLayout?.apply {
                                        if (summary != null) {
                                            summary.headerList?.forEach {
                                                val tab: TabLayout.Tab = newTab()
                                                tab.text = it
                                                addTab(tab)
                                            }
                                        }
                                        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                            override fun onTabSelected(tab: TabLayout.Tab) {
                                                // Tab selection is handed to InvoicesTabListener,
                                                // built fresh with this fragment on each selection.
                                                InvoicesTabListener(this@InvoicesFragment).onTabSelected(tab)
                                            }

                                            override fun onTabUnselected(tab: TabLayout.Tab) {
                                            }

                                            override fun onTabReselected(tab: TabLayout.Tab) {
                                            }
                                        })
                                    }
                                }
                            }
                            (resource.data as List<ListItem>?)?.let {
                                if (it.isNotEmpty()) {
                                    binding?.rvInvoices?.visibility = View.VISIBLE
                                    adapter?.submitList(it)
                                    return@Observer
                                }
                            }
                            binding?.rvInvoices?.visibility = View.GONE
                            // 3: empty state
                            binding?.ncv?.updateContent(
                                viewType = 3,
                                message = viewModel?.statementId,
                                imageRes = R.drawable.accounting_ncv
                            )
                        }
                        Resource.Status.LOADING -> {

                        }
                        // Failures here always show the generic error view with no toast, and
                        // retry calls this method again to start a new fetch.
                        Resource.Status.ERROR -> {
                            binding?.rvInvoices?.visibility = View.GONE
                            // 2: generic error
                            binding?.ncv?.updateContent(
                                viewType = 2,
                                pListener = { observeInvoices() }
                            )
                        }
                        else -> {

                        }
                    }
                }
            )
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter and releasing the binding before super ensures the fragment no
        // longer holds views once the view is destroyed.
        binding?.rvInvoices?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // The view model is scoped to this fragment through SoaViewModelFactory; with no
            // context it stays null, and the adapter setup and fetches below are skipped.
            viewModel = ViewModelProvider(this, SoaViewModelFactory(it)).get(InvoicesVM::class)
        }
        binding = FragmentInvoicesBinding.bind(view).apply {
            // The toolbar's navigation button pops this screen through the navigation controller.
            tbInvoices.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        viewModel?.let {
            val interaction = object : InvoicesEvent {
                // The download flag passed last is true only when the view model's intent equals
                // INTENT_RECOVERY_DATA; the progress message comes from string resources.
                override fun onItemDownloadClicked(invoiceId: String, invoiceUrl: String) {
                    context?.let {
                        launchDownloadPdf(PdfData(invoiceId, invoiceUrl), it.resources.getString(R.string.downloading_invoice), viewModel?.intent == INTENT_RECOVERY_DATA)
                    }
                }
            }
            // The same interaction object serves the title and button binders, so taps from either
            // row reach onItemDownloadClicked.
            adapter = ListAdapter(
                arrayListOf<ItemViewBinder<*, *>>(
                    TitleVR(
                        interaction = interaction
                    ),
                    ButtonVR(
                        universalInteractionListener = interaction
                    ),
                    SpaceVR()
                )
            )
        }
        binding?.rvInvoices?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // setHasFixedSize tells the RecyclerView that adapter changes do not resize it, so
            // list updates skip a relayout of its bounds.
            setHasFixedSize(true)
            adapter = this@InvoicesFragment.adapter
        }
        // The first fetch starts only after the adapter is attached, so its success can submit the
        // list straight away.
        observeO2Invoice()
    }

    companion object
}
