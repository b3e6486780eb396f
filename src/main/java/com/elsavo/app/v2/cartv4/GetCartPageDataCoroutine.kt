package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.beans.CartDetailsPOJO
import com.elsavo.app.v2.beans.CartLocationPOJO
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the cart page: the cart itself (CART_V2, read as CartDetailsPOJO) and, for a fresh load or
 * when none is held yet, its delivery location (CART_LOCATION_URL); both are kept on the
 * repository and the page is rendered from them. A silent update shows no loader and replaces the
 * list in one step; [autoPopup] asks for the page's popup afterwards. A failed load shows its error
 * and leaves the page as it was.
 */
internal fun GetCartPageDataCoroutine(
    viewModel: HPCartV4VM,
    isSilentUpdate: Boolean,
    autoPopup: Boolean,
    from: String?,
    isFresh: Boolean
): suspend CoroutineScope.() -> Unit = {
    val repository = viewModel.getRepository()
    if (!isSilentUpdate) viewModel.loadingLiveData.value = true
    val cart = repository.getAs(NetworkConstants.Endpoints.CART_V2, CartDetailsPOJO::class.java)
    if (isFresh || repository.cartLocationResponse == null) {
        repository.cartLocationResponse =
            repository.doGetV2<CartLocationPOJO>(NetworkConstants.CART_LOCATION_URL).data?.response
    }
    if (!isSilentUpdate) viewModel.loadingLiveData.value = false
    val error = cart.error
    if (error != null) {
        viewModel.errorEvent.value = error
    } else {
        repository.cartDetailsResponse = cart.data?.response
        viewModel.renderCartPage(
            repository.cartDetailsResponse,
            isSilentUpdate,
            repository.cartLocationResponse,
            from
        )
        if (autoPopup) viewModel.fetchModalPopupConfig()
    }
}
