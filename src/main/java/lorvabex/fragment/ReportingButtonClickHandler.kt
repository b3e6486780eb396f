package lorvabex.fragment

import android.view.View
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ReportingButtonClickHandler(
    private val config: ButtonConfig,
    private val fragment: ReportingFragment
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val actionType = config.clickAction?.actionType
        if (actionType == "open_date_picker") {
            val clickAction = config.clickAction
            // The safe cast gives null when the action data is another type, so both bounds then
            // fall back to their defaults.
            val openDatePickerAction = clickAction?.actionData as? OpenDatePickerAction
            val minDate = openDatePickerAction?.minDate
            val maxDate = openDatePickerAction?.maxDate
            
            val minCalendar = Calendar.getInstance()
            val maxCalendar = Calendar.getInstance()
            
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            // A missing string, or one not in yyyy-MM-dd form, parses to null.
            val minDateParsed = ListUtils.parseDateOrNull(minDate ?: "", dateFormat)
            val maxDateParsed = ListUtils.parseDateOrNull(maxDate ?: "", dateFormat)
            
            // With no dates given, the range runs from today's UTC midnight to the current moment,
            // so usually only today can be picked.
            minCalendar.time = minDateParsed ?: Date(MaterialDatePicker.todayInUtcMilliseconds())
            maxCalendar.time = maxDateParsed ?: Date()
            
            val minValidator = DateValidatorPointForward.from(minCalendar.timeInMillis)
            // DateValidatorPointBackward.before accepts only days earlier than this point, and the
            // forward validator accepts days from the min point onward.
            val maxValidator = DateValidatorPointBackward.before(maxCalendar.timeInMillis)
            
            val validators = ArrayList<CalendarConstraints.DateValidator>()
            validators.add(minValidator)
            validators.add(maxValidator)
            
            val builder = MaterialDatePicker.Builder.datePicker()
            // Start and end set which months the picker shows, the validators decide which days in
            // them can be picked, and the picker opens on the max month.
            val constraints = CalendarConstraints.Builder()
                .setStart(minCalendar.timeInMillis)
                .setEnd(maxCalendar.timeInMillis)
                .setOpenAt(maxCalendar.timeInMillis)
                .setValidator(CompositeDateValidator.allOf(validators))
                .build()
            
            builder.setCalendarConstraints(constraints)
            val picker = builder.build()
            val dateChangeListener = DateSelectionHandler(fragment)
            // The positive button gives the selection as UTC millis, which DateSelectionHandler
            // formats and stores as the end date.
            picker.addOnPositiveButtonClickListener { dateChangeListener(it) }
            picker.show(fragment.childFragmentManager, "MaterialDatePicker")
        } else if (actionType == "open_generic_bottom_sheet") {
            val action = config.clickAction?.actionData as? OpenBottomSheetAction
            // The fragment's action handler opens the sheet through its dialog host.
            val value = fragment.actionHandler
            val header = action?.stickyHeader
            val title = header?.title
            val titleValue = title?.value
            value.openValueSelectGenericBottomSheet(
                action,
                value.interactions,
                titleValue ?: AppContextHolder.mContext.resources.getString(R.string.select_time_period)
            )
        }
    }
}
