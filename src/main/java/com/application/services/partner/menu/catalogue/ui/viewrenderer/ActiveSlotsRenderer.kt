/*
 * Renders a list row of three time slots from an ActiveSlotRVData item; each slot has a start
 * button, an end button and a delete icon. createViewHolder inflates the row once and attaches
 * shared click listeners to the six time buttons and the three delete icons, giving them this
 * renderer and the binding. After that, bind only refreshes each slot's text, colour and enabled
 * state. The listeners reach the screen callbacks and the 24-hour pattern through the communicator
 * and timeFormat24h getters. Times are shown in 12-hour form, and each delete icon is active only
 * when its own flag and start time allow it.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.helper.PriceVariantListener
import com.application.services.partner.menu.catalogue.ui.model.ActiveSlotRVData
import com.application.services.partner.menu.databinding.CategoryEditActiveSlotsBinding
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class ActiveSlotsRenderer(private val categoryEditTimingsCommunicator: PriceVariantListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(ActiveSlotRVData::class.java) {
    /**
     * Display pattern with a two-digit hour from 01 to 12 plus a day-half marker, so 14:30 renders
     * as "02:30 PM" in an English locale.
     */
    private val timeFormat12Hour = SimpleDateFormat("hh:mm a", Locale.getDefault())
    /**
     * Hours run from 00 to 23, so the same time renders as "14:30". bind builds its own HH:mm
     * instances and uses this field only through the timeFormat24h getter.
     */
    private val timeFormat24Hour = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** The screen's callbacks (the slot delete confirmation reports through them). */
    val communicator: PriceVariantListener
        get() = categoryEditTimingsCommunicator

    /** The stored time format (the time picker converts the chosen label to it). */
    val timeFormat24h: SimpleDateFormat
        get() = timeFormat24Hour

    companion object {}

    /**
     * The casts assume the item is the ActiveSlotRVData class passed to the constructor; any other
     * item throws ClassCastException. The three slot blocks repeat the same rules with the fields
     * numbered 1, 2 and 3.
     */
    override fun bind(data: ListItem, holder: RecyclerView.ViewHolder) {
        val activeSlotRVData = data as ActiveSlotRVData
        val viewHolder = holder as ViewBindingViewHolder<*>
        // A binding of any other type leaves the row untouched.
        when (val binding = viewHolder.binding) {
            is CategoryEditActiveSlotsBinding -> {
                val timings1Binding = binding.timings1
                // Each button gets the stored value formatted through CalendarUtils, with the
                // 12-hour display pattern and an HH:mm pattern for the stored form.
                timings1Binding.startTimeButton.text = CalendarUtils.formatTime(timeFormat12Hour,activeSlotRVData.fromTime1,SimpleDateFormat("HH:mm", Locale.getDefault()))
                timings1Binding.endTimeButton.text = CalendarUtils.formatTime(timeFormat12Hour,activeSlotRVData.toTime1,SimpleDateFormat("HH:mm", Locale.getDefault()))
                // A null flag counts as disabled.
                val enableDelete1 = activeSlotRVData.isTime1DeleteEnabled ?: false
                val time = activeSlotRVData.fromTime1
                // Only the start time is checked, not the end time. For example, a flag of true
                // with fromTime1 null or "" still gives a grey, disabled icon.
                if (enableDelete1 && !time.isNullOrEmpty()) {
                    timings1Binding.deleteIcon.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_red_500, AppContextHolder.mContext.theme
                        )
                    )
                    // Disabling the icon also stops its clicks from reaching the shared delete
                    // listener, so the visual state and clickability always change together.
                    timings1Binding.deleteIcon.isEnabled = true
                } else {
                    timings1Binding.deleteIcon.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorTertiary, AppContextHolder.mContext.theme
                        )
                    )
                    timings1Binding.deleteIcon.isEnabled = false
                }
                // Same rules as slot 1, using the fields numbered 2.
                val timings2Binding = binding.timings2
                timings2Binding.startTimeButton.text = CalendarUtils.formatTime(timeFormat12Hour,activeSlotRVData.fromTime2,SimpleDateFormat("HH:mm", Locale.getDefault()))
                timings2Binding.endTimeButton.text = CalendarUtils.formatTime(timeFormat12Hour,activeSlotRVData.toTime2,SimpleDateFormat("HH:mm", Locale.getDefault()))
                val enableDelete2 = activeSlotRVData.isTime2DeleteEnabled ?: false
                val time2 = activeSlotRVData.fromTime2
                if (enableDelete2 && !time2.isNullOrEmpty()) {
                    timings2Binding.deleteIcon.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_red_500, AppContextHolder.mContext.theme
                        )
                    )
                    timings2Binding.deleteIcon.isEnabled = true
                } else {
                    timings2Binding.deleteIcon.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorTertiary, AppContextHolder.mContext.theme
                        )
                    )
                    timings2Binding.deleteIcon.isEnabled = false
                }
                // Same rules as slot 1, using the fields numbered 3.
                val timings3Binding = binding.timings3
                timings3Binding.startTimeButton.text = CalendarUtils.formatTime(timeFormat12Hour,activeSlotRVData.fromTime3,SimpleDateFormat("HH:mm", Locale.getDefault()))
                timings3Binding.endTimeButton.text = CalendarUtils.formatTime(timeFormat12Hour,activeSlotRVData.toTime3,SimpleDateFormat("HH:mm", Locale.getDefault()))
                val enableDelete3 = activeSlotRVData.isTime3DeleteEnabled ?: false
                val time3 = activeSlotRVData.fromTime3
                if (enableDelete3 && !time3.isNullOrEmpty()) {
                    timings3Binding.deleteIcon.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_red_500, AppContextHolder.mContext.theme
                        )
                    )
                    timings3Binding.deleteIcon.isEnabled = true
                } else {
                    timings3Binding.deleteIcon.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorTertiary, AppContextHolder.mContext.theme
                        )
                    )
                    timings3Binding.deleteIcon.isEnabled = false
                }
            }
        }
    }

    /**
     * Listeners are attached here, once per holder, and bind never replaces them. They receive the
     * renderer, binding and holder rather than an item, so a recycled row keeps the same listener
     * objects.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            com.application.services.partner.zmfeaturemenu.R.layout.category_edit_active_slots,
            parent, false
        )
        val binding = CategoryEditActiveSlotsBinding.bind(view)
        val viewHolder = ViewBindingViewHolder<ActiveSlotRVData>(binding)
        // One instance serves all six time buttons. The clicked View passed to onClick and the
        // binding it holds are all it has to tell the buttons apart.
        val addTimingsClickListener =
            AddTimingsClickListener(this, binding, viewHolder)
        val slotTextListener =
            SlotTextClickListener(binding, this)
        binding.timings1.startTimeButton.setOnClickListener(addTimingsClickListener)
        binding.timings1.endTimeButton.setOnClickListener(addTimingsClickListener)
        binding.timings2.startTimeButton.setOnClickListener(addTimingsClickListener)
        binding.timings2.endTimeButton.setOnClickListener(addTimingsClickListener)
        binding.timings3.startTimeButton.setOnClickListener(addTimingsClickListener)
        binding.timings3.endTimeButton.setOnClickListener(addTimingsClickListener)
        // The three delete icons share one listener, and clicks arrive only from icons that bind
        // has enabled.
        binding.timings1.deleteIcon.setOnClickListener(slotTextListener)
        binding.timings2.deleteIcon.setOnClickListener(slotTextListener)
        binding.timings3.deleteIcon.setOnClickListener(slotTextListener)
        return viewHolder
    }
}
