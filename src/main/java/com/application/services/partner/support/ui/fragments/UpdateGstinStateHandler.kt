/*
 * Handles each state of the save GSTIN option request on the update GSTIN screen. The title view
 * is visible only while loading. An error shows a toast and logs a failure event. A success shows
 * any server dialog, appends the returned option to the view model's list, selects it, refreshes
 * the items and logs a success event.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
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

class UpdateGstinStateHandler(private val fragment: UpdateGSTINFragment, private val source: String?) :
    Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        val b = fragment.binding
        b?.tvTitle?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.LOADING -> { }
            Resource.Status.ERROR -> {
                // A missing or blank server message falls back to the generic error string, and
                // that same text goes to both the toast and the event.
                val msg = resource.message?.takeIf { it.isNotBlank() } ?: AppContextHolder.getString(R.string.something_went_wrong)
                fragment.context?.showShortToast(msg)
                // The source screen entries are spread first, so the positions of res id, source
                // and message shift with the source screen's length.
                AnalyticsEvent(
                    "add_gstin_option_save_error",
                    arrayOf(*fragment.sourceScreen.toTypedArray(), AppPreferences2.getResId(), source, msg)
                ).send()
            }
            Resource.Status.SUCCESS -> {
                val body = resource.data as UpdateResGSTINMappingResponse?
                if (body != null) {
                    body.dialog?.showDialog(fragment.requireContext(), fragment.activity as? DeepLinkHandler, iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.dialog_icon_bg_size))
                    val vm = fragment.viewModel
                    body.gstinOption?.let { option ->
                        val l = arrayListOf<GSTINOption>()
                        vm.gstinOptions?.let { l.addAll(it) }
                        l.add(option)
                        vm.setGstinOptions(l)
                    }
                    // Selection runs even when the response has no option, in which case null is
                    // passed to selectOption.
                    vm.selectOption(body.gstinOption)
                    vm.refreshItems()
                    AnalyticsEvent(
                        "add_gstin_option_save_success",
                        arrayOf(
                            *fragment.sourceScreen.toTypedArray(), AppPreferences2.getResId(), body.gstinOption?.officeId,
                            body.gstinOption?.status, body.gstinOption?.msg
                        )
                    ).send()
                } else {
                    fragment.context?.showShortToast(resource.message ?: AppContextHolder.getString(R.string.something_went_wrong))
                }
            }
        }
    }
}
