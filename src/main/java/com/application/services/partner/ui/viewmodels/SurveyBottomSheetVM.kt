package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.repos.TabbedActivityRepo

/**
 * Holds the repo that survey loading reads through; connection state comes from the base class.
 */
class SurveyBottomSheetVM(
    val repo: TabbedActivityRepo
) : BaseViewModel() {
    companion object
}
