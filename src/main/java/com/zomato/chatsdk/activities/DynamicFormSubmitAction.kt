package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.curator.FormMapper

/**
 * A class representing an action to be performed when dates are submitted in a form.
 * This class implements the [Function0] interface to allow it to be invoked as a function.
 *
 * @property activity The [Activity] in which the form is used.
 * @property fieldId The unique identifier of the date range field.
 * @property dateRangeData The data of the date range field, if available.
 */
class DynamicFormSubmitAction(
    private val activity : NewTicketActivity,
    private val fieldId : String,
    private val dateRangeData : ChatInputDateRangePickerData?
) :
    Function0<Unit> {
    /**
     * Performs the action when dates are submitted in a form.
     * Updates the form view with the submitted dates and shows a field error if applicable.
     */
    override fun invoke() {
        // Update the form view with the submitted dates
        activity.formView?.updateDateRangeItem(
            fieldId,
            FormMapper.toDateRangeButtonData(dateRangeData)
        )
        // Show a field error if applicable
        activity.showFieldError(fieldId)
    }
}
