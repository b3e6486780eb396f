package com.application.services.partner.ui.usecase

import com.application.services.partner.screens.inputselection.data.InputConstraints
import com.application.services.partner.ui.viewrenderers.StepperSnippetType2Data
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The selection state of one input form (checkboxes, radios, steppers) over the items it was built
 * with: taps update the state through the checkbox and radio use cases, buildItems/filter give the
 * screen's items in their current state, and collectInputs the values that the form submits. The
 * server's checkbox constraints bound the number of selections of each checkbox group.
 */
class InputItemInteractionUseCase(
    private val items: List<ListItem>,
    private val inputConstraints: InputConstraints? = null,
) {

    private var currentItems: List<ListItem> = items

    /** A tapped checkbox (or its group's "SELECT_ALL" row). */
    suspend fun onItemSelected(item: TextWithRightCheckboxModel) {
        currentItems = CheckboxSelectionUseCase().onCheckboxSelected(item, currentItems)
    }

    /** A tapped radio selects it within its group; a stepper's new count replaces its item. */
    fun onInteraction(item: Any?) {
        when (item) {
            is TextWithRightRadioModel -> currentItems = RadioSelectionUseCase().onRadioItemSelected(item, currentItems)
            is StepperSnippetType2Data -> currentItems = currentItems.map {
                if (it is StepperSnippetType2Data && it.getStableId() == item.getStableId()) item else it
            }
        }
    }

    /** The given items (the form's or a part of them) in their current state. */
    fun buildItems(items: List<ListItem>): List<ListItem> = filter(items)

    /** Each item of the list that belongs to the form is replaced by its current state. */
    fun filter(list: List<ListItem>): List<ListItem> = list.map { item ->
        val index = items.indexOfFirst { it === item }
        if (index >= 0) currentItems.getOrNull(index) ?: item else item
    }

    /** Every input has a value and every checkbox group keeps within its constraints. */
    fun isSelectionValid(): Boolean = isEnabled()

    fun isEnabled(): Boolean =
        areInputsValid(currentItems, mutableMapOf(), null) && areConstraintsMet()

    /** The values of the form: radio and checkbox groups, keyed items and steppers by identity id. */
    fun collectInputs(): Map<String, String> {
        val outputs = mutableMapOf<String, String>()
        areInputsValid(currentItems, outputs, null)
        currentItems.forEach { item ->
            if (item is StepperSnippetType2Data) {
                val key = item.identity?.id ?: return@forEach
                outputs[key] = (item.stepper?.count ?: 0).toString()
            }
        }
        return outputs
    }

    private fun areConstraintsMet(): Boolean =
        inputConstraints?.checkboxConstraints.orEmpty().all { constraint ->
            val selected = currentItems.count {
                it is TextWithRightCheckboxModel && it.extraData != "SELECT_ALL" &&
                    it.identity?.id == constraint.id && it.isSelected
            }
            selected >= (constraint.min ?: 0) && selected <= (constraint.max ?: Int.MAX_VALUE)
        }
}
