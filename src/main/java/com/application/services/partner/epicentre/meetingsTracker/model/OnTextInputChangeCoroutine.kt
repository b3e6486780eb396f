/*
 * Clears a text input's pending newValue and republishes the list.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.uikit.snippet.TextInputData

/**
 * Text input change: clear newValue and replace list.
 */
suspend fun OnTextInputChangeCoroutine(
    viewModel: AddMeetingsViewModel,
    index: Int?
) {
    // toMutableList copies only the list, so the cleared TextInputData is the same object the
    // current state still holds.
    val cur = viewModel.state.value.uiList.toMutableList()
    (index?.let { cur.getOrNull(index) } as? TextInputData)?.apply {
        newValue = null
    }
    viewModel.replaceSnippets(cur)
}
