/*
 * Observes the result of saving a GSTIN option and updates UpdateGSTINFragment to match. tvTitle
 * is visible only while the status is LOADING. Ordinal 0 with a response body shows any dialog
 * from the response, pushes the returned option (or the current one with withSelected(true)) into
 * the view model, and tracks success. Ordinal 1 shows a toast and tracks the failure. The option
 * passed in feeds only the analytics fields.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class UpdateGstinStateObserver(
	val fragment: UpdateGSTINFragment,
	val option : GSTINOption,
) : (Resource<*>) -> Unit {

	override operator fun invoke(resource: Resource<*>) {
		fragment.binding?.tvTitle?.setVisibility(if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE)
		// The branch is chosen by the enum's declaration position, so reordering the
		// Resource.Status constants changes which branch runs; other ordinals change only
		// tvTitle's visibility.
		when (resource.status.ordinal) {
			0 -> {
				run {
					val rawResponse = resource.`data` as UpdateResGSTINMappingResponse?
					if (rawResponse != null) {
						rawResponse.dialog?.let { item ->
							item.showDialog(fragment.requireContext(), fragment.getActivity() as? DeepLinkHandler, 0L, null, true, null, null, null,
								AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.dialog_icon_bg_size))
						}
						var gstinOption : GSTINOption? = rawResponse.gstinOption
						// If the response has no option, the current option is used instead; if
						// that is also null, null is passed on to all three view model calls.
						if (gstinOption == null){
							val tmp = fragment.viewModel.currentOption
							gstinOption = tmp?.withSelected(true)
						}
						// The calls run in this order: onOptionUpdated, then updateOption, then
						// refreshOptions, all with the same option.
						fragment.viewModel.onOptionUpdated(gstinOption)
						fragment.viewModel.updateOption(gstinOption)
						fragment.viewModel.refreshOptions()
						// The sourceScreen entries are spread first, followed by the kit id and
						// the passed option's officeId, status and msg.
						AnalyticsEvent(
							"gstin_option_save_success",
							*fragment.sourceScreen.toTypedArray(), AppPreferences2.KIT_ID,option.officeId,
							option.status,option.msg
						).track()
					} else {
						// Ordinal 0 without a body toasts the resource message, or the generic
						// error when the message is null.
						fragment.context?.let {
							showShortToast(it, resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
						}
					}
				}
			}

			1 -> {
				run {
					var failureMessage = resource.message
					// A null or blank message falls back to the generic string, and the event
					// reports that same text.
					if (failureMessage == null || failureMessage.isBlank())
						failureMessage = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
					fragment.context?.let { showShortToast(it, failureMessage) }
					AnalyticsEvent(
						"gstin_option_save_error",
						*fragment.sourceScreen.toTypedArray(), AppPreferences2.KIT_ID,option.officeId,
						option.status,option.msg,
						failureMessage
					).track()
				}
			}
		}
	}
}
