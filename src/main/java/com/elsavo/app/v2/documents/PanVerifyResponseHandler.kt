/*
 * Handles a verify response: an action, when present, goes to the view model; otherwise the
 * document data is bound again and the submit button refreshed.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.beans.DocumentVerifyResponse
import kotlin.jvm.internal.Lambda

class PanVerifyResponseHandler(private val activity: HpPanDetailsActivity) :
    Lambda<Unit>(1), Function1<DocumentVerifyResponse?, Unit> {

    override fun invoke(result: DocumentVerifyResponse?) {
        val action = result?.action
        // A null result falls to the else branch, and because null is not true the button ends up
        // disabled.
        if (action != null) activity.viewModel.handleAction(action)
        else {
            val details = result?.documentDetails?.data
            activity.bindDocumentData(details)
            val binding = activity.getViewBinding()
            binding.submitButton.isEnabled = result?.isPrimaryCTAEnabled == true
        }
    }
}
