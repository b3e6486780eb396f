package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.application.services.partner.R
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.paymentskit.MerchantPaymentController
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.showToast

/**
 * Base of the ads screens that can take a payment (campaign details, tracking, billing, the ads
 * home ...). A screen gives its layout either as the stub layout or as [getLayoutId], and sets its
 * views up in one of the setup hooks. Paying for a campaign fetches its payment details and hands
 * them to the activity's payment controller (see [startPayment]).
 */
abstract class AdsPaymentFragment : AdsBaseFragment(), MerchantPaymentController.PaymentFlowListener {

    /** A list screen's reload that is still due (set while its pull-to-refresh shows no spinner). */
    var pendingRefresh: Boolean = false

    /** Whether the list screen's current load was started by a pull-to-refresh swipe. */
    var isSwiped: Boolean = false

    /** The last payment error, shown when a payment fails. */
    var errorMessage: String? = null

    /** The view shown while the payment details load. */
    open val headerView: View?
        get() = getLoadingView()

    /** The screen's loading view, as the payment observers read it. */
    val loadingView: View?
        @JvmName("loadingViewOrNull") get() = getLoadingView()

    /** The screen's layout when it does not give a stub layout of its own. */
    open fun getLayoutId(): Int = 0

    override fun getStubLayoutId(): Int = getLayoutId()

    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        setupViews(view, bundle)
        setUpViews(view, bundle)
        initView(view, bundle)
        onViewCreated2(view, bundle)
    }

    /** Setup hooks: the screens use one of these names; each runs once the layout is inflated. */
    open fun setupViews(view: View, savedInstanceState: Bundle?) {}

    open fun setUpViews(view: View, savedInstanceState: Bundle?) {}

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun onViewCreated2(view: View, savedInstanceState: Bundle?) {}

    open fun getLoadingView(): View? = null

    open fun getProgressView(): View? = getLoadingView()

    open fun getProgressContainer(): View? = getProgressView()

    /** The page name the screen's events carry. */
    open fun getPageName(): String? = null

    /** Loads the screen's data again (its empty state's retry). */
    open fun reloadData() {}

    open fun navigateBack() {
        activity?.onBackPressed()
    }

    /** The toolbar's navigation (back) button was tapped. */
    open fun onClick(view: View) = navigateBack()

    /** Tracks [eventName] for this page, the outlet and the user. */
    fun logEvent(eventName: String) {
        AnalyticsEvent(
            eventName,
            arrayOf(getPageName() ?: getScreenName(), PartnerSettings.resId, PartnerSettings.userId)
        ).track()
    }

    fun trackEvent(eventName: String) = logEvent(eventName)

    fun showError(message: CharSequence?) {
        showToast(R.color.sushi_merchant_grey_800, context, message?.toString() ?: getString(R.string.something_went_wrong))
    }

    /**
     * Pays for the campaign [campaignId] of the outlets [resIds] (the partner's outlets when null):
     * its payment details are fetched and handed to the activity's payment controller.
     */
    open fun startPayment(campaignId: String?, resIds: List<String>?) {
        paidCampaignId = campaignId
        // The payment controller reports the payment's outcome to this screen.
        (activity as? BaseActivity)?.paymentController?.setListener(this)
        val vm = sharedViewModel ?: findDiyHomeFragment()?.let { AdsSharedViewModel.obtain(it) } ?: run {
            showError(null)
            return
        }
        // One observer per view: the details (the campaign's payment info, or the error) start the
        // payment controller (AdsLiveDataObserver 6).
        if (paymentDetailsSource !== vm) {
            paymentDetailsSource = vm
            vm.campaignPaymentDetails.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 6))
        }
        vm.fetchCampaignPaymentDetails(campaignId.orEmpty(), resIds ?: PartnerSettings.resIds.toList())
    }

    /** The shared view model whose payment details this screen's view observes. */
    private var paymentDetailsSource: AdsSharedViewModel? = null

    override fun onDestroyView() {
        super.onDestroyView()
        paymentDetailsSource = null
    }

    /** The campaign whose payment was started last ([startPayment]). */
    var paidCampaignId: String? = null

    /** The order of the payment in progress, as the payment controller reports it. */
    var paymentOrderId: String? = null

    /**
     * The payment controller reports the paid order here (as every payment flow of the app reads
     * it): the creation status of the paid campaign is shown.
     */
    override fun showError(orderId: String) {
        paymentOrderId = orderId
        logEvent("ad_payment_success")
        // The paid campaign's payment status is asked first; its error message stays on this screen.
        val repo = paymentDetailsSource?.adsRepo ?: run { openStatusScreen(paidCampaignId); return }
        viewLifecycleOwner.lifecycleScope.launch {
            repo.getCampaignPaymentStatus(paidCampaignId)
                .onSuccess { openStatusScreen(paidCampaignId) }
                .onFailure { showError(it.message) }
        }
    }

    override fun showPaymentMessage(message: String) {
        showError(message as CharSequence)
    }

    override fun setLoading(isLoading: Boolean) {
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** The partner left the payment: asked whether to give it up (yes leaves, no stays). */
    override fun onPaymentCancelled() {
        val context = context ?: return
        logEvent("ad_payment_cancel_popup_open")
        MaterialDialog(context, getString(R.string.payment_cancelled), getString(R.string.are_you_sure_you_want_to_exit)).apply {
            setPositiveButton(getString(R.string.yes), AdsPaymentCancelYesListener(this@AdsPaymentFragment))
            setNegativeButton(getString(R.string.no), AdsPaymentCancelNoListener(this@AdsPaymentFragment, paymentOrderId))
        }.show()
    }

    override fun onFlowComplete() {
        setLoading(false)
    }

    /** The payment failed: logged, and the last error shown (once the view is laid out). */
    override fun onPaymentFailed() {
        view?.post(AdsViewRunnable2(this, 1))
    }

    /** Pays for the campaign [campaignId] (a campaign's PAYMENT status button; [startPayment]). */
    fun initiatePayment(campaignId: String?, resIds: List<String>?) = startPayment(campaignId, resIds)

    /** Opens the payment of the campaign just created, [campaignId] ([startPayment]). */
    fun openPaymentScreen(campaignId: String?, resIds: List<String>?) = startPayment(campaignId, resIds)

    /** Opens the creation status of the campaign just created, [campaignId], over this screen. */
    fun openStatusScreen(campaignId: String?) =
        showFragmentInActivity(AdsCampaignCreationStatusFragment.newInstanceWithDefaultRedirect(campaignId))

    /** Pays again for [campaignId] after a failed payment (the same flow as [startPayment]). */
    fun retryPayment(campaignId: String?, resIds: List<String>?) = startPayment(campaignId, resIds)

    /** The partner chose to go on with the payment of [orderId]: the screen stays as it is. */
    open fun onCancelNo(orderId: String?, data: Any?) {}

    /** The partner cancelled the payment: the payment screen is left. */
    open fun exitPayment() {
        parentFragmentManager.popBackStack()
    }
}
