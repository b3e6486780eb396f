package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.utils.StatusToggleCallback
import com.application.services.uikit.utils.showToast

class OfflineConfirmationCallback(
    private val fragment: NewOrdersListFragment
) : StatusToggleCallback {
    /**
     * A null or blank message shows no toast on success.
     */
    override fun onSuccess(response: ResStatusToggleResponse) {
        response.message?.takeIf { it.isNotBlank() }?.let {
            fragment.requireContext().showToast(
                it
            )
        }
    }

    override fun onFailure(exception: Throwable) {
        // requireContext throws if the fragment is detached when the callback returns.
        fragment.requireContext().showToast(exception.message)
    }
}
