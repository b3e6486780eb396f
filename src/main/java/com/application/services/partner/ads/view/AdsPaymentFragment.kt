package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.ads.repos.getCampaignPaymentDetailsSafe
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.fragments.LazyStubFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast

/**
 * Base of the ads screens that can take a payment (campaign details, tracking, billing, the ads
 * home ...). A screen gives its layout either as the stub layout or as [getLayoutId], and sets its
 * views up in one of the setup hooks. Paying for a campaign fetches its payment details and hands
 * them to the activity's payment controller (see [startPayment]).
 */
abstract class AdsPaymentFragment : LazyStubFragment() {

    /** The ads flow's shared view model, taken from the ads home screen when the screen has one. */
    var sharedViewModel: AdsSharedViewModel? = null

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

    open fun navigateBack() {
        activity?.onBackPressed()
    }

    fun findDiyHomeFragment(): AdsDiyHomeFragment? =
        activity?.supportFragmentManager?.findFragmentByTag("AdsDiyHomeFragment") as? AdsDiyHomeFragment

    /** Tracks [eventName] for this page, the outlet and the user. */
    fun logEvent(eventName: String) {
        AnalyticsEvent(
            eventName,
            arrayOf(getPageName() ?: getScreenName(), PartnerSettings.resId, PartnerSettings.userId)
        ).track()
    }

    fun trackEvent(eventName: String) = logEvent(eventName)

    fun showError(message: String?) {
        showToast(R.color.sushi_merchant_grey_800, context, message ?: getString(R.string.something_went_wrong))
    }

    /**
     * Pays for the campaign [campaignId] of the outlets [resIds] (the partner's outlets when null):
     * its payment details are fetched and handed to the activity's payment controller.
     */
    open fun startPayment(campaignId: String?, resIds: List<String>?) {
        val repo = sharedViewModel?.repo ?: findDiyHomeFragment()?.let { AdsSharedViewModel.obtain(it).repo } ?: run {
            showError(null)
            return
        }
        liveData {
            emit(Resource.loading<Any>())
            repo.getCampaignPaymentDetailsSafe(repo.adsApi, campaignId.orEmpty(), resIds ?: PartnerSettings.resIds.toList())
                .onSuccess { emit(Resource.success<Any>(it)) }
                .onFailure {
                    errorMessage = it.message
                    emit(Resource.error<Any>(it.message))
                }
        }.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 6))
    }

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
