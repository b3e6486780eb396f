/*
 * Shows a bottom sheet of date-range options as radio buttons and reports the chosen range to the
 * parent fragment through DateRangeListener. onAttach requires the parent to implement that
 * listener. onViewCreated builds one button per DateType taken from the "dates" argument and
 * pre-checks the one whose id equals selectedDateType. A tap on an option goes to
 * DateTypeClickListener. The close button dismisses the sheet and reports the range for the
 * current selectedDateType, built from the current time with startOfDay and endOfDay. DateTypes
 * holds the option ids and texts, and DateType travels as a Parcelable in the arguments.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.partner.ui.viewinteractions.DateRangeListener
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class DateBottomSheetFragment : BaseBottomSheetFragment() {
    private var binding: DateTimePickerBinding? = null
    private var selectedDateType = DateTypes.TODAY
    /**
     * Replaced from the "dates" argument in onViewCreated when that argument is present; otherwise
     * the list already here is kept.
     */
    internal var dates = mutableListOf<DateTypes.DateType>()
    var dateRangeListener: DateRangeListener? = null

    /** The date type (a DateTypes id) the sheet opens with checked. */
    var selectedPosition: Int
        get() = selectedDateType
        set(value) {
            selectedDateType = value
        }

    /**
     * The sheet must be shown as a child of a fragment that implements DateRangeListener; any
     * other host makes attach throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            parentFragment is DateRangeListener -> dateRangeListener =
                parentFragment as DateRangeListener
            else -> throw RuntimeException(
                context.toString() + " must implement DateRangeListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_date_bottomsheet, container, false)
        binding = DateTimePickerBinding.bind(rootView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The peek height is the full measured height of the given view.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Clears the listener so a detached sheet keeps no reference to its parent.
     */
    override fun onDetach() {
        super.onDetach()
        dateRangeListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // filterIsInstance drops any entry that is not a DateType, including nulls. A missing
        // argument leaves dates unchanged.
        dates = arguments?.getParcelableArray("dates")?.filterIsInstance<DateTypes.DateType>()?.toMutableList() ?: dates
        if (context != null) {
            val radioGroup = view.findViewById<RadioGroup>(R.id.rgDatesBottomSheet)
            // One LayoutParams object is shared by every button, so a change to it affects all of
            // them.
            val margin = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            margin.setMargins(
                resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_base).toInt()
            )
            // The option checked last and its index, shared by the options' DateTypeClickListeners;
            // the index stays -1 until a button is clicked here; a button pre-checked from
            // selectedDateType does not set it.
            val checkedButton = Ref.ObjectRef<Any?>()
            val checkedIndex = Ref.IntRef().apply { element = -1 }
            for (i in dates.indices) {
                val radioButton = SushiRadioButton(requireContext())
                radioButton.text = dates[i].text
                // Ids are compared, not positions. If no option's id equals selectedDateType, no
                // button starts checked.
                if (dates[i].id == selectedDateType) {
                    radioButton.isChecked = true
                    checkedButton.element = radioButton
                }
                radioButton.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.rdbtn_text_selector
                    )
                )
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                radioButton.typeface = ResourcesCompat.getFont(requireContext(), R.font.okra_medium)
                radioButton.layoutParams = margin
                // A preset reports its range (start to end of day) and closes the sheet; the custom
                // option opens the range picker.
                radioButton.setOnClickListener(DateTypeClickListener(this, i, checkedIndex, checkedButton, radioButton))
                radioGroup.addView(radioButton)
            }
        }
        // The sheet is dismissed first and the range is reported after. CUSTOM_DATE, or any id
        // without a branch, reports nothing.
        binding!!.root.findViewById<View>(R.id.ibCloseDates).setOnClickListener {
            dismiss();
            when (selectedDateType) {
                // The range is exactly 7 × 86,400,000 = 604,800,000 ms back from now, not aligned
                // to midnight.
                DateTypes.LAST_SEVEN_DAYS -> {
                    dateRangeListener?.selectDate(
                        dates[dates.size - 2].id,
                        DateTypes.LAST_SEVEN_DAYS,
                        Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)),
                        Date()
                    )
                }
                // Runs from local midnight to now: at 14:30 it reports 00:00:00.000 to 14:30 of
                // the same day.
                DateTypes.TODAY -> {
                    dateRangeListener?.selectDate(
                        DateTypes.TODAY,
                        DateTypes.TODAY,
                        startOfDay(Date()),
                        Date()
                    )
                }
                // Covers the whole previous calendar day: at 14:30 it reports 00:00:00.000 to
                // 23:59:59.999 of yesterday.
                DateTypes.YESTERDAY -> {
                    dateRangeListener?.selectDate(
                        DateTypes.YESTERDAY,
                        DateTypes.TODAY,
                        startOfDay(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))),
                        endOfDay(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
                    )
                }
                // Like the seven-day case, this is a rolling 30 × 86,400,000 ms window ending now.
                DateTypes.LAST_THIRTY_DAYS -> {
                    dateRangeListener?.selectDate(
                        DateTypes.LAST_THIRTY_DAYS,
                        DateTypes.TODAY,
                        Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)),
                        Date()
                    )
                }
            }

        }
    }


    /**
     * Kotlin initialises this object on first access, so AppContextHolder must already be able to
     * return strings by then. Ids run from 1 to 5.
     */
    object DateTypes {
        val TODAY_TEXT = AppContextHolder.getString(R.string.today)
        val TODAY = 1
        val YESTERDAY_TEXT = AppContextHolder.getString(R.string.yesterday)
        val YESTERDAY = 2
        val SELECT_DATE_TEXT = AppContextHolder.getString(R.string.select_date)
        val CUSTOM_DATE = 3
        val LAST_SEVEN_DAYS_TEXT = AppContextHolder.getString(R.string.last_seven_days)
        val LAST_SEVEN_DAYS = 4
        val LAST_THIRTY_DAYS_TEXT = AppContextHolder.getString(R.string.last_thirty_days)
        val LAST_THIRTY_DAYS = 5

        data
        /**
         * Parcelled as id, then text; createFromParcel reads them back in that same order, and
         * both must change together.
         */
        class DateType(val id: Int, val text: String) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(text)
            }


            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DateType> =
                    object : Parcelable.Creator<DateType> {
                        override fun createFromParcel(source: Parcel): DateType {
                            return DateType(
                                source.readInt(),
                                source.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<DateType?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    companion object {
        const val TAG = "DateBottomSheetFragment"
        /**
         * Keeps the date in the default time zone and sets the time to 23:59:59.999. A date at
         * 08:15 on a given day becomes 23:59:59.999 of that same day.
         */
        fun endOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            return calendar.time
        }

        /**
         * Truncates to 00:00:00.000 of the same day in the default time zone, so a date at 23:10
         * keeps its day and loses its time.
         */
        fun startOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.time
        }
    }
}
