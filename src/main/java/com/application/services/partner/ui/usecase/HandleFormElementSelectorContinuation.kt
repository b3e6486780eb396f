/*
 * Replaces the selector at index in the caller's list with a copy tinted tertiary-variant when it
 * has a value or is optional, and alert-colored when it is mandatory and empty.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ResourceUtils

// Continuation class for handleFormElementSelectorData
class HandleFormElementSelectorContinuation(
    private val element: FormElementSelectorData,
    private val items: MutableList<ListItem>,
    private val index: Int
) {
    /**
     * Mutates the shared list in place and returns nothing.
     */
    operator fun invoke(): Unit {
        val mandatoryElement =
            element.hasValue() || !element.isMandatory
        val alertColor =
            if (mandatoryElement) R.color.colorTertiaryVariant else R.color.form_element_alert_color
        items[index] = element.copyWith(
            colorTint = ResourceUtils.getColor(alertColor)
        )
    }
}
