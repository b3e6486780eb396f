/*
 * A compound view with a date button and a time button that both read and write one shared
 * Calendar. bindData seeds that calendar from the data's default date and applies the enabled or
 * disabled look. A click opens a DatePickerDialog (with DateSetHandler) or a
 * MinuteStepTimePickerDialog (with TimeSetHandler), and TimeSetHandler writes the chosen time back
 * into calendar, into binding and to selectorListener. minCalendar is the lower bound for both
 * paths, and onDetachedFromWindow clears the listener, so it must be set again after a re-attach.
 */
package com.application.services.uikit.customviews

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.partner.ui.fragments.DateSetHandler
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setDebouncedClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateTimePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE_ATTR
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    var data: DateTimeSelectorRVData? = null
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Cloned once at construction and never updated by bindData, so it holds the moment the view
     * was created; it becomes the date dialog's minDate and the past-time boundary in
     * TimeSetHandler.
     */
    val minCalendar: Calendar = calendar.clone() as Calendar
    var selectorListener: DateSelectionListener? = null
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    /**
     * Exposed so TimeSetHandler can rewrite the time button's label after a pick.
     */
    val binding: DateTimePickerBinding?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.date_time_picker, this, false)
        addView(view)
        val viewBinding = DateTimePickerBinding.bind(view)
        viewBinding.dateButton.setDebouncedClick {
            val data = data
            // Both buttons ignore clicks until bindData has supplied data with isEnabled true;
            // before bindData, data is null and the check fails.
            if (data?.isEnabled == true) {
                val dialog = DatePickerDialog(
                    context,
                    R.style.MxDateDialog,
                    DateSetHandler(this@DateTimePickerView, 1),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                )
                // The minimum comes from minCalendar, not from the bound default date, so dates
                // before view creation cannot be picked.
                dialog.datePicker.minDate = minCalendar.time.time
                this@DateTimePickerView.data?.let {
                    // A negative maxDaysAllowed means no upper limit; for example, 7 sets maxDate
                    // to minCalendar plus 7 days.
                    val maxDays = it.maxDaysAllowed.takeIf { days -> days >= 0 }

                    if (maxDays != null) {
                        val maxDate = minCalendar.clone() as Calendar
                        maxDate.add(Calendar.DATE, maxDays)
                        dialog.datePicker.maxDate = maxDate.timeInMillis
                    }
                }
                dialog.show()
            }
        }
        viewBinding.timeButton.setDebouncedClick {
            val data = data
            if (data?.isEnabled == true) {
                val handler = TimeSetHandler(this@DateTimePickerView)
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // The interval becomes the minute spinner's step inside the dialog, where it
                // divides 60.
                val interval = this@DateTimePickerView.data?.minuteInterval ?: 15
                MinuteStepTimePickerDialog(
                    context,
                    handler,
                    hour,
                    minute,
                    false,
                    interval
                ).show()
            }
        }
        binding = viewBinding
    }

    fun bindData(data: DateTimeSelectorRVData) {
        this.data = data
        // Overwrites any earlier pick, so rebinding resets the selection to the default date.
        calendar.time = data.defaultSelectedDate

        binding?.let { binding ->
            binding.root.applyLayoutMargins(data.layoutConfigData)
            (binding.dateButton as TextView).text = dateFormat.format(data.defaultSelectedDate)
            (binding.timeButton as TextView).text = timeFormat.format(data.defaultSelectedDate)

            binding.dateButton.setButtonState(data.isEnabled)
            binding.timeButton.setButtonState(data.isEnabled)
            val textColorRes =
                if (data.isEnabled) R.color.textColorTertiary else R.color.textColorDisabled
            // The heading colour is resolved through AppContextHolder's context and theme rather
            // than this view's own context.
            val textColor = AppContextHolder.mContext.resources.getColor(
                textColorRes, AppContextHolder.mContext.theme
            )
            (binding.dateHeadingView as TextView).setTextColor(textColor)
            (binding.timeHeadingView as TextView).setTextColor(textColor)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once cleared, picks made after a re-attach reach no listener until
        // setDateTimeSelectorListener is called again.
        selectorListener = null
    }


    fun setDateTimeSelectorListener(dateTimeSelectorListener: DateSelectionListener) {
        selectorListener = dateTimeSelectorListener
    }

}
