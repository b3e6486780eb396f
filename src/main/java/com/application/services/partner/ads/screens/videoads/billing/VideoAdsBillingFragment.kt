/*
 * Shows the video ads billing screen. It binds the layout, fills a recycler list from the view
 * model's item provider, wires the action button and toolbar to helper handlers, and subscribes to
 * the view model's state flow and LiveData events. initArguments copies the arguments written by
 * newInstance into the view model and starts loading the billing data for the chosen duration. The
 * binding exists only between onViewCreated2 and onDestroyView, and the fragment acts as the OTP
 * bottom sheet's host by returning its billing view model.
 */
package com.application.services.partner.ads.screens.videoads.billing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.view.AdsPaymentFragment
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.promos.databinding.VideoAdsBillingBinding
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

class VideoAdsBillingFragment :
    AdsPaymentFragment(),
    OtpVerificationBottomSheet.OtpViewModelHost {

    /**
     * Null outside the view's lifetime. Every use goes through ?. so a call after onDestroyView
     * does nothing.
     */
    var binding: VideoAdsBillingBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view recreation. The
     * factory is built from the application instance on first access.
     */
    val viewModel by lazy {
        val factory = AdsViewModelFactory(MerchantApp.getInstance())
        ViewModelProvider(this, factory)[VideoAdsBillingViewModel::class]
    }

    override fun getLayoutId(): Int = R.layout.fragment_video_ads_billing

    /**
     * On first access this also creates the view model, and it seeds the list from the provider's
     * initial items.
     */
    val adapter: ListAdapter by lazy { ListAdapter(viewModel.itemsProvider.getInitialItems(viewModel)) }

    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        binding = VideoAdsBillingBinding.bind(view)
        // The shared view model is obtained only when a home fragment is found; otherwise
        // sharedViewModel keeps whatever value it already had.
        findDiyHomeFragment()?.let {
            sharedViewModel = AdsSharedViewModel.obtain(it)
        }

        binding?.recyclerView?.apply {
            this.layoutManager =
                LinearLayoutManager(this.context)
            setHasFixedSize(true)
            // Inside apply, plain adapter means the RecyclerView's property, so the qualified this
            // is needed to read the fragment's lazy adapter.
            adapter = this@VideoAdsBillingFragment.adapter
        }

        binding?.actionButton?.setDebouncedClick(DebouncedClickHandler(this))

        // The navigation icon uses the billing-screen code, which leads to the activity's back
        // press.
        binding?.toolbar?.setNavigationOnClickListener(ClickListener(this, VIDEO_ADS_BILLING_FRAGMENT))

        // Collection runs only while the view is at least STARTED and restarts on each return to
        // STARTED. The coroutine ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, androidx.lifecycle.Lifecycle.State.STARTED)
                .collect(BillingStateCollector(this@VideoAdsBillingFragment))
        }

        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and re-added
        // when the view is created again.
        viewModel.fragmentNavigationEvents
            .observe(viewLifecycleOwner, ShowFragmentAction(this))

        viewModel.contractUrl
            .observe(viewLifecycleOwner, ShowTermsAction(this))

        viewModel.connectionStateEvents
            .observe(viewLifecycleOwner, ErrorStateHandler(this))

        viewModel.dismiss
            .observe(viewLifecycleOwner, ShowOtpSheetAction(this))

        viewModel.paymentScreen
            .observe(viewLifecycleOwner, ShowPaymentAction(this))

        // Runs on every view creation, after all subscriptions, so a return from the back stack
        // reloads the billing data.
        initArguments()

        // Product id and flow type come from the arguments and are sent as null when missing.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "subscription_ads_billing_screen",
                PartnerSettings.resId,
                arguments?.getString("arg_product_id"),
                arguments?.getString("flow_type")
            ),
            isImpressionEvent = true
        ).send()
    }

    /**
     * With no arguments at all, every string field becomes null and the duration is null.
     */
    fun initArguments() {
        viewModel.apply {
            subscriptionId = arguments?.getString("arg_product_id")
            campaignTitle = AppUtils.generateHash(subscriptionId, "7")
            adCampaignId = arguments?.getString("subscription_type_code")
            adCampaignName = arguments?.getString("flow_type")
            // Set only when arguments exist; a missing key gives getBoolean's default of false.
            arguments?.let {
                isPostpaid = it.getBoolean("use_gateway")
            }
            // newInstance leaves the key out for a null duration, so a missing key is read as
            // null rather than as getInt's default of 0.
            val durationId = arguments?.takeIf { it.containsKey("duration_type_code") }?.getInt("duration_type_code")
            selectedDurationId = durationId
            // Launched in viewModelScope, so the load is not cancelled with the view. For example,
            // newInstance(..., selectedDurationId = 3) loads with durationTypeCode 3, while null
            // loads with null.
            viewModelScope.launch {
                getVideoAdsBillingData(durationTypeCode = durationId)
            }
        }
    }

    /**
     * The binding is cleared after super so the destroyed views are no longer referenced.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The OTP bottom sheet reaches the billing view model through this method, so both screens
     * share the same OTP state.
     */
    override fun getOtpViewModel(): OtpViewModel {
        return viewModel
    }

    companion object {
        /**
         * Writes the keys that initArguments and the impression event read: the product id,
         * subscription type, flow type and gateway flag.
         */
        fun newInstance(
            productId: String?,
            subscriptionType: String?,
            flowType: String?,
            useGateway: Boolean,
            selectedDurationId: Int?
        ): VideoAdsBillingFragment {
            val frag = VideoAdsBillingFragment()
            val args = Bundle()
            args.putString("arg_product_id", productId)
            args.putString("subscription_type_code", subscriptionType)
            args.putString("flow_type", flowType)
            args.putBoolean("use_gateway", useGateway)
            // The key is left out for a null duration rather than stored, so the reader checks
            // whether it is present.
            selectedDurationId?.let { args.putInt("duration_type_code", it) }
            frag.arguments = args
            return frag
        }
    }
}
