package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel

/** A tap on this checkbox row of the sheet: [handleCheckboxSelectionJob] on the sheet's view model, if it has one. */
suspend fun TextWithRightCheckboxModel.handleCheckboxSelection(viewModel: SelectionActionViewModel?) {
    handleCheckboxSelectionJob(viewModel ?: return, this)
}

/** A tap on this radio row of the sheet: [handleRadioSelectionJob] on the sheet's view model, if it has one. */
suspend fun TextWithRightRadioModel.handleRadioSelection(viewModel: SelectionActionViewModel?) {
    handleRadioSelectionJob(viewModel ?: return, this)
}
