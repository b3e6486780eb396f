/*
 * Callbacks a date-range row uses to report its dates. InputDatesClickAction calls
 * onInputDateTapped with the row data, its adapter position and both date buttons.
 */
package com.application.services.partner.promos.viewrenderers

interface PromoInputDatesListener {
        fun onInputDateChanged(
        item: ChoiceMetadata,
        position: Int,
        startDateButton: DateButtonData?,
        endDateButton: DateButtonData?
        )

        fun onInputDateTapped(
        item: ChoiceMetadata,
        position: Int,
        startDateButton: DateButtonData?,
        endDateButton: DateButtonData?
        )
}
