package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * A cart offer's "OFFER_DETAILS_BOTTOM_SHEET" action: the offer's details are read from
 * [endpoint] (relative to the base URL) and shown as the popup they describe; a failed read
 * shows its error.
 */
class HandleCartOfferClickedCoroutine(
    private val viewModel: HPCartV4VM,
    private val endpoint: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingLiveData.value = true
        val response = viewModel.repository.doGetV2<PopupPOJO>(NetworkConstants.BASE_URL + endpoint)
        viewModel.loadingLiveData.value = false
        val popup = response.data?.response
        if (popup == null) {
            response.error?.let { viewModel.errorEvent.value = it }
            return
        }
        PopupActionHandler.createPopupAction(popup)?.let { viewModel.popupActionEvent.value = it }
    }
}
