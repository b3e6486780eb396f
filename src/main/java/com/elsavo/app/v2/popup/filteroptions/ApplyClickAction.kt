package com.elsavo.app.v2.popup.filteroptions

/** The sheet's apply button: hands the picked options back. */
class ApplyClickAction(private val bottomSheet: HPFilterOptionsBottomSheet) : () -> Unit {
    override fun invoke() = bottomSheet.viewModel.applyFilters()
}
