/*
 * Handles each state of a GSTIN option refresh for the update fragment. While loading, it only
 * shows the tag view. On success with data, it shows any dialog sent in the response, swaps in the
 * returned option, selects it, rebuilds the items and logs a success event. Success without data
 * only shows a toast. An error shows a toast and logs an event that carries the shown message.
 */
package com.application.services.partner.support.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class GstinOptionRefreshObserver(
    private val fragment: UpdateGSTINFragment,
    private val option: GSTINOption
) : (Resource<UpdateResGSTINMappingResponse>) -> Unit {

    override fun invoke(result: Resource<UpdateResGSTINMappingResponse>) {
        // This runs before the branch, so the tag is hidden again on both success and error, not
        // only shown while loading.
        fragment.binding?.tvTag?.isVisible = result.status == Resource.Status.LOADING
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val response = result.data
                if (response != null) {
                    response.dialog?.let { dialog ->
                        dialog.showDialog(
                            context = fragment.requireContext(),
                            deepLinkHandler = fragment.activity as? DeepLinkHandler,
                            iconSize = AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.dialog_icon_bg_size)
                        )
                    }
                    // The option from the response replaces the old one and becomes the selection
                    // before refreshItems rebuilds the list from that state.
                    fragment.viewModel.updateOption(option = response.gstinOption)
                    fragment.viewModel.selectOption(option = response.gstinOption)
                    fragment.viewModel.refreshItems()
                    // The event uses the option passed in at construction, not the refreshed
                    // option from the response.
                    AnalyticsEvent(
                        "gstin_option_refresh_success",
                        *fragment.sourceScreen.toTypedArray(),
                        AppPreferences2.resId,
                        option.officeId,
                        option.status,
                        option.msg
                    ).track()
                } else {
                    // A success with no body is treated as a failure. Unlike the error branch, a
                    // blank but non-null message is still shown as is.
                    fragment.context?.showShortToast(
                        result.message
                            ?: AppContextHolder.appContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }

            Resource.Status.ERROR -> {
                // A null or blank message falls back to the generic string, and that same text is
                // sent with the error event.
                val message = result.message.takeUnless { it.isNullOrBlank() }
                    ?: AppContextHolder.appContext.resources.getString(R.string.something_went_wrong)
                fragment.context?.showShortToast(message)
                AnalyticsEvent(
                    "gstin_option_refresh_error",
                    *fragment.sourceScreen.toTypedArray(),
                    AppPreferences2.resId,
                    option.officeId,
                    option.status,
                    option.msg,
                    message
                ).track()
            }

            Resource.Status.LOADING -> {
                // do nothing
            }
        }
    }
}
