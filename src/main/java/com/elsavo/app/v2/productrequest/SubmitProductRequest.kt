/*
 * Sends the typed name, with the stored description, through the repository while the loader
 * shows. On success it redirects to a confirmation popup, and dismissing that popup sets
 * dismissEvent to true. On failure it posts the response's error.
 */
package com.elsavo.app.v2.productrequest

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup

suspend fun ProductRequestVM.submitProductRequest(text: String) {
    loading.value = true
    // sourceId must be non-null; the !! throws after the loader has already been turned on.
    repo.submitRequest(
        intr.sourceId!!, text,
        intr.requestData?.description
    ).also {
        // The loader is cleared before branching, so both success and failure hide it.
        loading.value = false
        if (it.isSuccess) {
            redirection.value = RedirectionController.RedirectionRequest(
                actionType = "SUCCESS_POPUP",
                args = arrayOf(
                    HPSuccessPopup.SuccessPopupData(
                        descriptionText = "Request submitted.",
                        descriptionSubText = "We’ll let you know when there’s an update"
                    ),
                    object : HPSuccessPopup.DismissListener {
                        override fun onDismiss() {
                            // Runs when the popup calls its dismiss listener, not when the submit
                            // succeeds.
                            dismissEvent.value = true
                        }
                    }
                )
            )
        } else {
            error.value = it.error
        }
    }
}
