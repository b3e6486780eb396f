/*
 * Forwards a radio choice to the value selection use case on the Default dispatcher and stores the
 * resulting snippet list.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Radio value selection.
 *
 * The value passed on is overrideValue when it is not null, otherwise containerId.
 */
suspend fun OnRadioValueSelectionCoroutine(
    viewModel: AddMeetingsViewModel,
    groupKey: String?,
    selectedText: String?,
    containerId: String?,
    overrideValue: String?
) {
    val s = viewModel.valueSelectionUseCase
    val cur = viewModel.state.value.uiList
    val value = overrideValue ?: containerId

    // containerId is sent as the container and also as the value when overrideValue is null;
    // editMap is always null on this path.
    val next = withContext(Dispatchers.Default) {
        s.radioValueSelection(
            groupKey = groupKey,
            value = value,
            selectedText = selectedText,
            containerId = containerId,
            snippetDataList = cur,
            editMap = null
        )
    }
    viewModel.replaceSnippets(next)
}
