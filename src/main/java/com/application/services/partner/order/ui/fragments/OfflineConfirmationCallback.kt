package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.utils.StatusToggleCallback
import com.application.services.uikit.utils.showShortToast

class OfflineConfirmationCallback(
    private val fragment: NewOrdersListFragment
) : StatusToggleCallback {
    /**
     * A null response or a null or blank message shows no toast on success.
     */
    override fun onSuccess(response: ResStatusToggleResponse?) {
        response?.message?.takeIf { it.isNotBlank() }?.let {
            // Nothing is shown when the fragment is no longer attached.
            fragment.context?.showShortToast(it)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        fragment.context?.showShortToast(
            throwable?.message ?: fragment.getString(R.string.something_went_wrong)
        )
    }
}
