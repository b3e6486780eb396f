package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.partner.utils.StatusToggleCallback
import com.application.services.uikit.utils.showLongToast

class DeliveryStatusCallback(
	private val data: DeliveryStatusRVData?,
	private val fragment: NewOrdersListFragment
) : StatusToggleCallback {
	override fun onSuccess(r: ResStatusToggleResponse?) {
		// A success without positive dialog data shows nothing.
		data?.positiveActionDialogData?.let { dialogData ->
			NewOrdersListFragment.showActionDialog(dialogData, fragment)
		}
	}

	override fun onFailure(t: Throwable?) {
		// Failure shows the throwable's message as a long toast; nothing is shown if the fragment
		// is detached.
		fragment.context?.showLongToast(t?.message)
	}
}
