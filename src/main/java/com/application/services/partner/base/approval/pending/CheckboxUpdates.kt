package com.application.services.partner.base.approval.pending

import com.application.services.uikit.snippet.CheckboxTextExpandableData

/**
 * The offer checkbox [data] of [state] set to [checkState], the state's selection updated with it:
 * [offerCheckboxUpdateCoroutine] in the argument order the click continuations use.
 */
internal suspend fun offerCheckboxUpdate(
    checkState: Int,
    state: GrowthApprovalState,
    useCases: GrowthApprovalUseCases,
    data: CheckboxTextExpandableData,
): CheckboxTextExpandableData = state.offerCheckboxUpdateCoroutine(checkState, useCases, data)

/**
 * The "select all" checkbox at [position] refreshed from the state's selection (null without one):
 * [selectAllCheckboxUpdateCoroutine] in the argument order the click continuations use.
 */
internal suspend fun selectAllCheckboxUpdate(
    position: Int,
    state: GrowthApprovalState,
    useCases: GrowthApprovalUseCases,
    checkBoxData: CheckboxTextExpandableData?,
): CheckboxTextExpandableData? = state.selectAllCheckboxUpdateCoroutine(position, useCases, checkBoxData)
