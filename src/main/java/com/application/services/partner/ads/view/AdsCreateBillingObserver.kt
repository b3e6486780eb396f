/*
 * Handles the two data streams of the ad-campaign billing screen, and the constructor's index
 * picks which one: 0 means billing info, and any other value means the create-campaign response.
 * Both branches show the loading bar from the Resource status and toast a non-blank error message.
 * On billing success it fills the fragment's adapter, shows the header text and passes the first
 * switch item's checked state to the shared view model. On campaign-creation success it navigates
 * by redirect action and may show a failure dialog once.
 */
package com.application.services.partner.ads.view

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.ads.models.BillingInfoData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.showShortToast

/**
 * The index is fixed for each instance, so an instance must be registered on the stream whose
 * payload matches its branch. A null value throws at the non-null Resource cast.
 */
class AdsCreateBillingObserver(
    private val fragment: AdsCreateBillingFragment,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val res = value as Resource<BillingInfoData?>
                // The bar is visible only while the status is LOADING, so both SUCCESS and ERROR
                // hide it.
                fragment.binding?.let { binding ->
                    binding.loadingBar?.isVisible = res.status == Resource.Status.LOADING
                }
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // A null billingList is passed straight to the adapter.
                        fragment.mAdapter.submitList(res.data?.billingList)
                        res.data?.let { data ->
                            data.adsColorText?.let { text ->
                                fragment.binding?.headerText?.let { title ->
                                    title.text = text.text
                                    // The header becomes visible only when adsColorText is
                                    // present, and nothing here hides it again.
                                    title.isVisible = true
                                }
                            }
                        }
                        // Only the first SwitchIconWithTagModel in the list counts, and with none,
                        // refreshAll is not called.
                        val switchItem = res.data?.billingList
                            ?.firstOrNull { it is SwitchIconWithTagModel } as? SwitchIconWithTagModel
                        switchItem?.let { sw ->
                            fragment.sharedViewModel?.refreshAll(sw.isChecked)
                        }
                    }
                    // A null or blank message fails silently, and the toast needs the fragment to
                    // still have a context.
                    Resource.Status.ERROR -> {
                        val message = res.message
                        if (!message.isNullOrBlank()) {
                            fragment.context?.let { ctx ->
                                showShortToast(ctx, message)
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val res = value as Resource<CreateAdCampaignResponse?>
                fragment.binding?.let { binding ->
                    binding.loadingBar?.isVisible = res.status == Resource.Status.LOADING
                }
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // successData and failureData are read independently, so one emission can
                        // both navigate and show a dialog.
                        val resData = res.data?.createAdCampaignData?.successData
                        // Redirect actions other than the two strings below do nothing.
                        resData?.let { data ->
                            when (data.redirectAction) {
                                "PAYMENT_SCREEN" -> {
                                    fragment.openPaymentScreen(data.campaignId, null)
                                }
                                "STATUS_SCREEN" -> {
                                    fragment.openStatusScreen(data.campaignId)
                                    // The last argument becomes the text "null" when
                                    // sharedViewModel is null, because toString is called on the
                                    // null result.
                                    AnalyticsEvent(
                                        "ad_cmapign_success_screen_open",
                                        arrayOf(
                                            "ad_campaign_create_billing_page",
                                            AppPreferences2.resId,
                                            AppPreferences2.userId,
                                            fragment.sharedViewModel?.selectedStep.toString()
                                        )
                                    ).track()
                                }
                            }
                        }
                        res.data?.createAdCampaignData?.failureData?.dialogData?.let { dialog ->
                            if (!dialog.isConsumed) {
                                // The dialog is marked consumed before it is shown, so a repeat
                                // delivery of the same response object does not show it a second
                                // time.
                                dialog.markConsumed()
                                // requireContext throws if the fragment is no longer attached when
                                // the response arrives.
                                showDialog(
                                    dialog,
                                    fragment.requireContext(),
                                    fragment,
                                    0L
                                )
                            }
                        }
                    }
                    // This follows the same rule as the billing branch: only a non-blank message
                    // is toasted, and only while a context exists.
                    Resource.Status.ERROR -> {
                        val message = res.message
                        if (!message.isNullOrBlank()) {
                            fragment.context?.let { ctx ->
                                showShortToast(ctx, message)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
