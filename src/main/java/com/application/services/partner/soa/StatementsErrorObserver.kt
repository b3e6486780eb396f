/*
 * Reacts to a base-response resource by showing a spinner while it loads. On success it either
 * shows the response's dialog, whose positive button reloads statements, or reloads at once and
 * toasts the message. Errors only toast.
 */
package com.application.services.partner.soa

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.utils.showShortToast

class StatementsErrorObserver(private val fragment: StatementsFragment) :
    ((Resource<BaseResponse?>) -> Unit) {
    override fun invoke(resource: Resource<BaseResponse?>) {
        // The loading view is set for every status, so CACHED and any other status also hide it.
        fragment.binding?.loadingView?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        val message = resource.message
        val data = resource.data
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val dialogData = data?.dialogData
                if (dialogData != null) {
                    // Here the reload waits until the user confirms the dialog; requireContext
                    // throws if the fragment is detached.
                    dialogData.showDialog(
                        fragment.requireContext(),
                        onPositiveButtonClick = { _, _ -> ReloadAction(fragment)() }
                    )
                } else {
                    fragment.loadStatements(null, null, null)
                    fragment.context?.let {
                        showShortToast(it, message)
                    }
                }
            }

            Resource.Status.ERROR -> {
                fragment.context?.let {
                    showShortToast(it, message)
                }
            }

            Resource.Status.CACHED -> {}

            else -> {}
        }
    }
}
