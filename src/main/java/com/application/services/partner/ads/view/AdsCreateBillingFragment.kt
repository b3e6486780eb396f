/*
 * Drives the billing step of ad campaign creation. initView builds the view binding from
 * findViewById lookups, gets its own view model plus a view model shared with the DIY home
 * fragment, fills a vertical list of billing rows and then asks the view model to fetch billing
 * details for the shared createAdsData. Picking a payment row stores the choice and relabels
 * Confirm. Ticking the terms checkbox sets confirmEnabled. Confirm then either creates the
 * campaign directly or opens OTP verification, based on the chosen option's Boolean flag in
 * paymentOptionInfo. Most taps also send an analytics event tagged with this page's name.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.viewmodels.AdsCreateBillingViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewrenderers.AdsBillingClickListener
import com.application.services.partner.ads.viewrenderers.PaymentModeRenderer
import com.application.services.partner.ads.viewrenderers.TextViewToolTipVR
import com.application.services.partner.ads.viewrenderers.TwoTextViewWithToolTipVR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.view.AdsCreateBillingBinding as AdsBillingBinding
import com.application.services.partner.promos.viewrenderers.CheckableLinkRVData
import com.application.services.partner.promos.viewrenderers.CheckableLinkVR
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleVR
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewrenderers.InfoTextVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.AppUtils2.openWebViewFragment
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.expandcollapse.EmptyListCallback
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Passes itself to the row renderers built in initView, so billing-info taps, auto-renew toggles,
 * checkbox changes and row clicks all come back to the methods below.
 */
