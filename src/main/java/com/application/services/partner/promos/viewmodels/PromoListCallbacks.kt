package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.DateButtonData
import com.application.services.partner.promos.viewrenderers.ItemSelectionListener
import com.application.services.partner.promos.viewrenderers.PromoInputDatesListener
import com.application.services.partner.promos.viewrenderers.PromoInputViewHolder
import com.application.services.partner.promos.viewrenderers.PromoTextInputVRData
import com.application.services.partner.promos.viewrenderers.SelectablePromoItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Bundles the four listener roles so one object can be handed to every promo list row type.
 */
interface PromoListCallbacks:
        ItemActionListener,
        PromoInputDatesListener,
        PromoInputViewHolder.InputChangeListener,
        ItemSelectionListener {

    /** The text of an input row changed (valid or not; the row keeps only a valid value). */
    fun onTextChanged(item: ListItem, position: Int, text: String?) {}

    /** A choice inside a group row ([parent]) was picked that needs more input, such as a menu selection. */
    fun onOptionSelected(parent: ChoiceMetadata, position: Int, item: SelectablePromoItem?) {}

    /** An input row's value was set again (typed, cleared or reset), so the page state is checked again. */
    fun onResetRequested(item: PromoTextInputVRData, position: Int) {}

    /** The start date of a date row was tapped. */
    fun onDatePickerRequested(parent: ChoiceMetadata, position: Int, item: DateButtonData?, selectedDateEndMillis: DateButtonData?) {}

    /** The end date of a date row was tapped. */
    fun onDateRangeRequested(parent: ChoiceMetadata, position: Int, selectedDateStart: DateButtonData?, selectedDateEnd: DateButtonData?) {}

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    override fun onValueChanged(item: PromoTextInputVRData?, position: Int) {
        item ?: return
        onTextChanged(item, position, item.value)
        onResetRequested(item, position)
    }

    override fun onItemSelected(choice: ChoiceMetadata?, position: Int, data: SelectablePromoItem) {
        onOptionSelected(choice ?: return, position, data)
    }

    /** The date rows report a tap on the start button as a change of the range. */
    override fun onInputDateChanged(item: ChoiceMetadata, position: Int, startDateButton: DateButtonData?, endDateButton: DateButtonData?) =
        onDatePickerRequested(item, position, startDateButton, endDateButton)

    /** The date rows report a tap on the end button as a tap on the range. */
    override fun onInputDateTapped(item: ChoiceMetadata, position: Int, startDateButton: DateButtonData?, endDateButton: DateButtonData?) =
        onDateRangeRequested(item, position, startDateButton, endDateButton)
}
