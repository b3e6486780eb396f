/*
 * Serves three LiveData streams of the offer config screen, picked by the kind given at
 * construction, and casts each value to that stream's type. Kind 0 drives the empty view and the
 * content group. Kind 1 reacts to a saved offer by showing the response dialog, whose dismissal
 * posts an update result and closes the screen. Any other kind handles the overlap-check resource:
 * it toggles the loader, then either shows an overlap dialog or creates the offer directly. A
 * value of the wrong class for the kind fails the cast.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.offer.model.OfferCRUDResponse
import com.application.services.partner.offer.model.OfferOverlappingResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast

class OfferConfigEventObserver(
    private val fragment: OfferConfigFragment,
    private val kind: Int
) : Observer<Any?> {
    // kind 0: empty state, 1: offer saved, any other: overlap check result
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null id means there is no empty state, so the content group shows; any id
                // hides the group and lets the empty view render that type, with retry calling
                // back into the fragment.
                val primaryId: Int? = value as Int?
                fragment.binding?.let {
                    it.emptyView.updateContent(
                        viewType = primaryId,
                        retryCallback = OfferConfigRetryAction(
                            fragment
                        )
                    )
                    it.group.visibility = if (primaryId == null) View.VISIBLE else View.GONE
                }
            }

            1 -> {
                val offerCRUDResponse: OfferCRUDResponse = value as OfferCRUDResponse
                // With no dialog in the response, the dismiss action is never handed over, so the
                // screen is not closed from here, though the analytics event still fires.
                offerCRUDResponse.dialog?.showDialog(
                    fragment.requireContext(),
                    deepLinkHandler = OfferConfigDeepLinkRouter(fragment),
                    onDismiss = OfferConfigUpdateAction(
                        fragment
                    )
                )
                AnalyticsEvent(
                    "offer_config_success_dialog_impression",
                    arrayOf(
                        "growth_config_page",
                        PartnerSettings.userId,
                        fragment.viewModel.offerId,
                        AppUtils2.gson.toJson(fragment.viewModel.overlapInputs)
                    )
                ).send()
            }

            else -> {
                val it: Resource<OfferOverlappingResponse> =
                    value as Resource<OfferOverlappingResponse>
                // Loading hides the content group and shows the loader; success and error both
                // restore the group and hide the loader.
                val isLoading = it.status == Resource.Status.LOADING

                fragment.binding?.run {
                    group.visibility = if (isLoading) View.GONE else View.VISIBLE
                    loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val response = it.data
                        // Only an explicit true counts as overlapping; a null response or a null
                        // or false flag goes straight to creating the offer.
                        if (response?.isOverlapping == true) {
                            // If an overlapping response has no dialog, nothing more happens
                            // besides the impression event; otherwise creation waits for the
                            // dialog's agree action.
                            response.dialog?.showDialog(
                                fragment.requireContext(), deepLinkHandler = OfferConfigDeepLinkListener(fragment),
                                onAction = OverlapDialogAgreeAction(
                                    fragment
                                )
                        )
                            AnalyticsEvent(
                                "offer_config_overlapping_impression",
                                arrayOf("growth_config_page", PartnerSettings.userId, fragment.viewModel.offerId),
                                sendImmediately = true
                            ).send()
                        } else {
                            fragment.createOffer()
                        }
                    }

                    Resource.Status.ERROR -> {
                        // An error only shows a toast with its message, and only while the
                        // fragment still has a context.
                        fragment.context?.let { context ->
                            showToast(R.color.sushi_merchant_grey_800, context, it.message)
                        }
                    }

                    else -> {}
                }
            }
        }

    }
}
