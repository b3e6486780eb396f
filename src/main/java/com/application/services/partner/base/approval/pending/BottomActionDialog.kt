package com.application.services.partner.base.approval.pending

/**
 * The confirmation dialog of a bottom button was accepted: its action ([actionType]) is sent for
 * every selected offer (as ApproveSelectionAction sends a single offer's).
 */
fun GrowthApprovalViewModel.onDialogActionClicked(actionType: String?) {
    sendAction(actionType.orEmpty(), state.value.selectedOffers.toList())
}
