/*
 * Applies a new check state to one offer row and keeps the state's selected offers in step with
 * it.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.uikit.snippet.CheckboxTextExpandableData

suspend fun GrowthApprovalState.offerCheckboxUpdateCoroutine(
    position: (Int),
    useCases: GrowthApprovalUseCases,
    data: (CheckboxTextExpandableData)
): CheckboxTextExpandableData {

    // The copy takes position as its check state, so the parameter is the new state rather than a
    // list index, and useCases is not read. Rows whose extra data is not a PendingApprovalModel
    // are copied without touching the selection.
    return data.run {
        copy(
            checkBoxState = position
        ).also { cloneData ->
            (cloneData.extraData as? PendingApprovalModel)?.let { resData ->
                // Check state 2 marks the offer as selected
                if (cloneData.checkBoxState == 2) {
                    selectedOffers.add(resData)
                } else {
                    // Any state other than 2 removes the offer, so clearing a row that was never
                    // selected leaves the selection unchanged.
                    selectedOffers.remove(resData)
                }
            }
        }
    }

}
