/*
 * Handles a pick in the time dropdown: the chosen label becomes the anchor button's text, is
 * converted to a time string, and is stored in whichever of the bound row's three from/to pairs
 * that button belongs to, before the popup closes.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import com.application.services.partner.menu.catalogue.ui.model.ActiveSlotRVData
import com.application.services.partner.menu.databinding.CategoryEditActiveSlotsBinding
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.text.SimpleDateFormat
import java.util.Locale

class TimeSlotPickerItemClickListener(
    val timeSlots: Array<String>,
    val owner: ActiveSlotsRenderer,
    val view: View,
    val binding: CategoryEditActiveSlotsBinding,
    val popupWindow: ListPopupWindow,
    val holder: ViewBindingViewHolder<ActiveSlotRVData>
) : AdapterView.OnItemClickListener {

    /**
     * Here view is the clicked list row; this.view is the anchor button the popup opened from.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedTimeSlot = timeSlots[position]
        // Converted with the renderer's timeFormat24h and a 12-hour hh:mm a pattern in the device
        // locale.
        val closeTime = CalendarUtils.formatTime(
            owner.timeFormat24h, selectedTimeSlot,
            SimpleDateFormat("hh:mm a", Locale.getDefault())
        )
        (this.view as SushiButton).text = selectedTimeSlot
        // With no matching button or no bound item, the times stay unchanged though the label is
        // still set.
        when (this.view) {
            binding.timeRange1.startTimeButton -> holder.item?.fromTime1 = closeTime
            binding.timeRange1.endTimeButton -> holder.item?.toTime1 = closeTime
            binding.timeRange2.startTimeButton -> holder.item?.fromTime2 = closeTime
            binding.timeRange2.endTimeButton -> holder.item?.toTime2 = closeTime
            binding.timeRange3.startTimeButton -> holder.item?.fromTime3 = closeTime
            binding.timeRange3.endTimeButton -> holder.item?.toTime3 = closeTime
        }
        popupWindow.dismiss()
    }
}

// The row's three slots under the picker's names.
private val CategoryEditActiveSlotsBinding.timeRange1 get() = timings1
private val CategoryEditActiveSlotsBinding.timeRange2 get() = timings2
private val CategoryEditActiveSlotsBinding.timeRange3 get() = timings3
