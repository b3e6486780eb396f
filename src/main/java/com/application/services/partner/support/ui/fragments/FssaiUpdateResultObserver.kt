/*
 * Observes each state of an FSSAI update request. While it loads, the fragment container is shown.
 * A body with status "success" shows its optional dialog, removes the FSSAI notification, clears
 * the saved aerobar data and logs a completion metric. Any other successful response logs a
 * failure metric and then shows the dialog, or a toast if there is none. ERROR shows a toast, and
 * other states only update visibility.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class FssaiUpdateResultObserver(
        val fragment: FSSAIUpdateFragment
    ) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // Visibility is set before branching, so every non-loading state, ERROR included, hides
        // the container.
        fragment.binding?.fragmentContainer?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data as BaseResponse?
                if (response != null && response.status == "success") {
                    val infoItem = response.dialogData

                    if (infoItem != null) {
                        infoItem.showDialog(
                            context = fragment.requireContext(),
                            completion = LoadingObserver(fragment)
                        )
                    }
                    fragment.notificationCentreViewModel.removeNotification(
                        "FSSAI"
                    )

                    // Passing null clears the stored aerobar data once verification has completed.
                    AppPreferences.saveFssaiAerobarData(null)
                    // The metric value joins the resource message, dialog title, subtitle and form
                    // summary with newlines. Any missing part is written as "null".
                    MerchantAppMetric(
                        eventType = MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                        resId = AppPreferences.resId,
                        screenName = "fssai_details_screen",
                        eventName = "fssai_auto_verification_completed",
                        value = "${resource.message}\n${response.dialogData?.title}\n${response.dialogData?.subTitle}\n${fragment.getFormSummary()}\n"
                    ).track()
                } else {
                    MerchantAppMetric(
                        eventType = MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                        resId = AppPreferences.resId,
                        screenName = "fssai_details_screen",
                        eventName = "fssai_auto_verification_failed",
                        value = "${resource.message}\n${response?.dialogData?.title}\n${response?.dialogData?.subTitle}\n"
                    ).track()
                    val infoItem = response?.dialogData
                    if (infoItem != null) {
                        // On failure the dialog is shown without a completion callback.
                        infoItem.showDialog(context = fragment.requireContext())
                    } else {
                        // The toast prefers the body's message and falls back to the generic error
                        // string. Nothing appears if the fragment has no context.
                        fragment.context?.run {
                            showShortToast(
                                response?.message
                                    ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                }
            }

            Resource.Status.ERROR -> {
                // Uses the resource's own message, with the same generic fallback.
                fragment.context?.run {
                    showShortToast(
                        resource.message
                            ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> {

            }
        }
    }
}
