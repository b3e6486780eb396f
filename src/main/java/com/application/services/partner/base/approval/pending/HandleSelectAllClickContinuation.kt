/*
 * Applies a tap on a select-all checkbox and returns a new state with a copied item list. The
 * tapped item's checkbox state is given to every select-all item at this level. Every offer item
 * is recomputed through offerCheckboxUpdate with that same state. Card containers are handled by
 * recursing on their children, so nested items get the same value.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.uikit.customviews.TriStateCheckBox
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.withContext

internal class HandleSelectAllClickContinuation(
    private val state: GrowthApprovalState,
    private val useCases: GrowthApprovalUseCases,
    private val checkBoxData: CheckboxTextExpandableData
) {
    suspend operator fun invoke(): GrowthApprovalState {

        // Working on a copy leaves the incoming list untouched.
        val updatedUiList = state.uiList.toMutableList()

        // The state is converted once here, and each recursive call converts the same
        // checkBoxData, so every level uses one value.
        val checkboxState = TriStateCheckBox.toCheckboxState(checkBoxData.checkBoxState)

        updatedUiList.forEachIndexed { index, item ->

            when (item) {

                // Cards hold their own item lists, so the same handling is applied to the children.
                is CardContainerData -> {

                    val stateForChild = state.copy(
                        uiList = item.childDataList
                    )

                    val updatedChildState = withContext(Default) {
                        HandleSelectAllClickContinuation(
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

                        updatedUiList[index] =
                            item.copy(
                                checkBoxState = checkboxState
                            )

                    } else if (item.actionType == "select_offer") {

                        // No header id filter applies here, so offers under every header get the
                        // tapped state.
                        updatedUiList[index] = withContext(Default) {

                            offerCheckboxUpdate(
                                checkboxState,
                                state,
                                useCases,
                                item
                            )
                        }
                    }
                }
            }
        }

        return state.copy(uiList = updatedUiList)
    }
}
