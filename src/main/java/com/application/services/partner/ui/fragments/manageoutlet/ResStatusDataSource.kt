package com.application.services.partner.ui.fragments.manageoutlet

import androidx.lifecycle.LiveData

interface ResStatusDataSource {
    /**
     * The LiveData element type is left open, so values arrive untyped.
     */
    fun loadStatus(toggleType: Int, startTime: String, endTime: String, reasonId: String, note: String, turnOffAllDay: Boolean): LiveData<*>
}
