package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.android.zcommons.dateRangePicker.models.SelectionState
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A month-by-month calendar between the configured min and max dates. In RANGE mode the first tap
 * picks the start day and the next tap the end day; every pick is reported to the listener.
 * Days are drawn again on refresh.
 */
class DateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class SelectionMode {
        RANGE
    }

    interface DateRangePickerListener {
        fun onDateRangeSelected(startDate: Date?, endDate: Date?)
    }

    class DayModel(val date: Date, var selection: SelectionState)

    /**
     * Returned by configure; sets the days picked when the calendar opens.
     */
    inner class Initializer {
        fun setInitialDates(dates: List<Date>?) {
            startDate = dates?.firstOrNull()?.let { dayStart(it) }
            endDate = dates?.takeIf { it.size > 1 }?.lastOrNull()?.let { dayStart(it) }
        }
    }

    var selectionMode: SelectionMode = SelectionMode.RANGE

    /**
     * When not empty, its first and last dates become the picked range on the next refresh.
     */
    var selectedRange: List<Date> = emptyList()

    val dayModels: MutableList<DayModel> = mutableListOf()

    private var listener: DateRangePickerListener? = null
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var timeZone: TimeZone = TimeZone.getDefault()
    private var locale: Locale = Locale.getDefault()
    private var monthFormat: DateFormat? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    private val monthViews = mutableListOf<Pair<Date, View>>()

    init {
        orientation = VERTICAL
    }

    fun setDateRangeSelectionListener(listener: DateRangePickerListener?) {
        this.listener = listener
    }

    fun configure(
        minDate: Date,
        maxDate: Date,
        timeZone: TimeZone,
        locale: Locale,
        monthFormat: DateFormat
    ): Initializer {
        this.timeZone = timeZone
        this.locale = locale
        this.monthFormat = monthFormat
        this.minDate = dayStart(minDate)
        this.maxDate = dayStart(maxDate)
        return Initializer()
    }

    fun clearSelections() {
        startDate = null
        endDate = null
        selectedRange = emptyList()
    }

    fun refresh() {
        val min = minDate ?: return
        val max = maxDate ?: return
        if (selectedRange.isNotEmpty()) {
            startDate = dayStart(selectedRange.first())
            endDate = if (selectedRange.size > 1) dayStart(selectedRange.last()) else null
        }
        dayModels.clear()
        monthViews.clear()
        removeAllViews()
        val month = newCalendar().apply {
            time = min
            set(Calendar.DAY_OF_MONTH, 1)
        }
        while (!month.time.after(max)) {
            addMonth(month.clone() as Calendar, min, max)
            month.add(Calendar.MONTH, 1)
        }
    }

    /**
     * Brings the month holding the date into view.
     */
    fun scrollTo(date: Date, animate: Boolean) {
        val target = newCalendar().apply { time = date }
        val monthView = monthViews.firstOrNull { (monthDate, _) ->
            val month = newCalendar().apply { time = monthDate }
            month.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                month.get(Calendar.MONTH) == target.get(Calendar.MONTH)
        }?.second ?: return
        monthView.requestRectangleOnScreen(Rect(0, 0, monthView.width, monthView.height), !animate)
    }

    private fun addMonth(month: Calendar, min: Date, max: Date) {
        val title = TextView(context).apply {
            text = monthFormat?.format(month.time)
            gravity = Gravity.START
        }
        addView(title)
        monthViews.add(month.time to title)
        val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Leading blanks put the first day under its weekday column.
        val leading = (month.get(Calendar.DAY_OF_WEEK) - month.firstDayOfWeek + 7) % 7
        var row = newRow()
        repeat(leading) { row.addView(newCell()) }
        for (day in 1..daysInMonth) {
            month.set(Calendar.DAY_OF_MONTH, day)
            val date = month.time
            val model = DayModel(date, selectionOf(date))
            dayModels.add(model)
            row.addView(newDayCell(model, !date.before(min) && !date.after(max)))
            if (row.childCount == 7) {
                addView(row)
                row = newRow()
            }
        }
        if (row.childCount > 0) {
            while (row.childCount < 7) row.addView(newCell())
            addView(row)
        }
    }

    private fun selectionOf(date: Date): SelectionState {
        val start = startDate ?: return SelectionState.NONE
        val end = endDate
        return when {
            date == start -> SelectionState.START
            end == null -> SelectionState.NONE
            date == end -> SelectionState.END
            date.after(start) && date.before(end) -> SelectionState.IN_RANGE
            else -> SelectionState.NONE
        }
    }

    private fun onDayClicked(date: Date) {
        val start = startDate
        if (start == null || endDate != null || date.before(start)) {
            startDate = date
            endDate = null
        } else {
            endDate = date
        }
        selectedRange = emptyList()
        listener?.onDateRangeSelected(startDate, endDate)
        refresh()
    }

    private fun newRow() = LinearLayout(context).apply { orientation = HORIZONTAL }

    private fun newCell() = TextView(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        gravity = Gravity.CENTER
    }

    private fun newDayCell(model: DayModel, enabled: Boolean) = newCell().apply {
        text = newCalendar().apply { time = model.date }.get(Calendar.DAY_OF_MONTH).toString()
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.4f
        when (model.selection) {
            SelectionState.START, SelectionState.END -> {
                setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_red_500))
                setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
            }
            SelectionState.IN_RANGE -> setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_red_100))
            SelectionState.NONE -> Unit
        }
        if (enabled) setOnClickListener { onDayClicked(model.date) }
    }

    private fun newCalendar(): Calendar = Calendar.getInstance(timeZone, locale)

    private fun dayStart(date: Date): Date = newCalendar().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
