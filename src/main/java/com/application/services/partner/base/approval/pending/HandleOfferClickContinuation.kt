/*
 * Applies a tap on an offer checkbox and returns a new state with a copied item list. Offer items
 * sharing the tapped item's header id are recomputed through offerCheckboxUpdate. Card containers
 * are handled by recursing on their children. After the walk, the select-all item at this level is
 * passed to selectAllCheckboxUpdate, and a non-null result replaces it.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.uikit.customviews.TriStateCheckBox
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.withContext

internal class HandleOfferClickContinuation(
    private val state: GrowthApprovalState, private val useCases : GrowthApprovalUseCases , private val checkBoxData : CheckboxTextExpandableData
) {
    suspend operator fun invoke(): GrowthApprovalState {

        // Working on a copy leaves the incoming list untouched, and setting by index keeps the
        // size, so the loop can keep iterating it.
        val updatedUiList = state.uiList.toMutableList()

        // These stay -1 and null when this level has no select-all item; when it has several, the
        // last one seen wins.
        var selectAllPosition = -1
        var selectAllData: CheckboxTextExpandableData? = null

        updatedUiList.forEachIndexed { index, item ->

            when (item) {

                // Cards hold their own item lists, so the same handling is applied to the children.
                is CardContainerData -> {

                    // The nested call sees only the card's children, so a select-all inside a card
                    // is updated at the card's level, not here.
                    val stateForChild = state.copy(
                        uiList = item.childDataList
                    )

                    val updatedChildState = withContext(Default) {
                        HandleOfferClickContinuation(
                            stateForChild,
                            useCases,
                            checkBoxData
                        ).invoke()
                    }

                    // The card is copied with the updated child list, so the state passed in keeps
                    // its original card.
                    updatedUiList[index] =
                        item.copy(
                            childDataList = updatedChildState.uiList
                        )
                }

                is CheckboxTextExpandableData -> {

                    if (item.actionType == "select_all") {

                        selectAllPosition = index
                        selectAllData = item

                    } else if (item.actionType == "select_offer" && item.headerId == checkBoxData.headerId) {

                        // Matching is by header id, so if three offers share the tapped headerId,
                        // all three are recomputed, each from its own converted checkbox state.
                        updatedUiList[index] = withContext(Default) {
                            offerCheckboxUpdate(
                                TriStateCheckBox.toCheckboxState(
                                    item.checkBoxState
                                ),
                                state,
                                useCases,
                                item
                            )
                        }
                    }
                }
            }
        }

        val selectAllDataUpdated = withContext(Default) {
            selectAllCheckboxUpdate(
                selectAllPosition,
                state,
                useCases ,
                checkBoxData = selectAllData
            )
        }

        // A null result leaves the select-all item as it was.
        if (selectAllDataUpdated != null) {
            updatedUiList[selectAllPosition] = selectAllDataUpdated
        }

        return state.copy(uiList = updatedUiList)
    }
}
