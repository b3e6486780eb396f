package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.viewmodels.AdsRenewBillingViewModel
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

/**
 * The renew billing screen of the ads home: the billing details of renewing the campaign that the
 * ads flow holds (the shared view model's billing request, [viewModel]'s listener), the auto renew
 * toggle and the confirm button, which creates the renewed campaign (directly, or after an OTP for
 * the billing steps that ask for one; see [RenewBillingConfirmClick]).
 */
class AdsRenewCreateBillingFragment : AdsPaymentFragment(), ItemActionListener {

    var binding: AdsRenewCreateBillingBinding? = null

    /** The ads flow's shared view model (the billing request being renewed, the chosen step). */
    var viewModel: AdsSharedViewModel?
        get() = sharedViewModel
        set(value) {
            sharedViewModel = value
        }

    private val billingViewModel: AdsRenewBillingViewModel by lazy {
        ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance()))[AdsRenewBillingViewModel::class.java]
    }

    /** The list of the page's rows, built from the renew curator's renderers. */
    val itemAdapter: Lazy<ListAdapter> = lazy {
        ListAdapter(billingViewModel.adsRenewBillingCurator.createViewRenderers(this))
    }

    @JvmName("billingViewModelValue")
    fun getBillingViewModel(): AdsRenewBillingViewModel = billingViewModel

    override fun getLayoutId(): Int = R.layout.fragment_ads_renew_create_billing

    override fun getLoadingView(): View? = binding?.progressBar

    override fun getPageName(): String = PAGE_NAME

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        binding = AdsRenewCreateBillingBinding.bind(view)
        if (viewModel == null) {
            viewModel = findDiyHomeFragment()?.let { AdsSharedViewModel.obtain(it) }
        }
        binding?.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = itemAdapter.value
            actionButton.setDebouncedClick(RenewBillingConfirmClick(this@AdsRenewCreateBillingFragment))
        }
        billingViewModel.connectionStateEvents.observe(viewLifecycleOwner, FragmentObserver(this, 9))
        observeAdDetails(viewModel?.listener, null)
    }

    /**
     * Loads the renew billing details of [listener] (the campaign's billing request; [adId] the
     * campaign asked for, null for the one the request names) and shows them; without a request
     * there is nothing to renew, and the empty state offers a retry.
     */
    fun observeAdDetails(listener: BillingRequestData?, adId: Int?) {
        if (listener == null) {
            binding?.noContentView?.updateContent(
                errorResource = NoContentView.VIEW_TYPE_SOMETHING_WENT_WRONG,
                clickListener = RenewBillingRefresher(this)
            )
            binding?.group?.visibility = View.GONE
            return
        }
        binding?.noContentView?.visibility = View.GONE
        billingViewModel.getRenewBillingDetails(listener, adId)
            .observe(viewLifecycleOwner, RenewBillingObserver(this, 0))
    }

    override fun onItemClicked(item: ListItem?, position: Int) {}

    /** The auto renew toggle: the flag goes to the billing request and the rows follow the new state. */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
        if (item !is SwitchIconWithTagModel) return
        val model = viewModel ?: return
        val adapter = itemAdapter.value
        val rows = model.applyRenewFlagToRow(position, adapter.currentList, !item.isChecked)
        adapter.submitList(rows.filterIsInstance<ListItem>())
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Run when the page's dialog [dialogData] (sent with the billing details) is dismissed: the
     * renewal does not go on past it, so the screen is left (as the video ads budget screen does
     * with its page dialog).
     */
    class DialogDismissAction(
        private val fragment: AdsRenewCreateBillingFragment,
        val dialogData: DialogData
    ) : () -> Unit {
        override fun invoke() {
            if (fragment.isAdded) {
                fragment.activity?.onBackPressed()
            }
        }
    }

    companion object {
        private const val PAGE_NAME = "ad_campaign_renew_ad_billing_page"

        @JvmStatic
        fun newInstance(): AdsRenewCreateBillingFragment = AdsRenewCreateBillingFragment()
    }
}
