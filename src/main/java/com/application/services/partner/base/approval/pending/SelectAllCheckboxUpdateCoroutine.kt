/*
 * Derives the select-all checkbox state from the number of selected offers compared with the full
 * offer count.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.uikit.snippet.CheckboxTextExpandableData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GrowthApprovalState.selectAllCheckboxUpdateCoroutine(
    position: (Int),
    useCases: GrowthApprovalUseCases,
    data: (CheckboxTextExpandableData?)
): CheckboxTextExpandableData? {

    // Both counts are read before switching to Dispatchers.Default, so the comparison uses values
    // taken in the caller's context.
    val selectedSize = selectedOffers.size
    val totalCount = fullOffersCount
    return withContext(Dispatchers.Default) {
        // Null data or a negative position yields null. For example, 4 of 10 selected gives 1 and
        // 10 of 10 gives 2; when both counts are 0, the first case wins and gives 0.
        data?.let { cData ->
            cData.takeIf { position >= 0 }?.copy(
                // 0: none selected, 2: all selected, 1: partly selected
                checkBoxState = when {
                    selectedSize == 0 -> 0
                    selectedSize == totalCount -> 2
                    else -> 1
                }
            )
        }
    }
}
