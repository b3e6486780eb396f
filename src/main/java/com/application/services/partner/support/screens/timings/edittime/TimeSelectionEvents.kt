package com.application.services.partner.support.screens.timings.edittime

/** What the edit time screen is asked to show for its slots. */
sealed class TimeSelectionEvents {

    /** Confirm deleting the slot at [index] of the day's slots. */
    data class ShowDeleteSlots(val index: Int) : TimeSelectionEvents()
}
