/*
 * Inside process, curates the action's non-null bottom-sheet snippets into list items and hands
 * them, with the action, to handleCuratedData.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction

fun ValueSelectionViewModel.curateState(bottomSheetAction: OpenBottomSheetAction?) {
	process {
		val uiList = curator.curateBottomSheetSnippets(bottomSheetAction?.bottomSheetSnippets?.filterNotNull()?.toMutableList())
		handleCuratedData(bottomSheetAction, uiList)
	}
}
