package com.zomato.ui.lib.organisms.snippets.calendar.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.CalendarView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import java.util.Calendar
import java.util.Date

/**
 * A calendar (type 1) with a list of snippets below it. The dates in the data are epoch
 * milliseconds in strings; the bottom list is drawn with [extraRenderers]. Picking a day reports
 * it through [interaction] (see CalendarDateChangeListener).
 */
class CalendarSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CalendarSnippetInteraction? = null,
    val extraRenderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<CalendarSnippetDataType1> {

    interface CalendarSnippetInteraction {
        fun onZCalendarSnippetDateChanged(
            selectedDate: Date?,
            data: CalendarSnippetDataType1?,
            showTick: Boolean,
            txnSnippetDataType2: Boolean
        )
    }

    var snippetData: CalendarSnippetDataType1? = null

    val calendarView: CalendarView = CalendarView(ctx)

    val recyclerView: RecyclerView = RecyclerView(ctx)

    /** Absent when no renderers were given; the bottom list is then never shown. */
    val adapter: ItemAdapter? = extraRenderers?.let { ItemAdapter(it) }

    init {
        orientation = VERTICAL
        addView(calendarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(ctx, interaction = CalendarItemProvider(this))
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingDecoration(CalendarItemSpacing(itemAdapter = adapter)))
        calendarView.setOnDateChangeListener(CalendarDateChangeListener(this))
    }

    override fun setData(data: CalendarSnippetDataType1?) {
        snippetData = data
        if (data == null) return
        setBackgroundColor(getColorFromData(context, data.bgColor) ?: 0)

        // The range is set before the date, so the selected date is kept inside it.
        data.startDate?.toLongOrNull()?.let { calendarView.minDate = it }
        data.endDate?.toLongOrNull()?.let { calendarView.maxDate = it }
        firstDayOf(data.firstDayOfWeek)?.let { calendarView.firstDayOfWeek = it }
        data.initialSelectedDate?.toLongOrNull()?.let { calendarView.setDate(it, false, true) }

        val items = data.bottomContainer
        if (items.isNullOrEmpty() || adapter == null) {
            recyclerView.visibility = GONE
        } else {
            recyclerView.visibility = VISIBLE
            adapter.replaceItems(items)
        }
    }

    /** A day number as Calendar counts them (1 = Sunday), or a day name such as "monday". */
    private fun firstDayOf(value: String?): Int? {
        value ?: return null
        value.toIntOrNull()?.let { return it.takeIf { day -> day in Calendar.SUNDAY..Calendar.SATURDAY } }
        return when (value.trim().lowercase()) {
            "sunday" -> Calendar.SUNDAY
            "monday" -> Calendar.MONDAY
            "tuesday" -> Calendar.TUESDAY
            "wednesday" -> Calendar.WEDNESDAY
            "thursday" -> Calendar.THURSDAY
            "friday" -> Calendar.FRIDAY
            "saturday" -> Calendar.SATURDAY
            else -> null
        }
    }
}
