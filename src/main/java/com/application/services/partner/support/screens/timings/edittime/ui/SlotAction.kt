/*
 * Row update payloads keyed by slot id; EditTime actionType 1 means start, 2 end.
 */
package com.application.services.partner.support.screens.timings.edittime.ui

sealed class SlotAction(
        val slotId: Int,
    ) {
        data class EditTime(
            val data: DaySlotData,
            val actionType: Int,
        ) : SlotAction(data.id)
    }
