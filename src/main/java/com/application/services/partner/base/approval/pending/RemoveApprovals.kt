package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The state after the server accepted an action on [approvals]: their cards (named by the
 * approval id) leave the list, they leave the selection, the pending count drops by the cards
 * removed, and the "select all" row follows the new selection (it goes with the last card).
 * Builds a new state and leaves [currentState] as it was, since StateFlow.update may run it again.
 */
internal suspend fun removeApprovals(
    currentState: GrowthApprovalState,
    approvals: List<PendingApprovalModel>,
    useCases: GrowthApprovalUseCases,
): GrowthApprovalState {
    val removedIds = approvals.mapNotNull { it.id }.toSet()
    var removedCards = 0
    val remaining = currentState.uiList.filterNot { item ->
        (item is CardContainerData && item.id in removedIds).also { if (it) removedCards++ }
    }
    val selection = currentState.selectedOffers.filterNotTo(mutableSetOf()) { it.id in removedIds }
    val hasCards = remaining.any { it is CardContainerData }
    val stateWithoutCards = currentState.copy(
        selectedOffers = selection,
        fullOffersCount = (currentState.fullOffersCount - removedCards).coerceAtLeast(0),
    )
    val uiList = mutableListOf<ListItem>()
    remaining.forEachIndexed { index, item ->
        if (item is CheckboxTextExpandableData && item.actionType == "select_all") {
            if (hasCards) {
                uiList += stateWithoutCards.selectAllCheckboxUpdateCoroutine(index, useCases, item) ?: item
            }
        } else {
            uiList += item
        }
    }
    return stateWithoutCards.copy(uiList = uiList)
}
