/*
 * Applies each TapeCartState to TapeUnitSelectionBottomSheet. A pending edit-address or
 * order-confirmation event dismisses the sheet. The header shows the tape-size entry at
 * previousTapeSizeSelectionIndex, the cart items replace the adapter contents, and the action
 * button is enabled only when the cart is not empty. Views are reached through the nullable
 * binding, so these writes are skipped once the view is gone.
 */
package com.application.services.partner.support.screens.tapes.unitselection

import com.application.services.partner.support.model.responses.SupportMenuItem
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setButtonState
import kotlinx.coroutines.flow.FlowCollector

class UnitSelectionFlowCollector(
    private val bottomSheet: TapeUnitSelectionBottomSheet
) : FlowCollector<TapeCartState> {

    override suspend fun emit(value: TapeCartState) {
        val bottomSheet = bottomSheet

        if (value.editAddressAction.getContentIfNotHandled() != null) {
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved.
            bottomSheet.dismissAllowingStateLoss()
        }

        if (value.orderConfirmationEvent.getContentIfNotHandled() != null) {
            bottomSheet.dismissAllowingStateLoss()
        }
        // getOrNull returns null for an out-of-range index, which leaves the header unchanged.
        val previousTapeSize =
            value.tapeSizeList.getOrNull(value.previousTapeSizeSelectionIndex)
        previousTapeSize?.let { safePrevResponse ->
            bottomSheet.binding?.tapeSizeText?.text = safePrevResponse.title
            // The subtitle is the category of the first SupportMenuItem in extraData. It is null
            // when extraData is not a list or the list is empty.
            bottomSheet.binding?.tapeTextSubtitle?.text =
                (safePrevResponse.extraData as? List<SupportMenuItem>)?.firstOrNull()?.itemCategory
            bottomSheet.binding?.tapeImage?.loadRoundedImage(
                ListUtils2.nullToEmpty(
                    safePrevResponse.image
                )
            )
        }
        bottomSheet.adapter.setItems(value.tapeCartItems)

        val isCartEmpty = value.isCartEmpty
        // The button state is true only when the cart holds items.
        bottomSheet.binding?.actionButton?.setButtonState(!isCartEmpty)
    }
}
