/*
 * Renders a "repeats on" row: a nested four-column grid of weekday items, plus a from/to date
 * range with a delete control. A single ListAdapter, built from the given binders, is attached to
 * every grid this delegate inflates. bind submits the item's weekdays to that adapter. bind also
 * creates date-picker and clear listeners over the same binding and item, so picking or clearing
 * dates writes back into that RepeatsOnRVData. bindWithPayloads runs the base handling first and
 * then forces the nested grid to redraw.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.databinding.RepeatsOnWeekdaysBinding
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.AppUtils2 as DateFormatUtils
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class RepeatsOnWeekdaysDelegate(list: List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>) :
    ItemViewBinder<RepeatsOnRVData, ViewBindingViewHolder<ListItem>>(RepeatsOnRVData::class.java) {
    private val adapter = ListAdapter(list)
    /**
     * Display pattern in the device locale: two-digit day, short month name and four-digit year.
     */
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val dateHelper = DateFormatUtils.createDateFormat(null)

    override fun bind(item: RepeatsOnRVData, holder: ViewBindingViewHolder<ListItem>) {
        (holder.binding as? RepeatsOnWeekdaysBinding)?.apply {
            // The nested grid shows exactly the weekdays list of the item being bound.
            adapter.submitList(item.weekdaysList)
            // Only a null categoryName falls back to the generic category string. An empty name is
            // passed through unchanged.
            tvSelectedDaysTitle.text = AppContextHolder.getStringFormatted(
                R.string.select_days,
                item.categoryName ?: AppContextHolder.getString(R.string.category)
            )
            val datePickerCallback = DatePickerClickListener(this, item, this@RepeatsOnWeekdaysDelegate)
            val clearDaysCallback = ClearTimesClickListener(this, item)
            val checkBox = visibleSlot
            val startDate = item.startDate
            val endDate = item.endDate
            // The delete icon is active only when both dates are non-empty. With just one date
            // set, it stays disabled and grey.
            if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                checkBox.tvDeleteIcon.isEnabled = true
                checkBox.tvDeleteIcon.setTextColor(AppContextHolder.getColor(PartnerR.color.sushi_red_500))
            } else {
                checkBox.tvDeleteIcon.isEnabled = false
                checkBox.tvDeleteIcon.setTextColor(AppContextHolder.getColor(PartnerR.color.colorTertiary))
            }

            // Both time labels share one listener, which receives whichever view was tapped.
            checkBox.fromTime.setOnClickListener(datePickerCallback)
            checkBox.toTime.setOnClickListener(datePickerCallback)
            checkBox.tvDeleteIcon.setOnClickListener(clearDaysCallback)
            checkBox.fromTime.text =
                CalendarUtils.formatDate(dateFormat, startDate, DateFormatUtils.createDateFormat(null))
            checkBox.toTime.text = CalendarUtils.formatDate(dateFormat, endDate, DateFormatUtils.createDateFormat(null))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ListItem> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: RepeatsOnWeekdaysBinding = RepeatsOnWeekdaysBinding.inflate(inflater, parent, false)

        binding.rvDaysList.apply {
            // Four weekday cells per row. A fifth cell wraps to the next row.
            layoutManager = GridLayoutManager(binding.rvDaysList.context, 4)
            addItemDecoration(ItemDecorationWrapper(SpacingConfigProvider()))
            adapter = this@RepeatsOnWeekdaysDelegate.adapter
        }
        return ViewBindingViewHolder(binding)
    }
    override fun bindWithPayloads(
        item: RepeatsOnRVData,
        holder: ViewBindingViewHolder<ListItem>,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(item, holder, payloads)
        // Every weekday cell is rebound, whatever the payloads contain.
        adapter.notifyDataSetChanged()
    }

    companion object
}