class AdsCreateBillingFragment : AdsPaymentFragment(), AdsBillingClickListener, ItemClickListener {
    /**
     * Set in initView and set to null in onDestroyView; every read goes through ?. so calls made
     * outside that window do nothing.
     */
    var binding: AdsBillingBinding? = null
    /**
     * Assigned in initView; onAutoRenewToggled, onItemClicked and the Confirm handler read it, so
     * calling them before initView throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ListAdapter
    /**
     * Scoped to this fragment through ViewModelProvider, so it survives configuration changes
     * while the fragment does.
     */
    var viewModel: AdsCreateBillingViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.ads_billing_fragment
    }

    override fun getPageName(): String {
        return "ad_campaign_create_billing_page"
    }

    override fun onBillingInfoClicked(clickableInfo: AdsBillingClickableInfo?) {
        // Only the "BOTTOM_SHEET" action is handled; a null clickableInfo or any other action does
        // nothing and sends no event.
        if (clickableInfo?.action == "BOTTOM_SHEET") {
            childFragmentManager
            AdsBillingInfoBottomSheet.newInstance(clickableInfo).show(
                childFragmentManager, AdsBillingInfoBottomSheet.TAG
            )
            // The selected option is sent via toString, so it is sent as "null" when viewModel is
            // null.
            AnalyticsEvent(
                "ad_postpaid_unavailable_know_more_tap", arrayOf(
                    "ad_campaign_create_billing_page",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    viewModel?.selectedPaymentOption.toString()
                )
            ).track()
        }
    }

    /**
     * Returns null before initView and after onDestroyView.
     */
    override fun getLoadingView(): View? = binding?.pbLoading

    override fun onAutoRenewToggled(
        buttonView: CompoundButton, i: Int, z: Boolean, data: ListItem?
    ) {
        AnalyticsEvent(
            "ad_campaign_auto_renew_toggle", arrayOf(
                "ad_campaign_create_billing_page", PartnerSettings.getResId(), z.toString()
            )
        ).track()
        // The shared view model gets the current rows and returns the list to show with the renew
        // flag applied at row i. If sharedViewModel is null, null is submitted.
        mAdapter.submitList(sharedViewModel?.applyRenewFlagToRow(i, mAdapter.currentList, z))
    }

    override fun handleDeepLink(uri: Uri?, sourceIntent: Bundle?) {
        // A null uri is ignored entirely, and super.handleDeepLink is not called.
        uri?.let {
            val deeplinkDestination =
                if (uri.scheme != null) uri.pathSegments.firstOrNull() ?: uri.pathSegments.getOrNull(2) else uri.pathSegments.getOrNull(
                    2
                )
            // For the home list, loading is shown, the back stack is cleared and a fresh home
            // fragment is shown with initLoad. Any other destination goes to the base class.
            if (deeplinkDestination == "ad-home-list") {
                sharedViewModel?.mutableLoading?.value = (true)
                (activity as? BaseActivity)?.run {
                    // Pops up to and including the first back-stack entry. getBackStackEntryAt(0)
                    // throws if the back stack is empty.
                    parentFragmentManager.popBackStack(
                        parentFragmentManager.getBackStackEntryAt(0).name, FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    showFragment(AdsDiyHomeFragment.newInstance(initLoad = true))
                }
            } else super.handleDeepLink(uri, sourceIntent)
        }
    }

    // Same failure as a generated view binding when a required view is absent from the layout
    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Order matters. The binding must exist before listeners are set. viewModel must exist before
     * the adapter checks getMarkdownHelper. sharedViewModel must be found before
     * fetchBillingDetails reads its createAdsData.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Each lookup throws missingViewError, naming the resource, when the view is absent.
        val btnConfirm = view.findViewById<SushiButton>(R.id.btnConfirm) ?: throw missingViewError(view, R.id.btnConfirm)
        val btnEdit = view.findViewById<SushiButton>(R.id.btnEdit) ?: throw missingViewError(view, R.id.btnEdit)
        val ncv = view.findViewById<NoContentView>(R.id.ncv) ?: throw missingViewError(view, R.id.ncv)
        val pbLoading = view.findViewById<ProgressBar>(R.id.pbLoading) ?: throw missingViewError(view, R.id.pbLoading)
        val rvAdsBillingInfo = view.findViewById<RecyclerView>(R.id.rvAdsBillingInfo) ?: throw missingViewError(view, R.id.rvAdsBillingInfo)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar) ?: throw missingViewError(view, R.id.toolbar)
        val topDivider = view.findViewById<LineSeparator>(R.id.topDivider) ?: throw missingViewError(view, R.id.topDivider)
        val tvPaymentInfoStickyMsg = view.findViewById<SushiTextView>(R.id.tvPaymentInfoStickyMsg) ?: throw missingViewError(view, R.id.tvPaymentInfoStickyMsg)
        val tvSupport = view.findViewById<SushiButton>(R.id.tvSupport) ?: throw missingViewError(view, R.id.tvSupport)
        // The cast requires the root view to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = AdsBillingBinding(
            view as ConstraintLayout, btnConfirm, btnEdit, ncv, pbLoading, rvAdsBillingInfo, toolbar, topDivider, tvPaymentInfoStickyMsg, tvSupport
        )
        val merchantApp = MerchantApp.getMerchantApp()
        viewModel = ViewModelProvider(
            this, AdsViewModelFactory(merchantApp)
        )[AdsCreateBillingViewModel::class.java]
        // sharedViewModel is only assigned when the DIY home fragment is found; every later use is
        // null-safe.
        findDiyHomeFragment()?.let {
            sharedViewModel = AdsSharedViewModel.obtain(it)
        }
        binding?.toolbar?.setNavigationOnClickListener(AdsClickDispatcher(this, 1))
        // When the view model has no markdown helper, the adapter gets no renderers at all.
        mAdapter = ListAdapter(
            if (viewModel?.getMarkdownHelper() == null) ArrayList() else arrayListOf(
                SpaceVR(),
                ExpandableTitleVR(this),
                DummyViewVR(),
                SimpleTextViewVR(),
                TitleVR(null),
                TextViewToolTipVR(this),
                TwoTextViewWithToolTipVR(this),
                PaymentModeRenderer(this),
                CheckableLinkVR(this),
                InfoTextVR(this)
            )
        )
        binding?.rvAdsBillingInfo?.let {
            // Vertical and not reversed, so rows read top to bottom.
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapter
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next initView.
        viewModel?.billingData?.observe(viewLifecycleOwner, AdsCreateBillingObserver(this, 0))
        viewModel?.uiEvent?.observe(viewLifecycleOwner, AdsBillingObserver(this, 0))
        viewModel?.pageState?.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 3))
        viewModel?.confirmEnabled?.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel?.paymentInfo?.observe(viewLifecycleOwner, AdsCreateBillingObserver(this, 1))
        sharedViewModel?.adsEvent?.observe(viewLifecycleOwner, AdsBillingObserver(this, 1))
        // createAdsData may be null here if the shared view model was not found.
        viewModel?.fetchBillingDetails(sharedViewModel?.createAdsData)
        binding?.btnEdit?.setOnDebouncedClickListener {
            // Goes back to the previous step first and only then sends the edit event.
            activity?.onBackPressed()
            AnalyticsEvent(
                "ad_campaign_billing_edit_tap", arrayOf(
                    "ad_campaign_create_billing_page", PartnerSettings.getResId(), PartnerSettings.getUserId()
                )
            ).track()
        }
        binding?.tvSupport?.setOnDebouncedClickListener {
            (activity as? BaseActivity)?.run {
                showFragment(AdsFAQFragment())
            }
            AnalyticsEvent(
                "ad_campaign_billing_help_tap", arrayOf(
                    "ad_campaign_create_billing_page", PartnerSettings.getResId(), PartnerSettings.getUserId()
                )
            ).track()
        }
        // Example: confirmEnabled is true, option 2 is selected and paymentOptionInfo[2] is
        // ("Pay", false). The campaign is created directly. If the flag is true or there is no
        // entry, OTP verification opens instead. If confirmEnabled is not true, the list scrolls
        // down and an error toast shows.
        binding?.btnConfirm?.setOnDebouncedClickListener {
            val afVar = this@AdsCreateBillingFragment
            if (afVar.viewModel?.confirmEnabled?.value == true) {
                // Copied to the shared view model before branching, so the OTP path and its event
                // see the same code.
                afVar.sharedViewModel?.selectedPaymentCode = afVar.viewModel?.selectedPaymentOption
                val pair = afVar.viewModel?.paymentOptionInfo?.get(afVar.sharedViewModel?.selectedPaymentCode)
                // A missing entry (null pair) also falls through to the OTP path.
                if (pair != null && !pair.second) {
                    afVar.sharedViewModel?.createAdsData?.paymentTypeCode = afVar.viewModel?.selectedPaymentOption
                    afVar.viewModel?.let { viewModel ->
                        val shouldAutoRenew = afVar.sharedViewModel?.createAdsData?.shouldAutoRenew
                        // The matching option is changed in place to carry createAdsData's
                        // auto-renew value. If no option matches the selected code, no campaign is
                        // created and no event is sent.
                        viewModel.paymentOptionList?.firstOrNull { it.paymentTypeCode == viewModel.selectedPaymentOption }
                            ?.apply { this.shouldAutoRenew = shouldAutoRenew }?.let { data ->
                                viewModel.createCampaign(data)
                                AnalyticsEvent(
                                    "ad_campaign_billing_confirm_tap", arrayOf(
                                        "ad_campaign_create_billing_page",
                                        PartnerSettings.getResId(),
                                        PartnerSettings.getUserId()
                                    )
                                ).track()
                            }
                    }
                    // Returning here keeps the direct-create path from also opening OTP
                    // verification.
                    return@setOnDebouncedClickListener
                }
                // If the activity is not a BaseActivity, Confirm does nothing on this path.
                if (afVar.activity as? BaseActivity != null) {
                    AnalyticsEvent(
                        "ad_campaign_billing_confirm_tap", arrayOf(
                            "ad_campaign_create_billing_page",
                            PartnerSettings.getResId(),
                            PartnerSettings.getUserId(),
                            "%s".format(afVar.sharedViewModel?.selectedPaymentCode)
                        )
                    ).track()
                    // Shown through childFragmentManager, so the sheet belongs to this fragment.
                    AdsOtpVerificationFragment().show(
                        afVar.childFragmentManager, AdsOtpVerificationFragment.TAG
                    )
                }
            } else {
                // Scrolls by the adapter's item count, taking the list toward its end.
                afVar.binding?.rvAdsBillingInfo?.scrollToPosition(afVar.mAdapter.itemCount)
                // AdsViewRunnable is posted 500 ms later on the list, and the toast shows the view
                // model's current errorMessage on a grey background.
                afVar.binding?.rvAdsBillingInfo?.let { recyclerView ->
                    recyclerView.postDelayed(AdsViewRunnable(afVar, 0), 500)
                    context?.let { context ->
                        showToast(
                            com.application.services.partner.R.color.sushi_merchant_grey_800, context, afVar.viewModel?.errorMessage?.value
                        )
                    }
                }
            }
        }
    }

    /**
     * Example: checked with option 0 gives false, and checked with option 3 gives true. A null
     * selectedPaymentOption is not equal to 0, so it also enables Confirm when checked.
     */
    override fun onSelectionChanged(selected: Boolean) {
        viewModel?.confirmEnabled?.run {
            value = (selected && viewModel?.selectedPaymentOption != 0)
        }
        // Sends the checkbox state with the draft's discount, impressions and order figures; any
        // of these may be null.
        AnalyticsEvent(
            "ad_tnc_checkbox_click", arrayOf(
                "ad_campaign_create_billing_page", PartnerSettings.getResId(),
                selected.toString(), sharedViewModel?.createAdsData?.discountAmount?.toString(), sharedViewModel?.createAdsData?.impressionsMax, sharedViewModel?.createAdsData?.ordersMin?.toString()
            )
        ).track()
    }

    companion object {}

    override fun onItemChanged(item: ListItem?, adapterPosition: Int, action: String?) {
    }

    /**
     * Handles three row types: expandable titles, payment choices and terms links. Any other item,
     * or null, is ignored.
     */
    override fun onItemClicked(item: ListItem?, adapterPosition: Int) {
        if (item is ExpandableTitleData) {
            // Expands or collapses the group under the tapped title, inside mAdapter, at
            // adapterPosition.
            kotlinx.coroutines.PermissionTextAndListHelpers.toggleGroup(
                mAdapter, item as ExpandableGroupItem, adapterPosition, EmptyListCallback
            )
            AnalyticsEvent(
                "ad_campaign_billing_expand_collapse_tap", arrayOf(
                    "ad_campaign_create_billing_page",
                    PartnerSettings.getResId(), PartnerSettings.getUserId()
                )
            ).track()
        } else if (item is com.application.services.partner.ads.viewrenderers.PaymentChoiceItem) {
            val choiceId = item.choiceId
            viewModel?.apply {
                // The choice is stored before updatePaymentOption runs, so the view model already
                // sees the new selection.
                selectedPaymentOption = choiceId
                updatePaymentOption(choiceId)
            }

            // The label comes from the option's text in paymentOptionInfo, falling back to the
            // confirm_and_pay string when the option has no entry.
            binding?.btnConfirm?.let { button: SushiButton ->
                button.text =
                    viewModel?.paymentOptionInfo?.get(choiceId)?.first ?: AppContextHolder.mContext.resources.getString(
                        R.string.confirm_and_pay
                    )
            }

            AnalyticsEvent(
                "ad_payment_mode_radio_button", arrayOf(
                    "ad_campaign_create_billing_page",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    viewModel?.selectedPaymentOption.toString()
                )
            ).track()
        } else if (item is CheckableLinkRVData) {
            (this.activity as? BaseActivity)?.let { baseActivity ->
                activity?.let { activity ->
                    val checkableLinkRVData = item
                    val str = checkableLinkRVData.link
                    // A null or blank link opens nothing, but the contract event below is still
                    // sent.
                    if (!str.isNullOrBlank()) {
                        val supportFragmentManager = activity.supportFragmentManager
                        val containerId = baseActivity.getContainerId()
                        // Opens the link in the activity's main container, titled with the terms
                        // and conditions string.
                        openWebViewFragment(
                            str.toString(),
                            supportFragmentManager,
                            containerId,
                            AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.terms_and_conditions)
                        )
                    }
                }
            }
            AnalyticsEvent(
                "ad_campaign_contract_tap", arrayOf(
                    "ad_campaign_create_billing_page",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId()
                )
            ).track()
        }
    }

    /**
     * Clears the binding after the base teardown, so later callbacks find null views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
