/*
 * Immutable state for the tape ordering screen, held in a redux store as a State2. Reducers such
 * as the reset functions produce changed copies with copy. OneShotValue fields carry
 * single-delivery events, and Resource fields hold request results. The running summary request's
 * Job is kept beside its result. buildOrderRequest turns the cart and address into the request
 * sent when ordering.
 */
package com.application.services.partner.support.screens.tapes

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.support.model.requests.TapeCartRequest
import com.application.services.partner.support.model.requests.TapeCartRequestItem
import com.application.services.partner.support.model.responses.ConfirmationInfo
import com.application.services.partner.support.model.responses.SupportMenuItem
import com.application.services.partner.support.ui.viewrenderers.ImageRadioSelectionData
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.CartItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Job

data class TapeCartState(
        val tapesMenu: List<SupportMenuItem>,
        val tapeSizeList: List<ImageRadioSelectionData>,
        val previousTapeSizeSelectionIndex: Int,
        val tapeUnitSelectionEvent: OneShotValue<Unit?>,
        val tapeCartItems: List<CartItem>,
        val isCartEmpty: Boolean,
        val tapeOrderSummary: Resource<List<ListItem>>,
        val tapeOrderSummaryJob: Job?,
        val orderSummaryInfo: ConfirmationInfo?,
        val addressData: TapeAddressData?,
        val tapeOrderConfirmationState: Resource<BaseResponse>,
        val editAddressAction: OneShotValue<Unit?>,
        val orderConfirmationEvent: OneShotValue<Unit?>
): State2
{
    // Builds the order request from the cart items with a positive count, each mapped to its item
    // id and quantity. For counts 2, 0 and 1, two request items are produced. addressData is
    // passed as it is, even when null.
    fun buildOrderRequest(): TapeCartRequest {
        val cartRequestItems = tapeCartItems.filter {
            it.count > 0
        }.map {
            TapeCartRequestItem(
                itemId = it.itemId,
                quantity = it.count
            )
        }

        return TapeCartRequest(cartRequestItems, addressData)
    }

    // Empty companion object, giving a target for extension members declared on
    // TapeCartState.Companion.
    companion object
}
