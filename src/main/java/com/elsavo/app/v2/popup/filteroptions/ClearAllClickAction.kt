package com.elsavo.app.v2.popup.filteroptions

/** The sheet's clear-all button: unticks every option. */
class ClearAllClickAction(private val bottomSheet: HPFilterOptionsBottomSheet) : () -> Unit {
    override fun invoke() = bottomSheet.viewModel.clearAll()
}
