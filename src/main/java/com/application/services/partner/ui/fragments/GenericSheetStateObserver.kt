/*
 * Observes a dialog-data resource for a bottom sheet. It shows the content frame only while
 * loading. On success it dismisses the sheet and shows the returned dialog, passing the host
 * activity as deep-link handler when it is one. On error it toasts any non-blank message.
 */
package com.application.services.partner.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.uikit.utils.showLongToast

class GenericSheetStateObserver(
    private val fragment: GenericBottomSheetFragment
): (Resource<DialogData>) -> Unit {

    override fun invoke(resource: Resource<DialogData>) {
        // This runs before the status switch, so the frame is hidden for success, error and every
        // other status.
        fragment.bottomSheetBinding?.contentFrame?.isVisible = resource.status == Resource.Status2.LOADING
        when (resource.status) {
            Resource.Status2.SUCCESS -> {
                fragment.dismissAllowingStateLoss()
                val dialogData = resource.data
                dialogData?.let {
                    it.showDialog(fragment.requireContext(), fragment.activity as? DeepLinkHandler)
                }
            }

            Resource.Status2.ERROR -> {
                val message = resource.message
                if (!message.isNullOrBlank()) {
                    fragment.context?.showLongToast(message)
                }
            }

            else -> Unit
        }
    }
}
