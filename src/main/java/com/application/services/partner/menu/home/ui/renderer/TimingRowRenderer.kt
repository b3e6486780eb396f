/*
 * Binds a service-timing row. It shows the service name, a comma-separated list of active weekdays
 * and up to three formatted time slots with their count. It also shows an optional availability
 * date range and, for editable rows, an edit button. When no slot is set, the slot text falls back
 * to a localized message naming the service.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.TimingRowBinding
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import java.text.SimpleDateFormat
import java.util.Locale
import com.application.services.partner.zmfeaturemenu.R as MenuR

class TimingRowRenderer(
    val listener: ItemActionListener?
) : ItemViewBinder<MenuTimingsRVData, ViewBindingViewHolder<MenuTimingsRVData>>(MenuTimingsRVData::class.java) {
    /**
     * Created once per renderer with the device locale at that moment, and passed to
     * CalendarUtils.formatDate for both ends of the availability range.
     */
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    override fun bind(
        item: MenuTimingsRVData,
        holder: ViewBindingViewHolder<MenuTimingsRVData>
    ) {
        val timingRowBinding = holder.binding
        if (timingRowBinding is TimingRowBinding) {
            // serviceName wins; serviceTypeName is shown only when it is null.
            timingRowBinding.tvServiceTypeName.text = item.serviceName ?: item.serviceTypeName
            val daysString = buildString {
                // The array is indexed with Sunday at 0 and Monday at 1, so it needs at least
                // seven entries; the output still lists Monday first and Sunday last.
                val shortweek = AppContextHolder.mContext.resources.getStringArray(R.array.weekdays)
                append(if (item.monday) "${shortweek[1]}, " else null.orEmpty())
                append(if (item.tuesday) "${shortweek[2]}, " else null.orEmpty())
                append(if (item.wednesday) "${shortweek[3]}, " else null.orEmpty())
                append(if (item.thursday) "${shortweek[4]}, " else null.orEmpty())
                append(if (item.friday) "${shortweek[5]}, " else null.orEmpty())
                append(if (item.saturday) "${shortweek[6]}, " else null.orEmpty())
                append(if (item.sunday) "${shortweek[0]}, " else null.orEmpty())
                // Trims the trailing ", ": Monday and Friday give "Mon, Fri, " and then "Mon, Fri"
                // with such entries; with no days the text stays empty.
                if (length > 2) delete(length - 2, length)
            }
            timingRowBinding.tvDaysText.text = daysString
            // Number of filled slots paired with the slots text
            val pair = run {
                val builder = StringBuilder("")
                var total = 0
                // A slot counts only when its start is non-empty; its end is formatted whatever
                // its value.
                if (item.firstSlotStart.isNullOrEmpty().not()) {
                    builder.append(CalendarUtils.formatTime(item.firstSlotStart))
                    builder.append(" - ")
                    builder.append(CalendarUtils.formatTime(item.firstSlotEnd))
                    builder.append(" | ")
                    total += 1
                }
                if (item.secondSlotStart.isNullOrEmpty().not()) {
                    builder.append(CalendarUtils.formatTime(item.secondSlotStart))
                    builder.append(" - ")
                    builder.append(CalendarUtils.formatTime(item.secondSlotEnd))
                    builder.append(" | ")
                    total += 1
                }
                if (item.thirdSlotStart.isNullOrEmpty().not()) {
                    builder.append(CalendarUtils.formatTime(item.thirdSlotStart))
                    builder.append(" - ")
                    builder.append(CalendarUtils.formatTime(item.thirdSlotEnd))
                    builder.append(" | ")
                    total += 1
                }
                if (builder.isNotEmpty()) {
                    // Removes the pipe of the last " | " separator and keeps its surrounding
                    // spaces, so one slot "9:00 - 11:00 | " becomes "9:00 - 11:00  ".
                    builder.deleteCharAt(builder.length - 2)
                }
                // With no slots the text is the fallback message, using the service name with its
                // first letter capitalised, or the localized word for service in lower case.
                if (total == 0) {
                    val serviceName: String = item.serviceName?.let { it.replaceFirstChar { c -> c.uppercase() } }
                        ?: AppContextHolder.mContext.resources.getString(R.string.service)
                            .lowercase(Locale.getDefault())
                    builder.append(
                        AppContextHolder.mContext.resources.getString(
                            MenuR.string.applicable_as_restaurant_timings,
                            serviceName
                        )
                    )
                }
                Pair(total, builder.toString())
            }
            // The title takes the slot count, from 0 to 3.
            timingRowBinding.tvTimeSlotsTitle.text = AppContextHolder.mContext.resources.getString(
                MenuR.string.time_slots_total,
                pair.first
            )
            timingRowBinding.tvTimeSlots.text = pair.second

            // The date row shows only when availableFrom is set; availableTill is formatted even
            // if it is null or empty.
            timingRowBinding.llAvailableFrom.isVisible = item.availableFrom.isNullOrEmpty().not()
            if (item.availableFrom.isNullOrEmpty().not()) {
                timingRowBinding.tvDate.text = String.format("%s - %s",
                    CalendarUtils.formatDate(
                        dateFormat,
                        item.availableFrom,
                        AppUtils2.getDateFormat(null)
                    ),
                    CalendarUtils.formatDate(
                        dateFormat,
                        item.availableTill,
                        AppUtils2.getDateFormat(null)
                    )
                )
            }
            // Only an isEditable of exactly true shows the button; a false or null value hides it.
            timingRowBinding.tvEdit.isVisible = item.isEditable == true
            if (item.isEditable == true) {
                // A new listener is built on each bind, so it holds this item rather than one from
                // a recycled row.
                timingRowBinding.tvEdit.setOnClickListener(TimingEditClickListener(this, item, holder))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TimingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<MenuTimingsRVData>(binding)
    }
}
