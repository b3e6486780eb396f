package com.application.services.partner.ui.fragments.manageoutlet

import androidx.lifecycle.LiveData

interface ResStatusDataSource {
    /**
     * The LiveData element type is left open, so values arrive untyped.
     */
    fun loadStatus(toggleType: Int, startTime: String, endTime: String, reasonId: String, note: String, turnOffAllDay: Boolean): LiveData<*>

    /** Asks for the restaurant to be off from startDate to endDate for the reason given. */
    fun requestOffSlot(reason: Int, startDate: String, endDate: String, note: String?, confirmedAction: String?, requestHigherOffSlot: Boolean): LiveData<OffSlotResult>

    /** Reloads the restaurant's data after its status changed. */
    fun refreshRestaurantData()
}
