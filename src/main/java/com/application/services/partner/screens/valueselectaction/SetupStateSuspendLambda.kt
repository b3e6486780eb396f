/*
 * Builds a bottom sheet's selection state from an open-sheet action and publishes it on the view
 * model. Each pass curates snippets into the view model's items, converts header and buttons,
 * validates current selections and swaps the new state in.
 */
package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction

suspend fun setupState(viewModel: SelectionActionViewModel, sheetAction: OpenBottomSheetAction) {
    // Rebuild the state and retry until the swap on the state flow succeeds
    while (true) {
        // Snapshot taken before building, so the swap below fails if the state changed meanwhile.
        val currentState = viewModel.selectionActionState.value
        // Null entries are dropped; a missing snippet list stays null.
        val snippets = sheetAction.bottomSheetSnippets?.filterNotNull()?.toMutableList()
        // Items are reassigned on every pass, even one whose swap then fails.
        viewModel.items = viewModel.valueSelectionCurator.curateBottomSheetSnippets(snippets)

        val header = sheetAction.stickyHeader
        val title = header?.title?.let { zmTextConfig ->
            zmTextConfig.toTextData(viewModel.markdownParser)
        }

        val primaryButton = sheetAction.primaryButton?.toButtonData()?.apply {
            layoutConfigData.gravity = 17
        }

        val secondaryButton = sheetAction.secondaryButton?.toButtonData()?.apply {
            layoutConfigData.gravity = 17
        }

        val inputValidationUseCase = viewModel.inputValidationUseCase
        val selectedValues = viewModel.selectedValues
        val shouldValidate = inputValidationUseCase.validate(viewModel.items, selectedValues)

        // A null flag counts as false, so the close button then shows.
        val isBiggerSnippets = sheetAction.shouldShowInV2Container == true
        val shouldShowCloseButton = sheetAction.shouldShowInV2Container != true
        val backgroundColor = sheetAction.backgroundColor?.resolveColor()

        val newState = SelectionActionState(
            pageTitle = title,
            uiList = viewModel.items,
            isActionButtonEnabled = shouldValidate,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            shouldShowV2Container = isBiggerSnippets,
            showCloseButton = shouldShowCloseButton,
            backgroundColor = backgroundColor,
            id = sheetAction.id
        )
        // On failure the loop rebuilds from fresh values.
        if (viewModel.selectionActionState.compareAndSet(currentState, newState)) return
    }
}
