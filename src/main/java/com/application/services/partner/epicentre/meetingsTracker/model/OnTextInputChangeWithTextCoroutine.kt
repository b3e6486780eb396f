package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.uikit.snippet.TextInputData

/**
 * Text input change with text: set newValue and replace list.
 */
suspend fun OnTextInputChangeWithTextCoroutine(
    viewModel: AddMeetingsViewModel,
    index: Int?,
    text: String?
) {
    val cur = viewModel.state.value.uiList.toMutableList()
    (index?.let { cur.getOrNull(index) } as? TextInputData)?.apply {
        // As with clearing, a bad index or non-text item means only an unchanged copy is passed
        // on.
        newValue = text
    }
    viewModel.replaceSnippets(cur)
}
