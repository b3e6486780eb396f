package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Selects a tapped radio and deselects the others of its group (same primaryId); see the top-level
 * onRadioItemSelected for the rules.
 */
class RadioSelectionUseCase {

    fun onRadioItemSelected(selected: TextWithRightRadioModel, items: List<ListItem>): List<ListItem> =
        com.application.services.partner.ui.usecase.onRadioItemSelected(selected, items)
}
