/*
 * Runs a two-step bottom sheet for scheduling an outlet's time off. In step one (type 1), four
 * pickers fill startCalendar and endCalendar and record each filled picker in filledSlots, and
 * updateButtons restyles the sheet from those bits. Proceed validates the range and opens a new
 * type-2 instance that carries the same calendars and start floor. Step two hides the pickers,
 * asks for a reason and calls submitSchedule, which observes the host's requestOffSlot LiveData
 * and then opens a warning screen, shows a toast, or refreshes and closes. The parent fragment or
 * activity must implement ResStatusDataSource, because onAttach casts to it.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.OffReason
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.BottomSheetFormBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.ScheduledOffWarningFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.parseDateOrNull
import com.application.services.partner.utils.isWithinHours
import com.application.services.partner.utils.reformatDefaultDateTime
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.customviews.MinuteStepTimePickerDialog
import com.application.services.uikit.customviews.TextChangeListenerHolder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Calendar
import java.util.Locale

/**
 * Holds one screen of the flow, chosen by scheduleOffType. Both steps share this class, so every
 * branch on type 2 below separates reason selection from time picking.
 */
class ScheduleTimeOffFragment : BaseFragment(R.layout.schedule_off_bottom_sheet) {

    /**
     * Formats the start and end dates shown on the pickers' date buttons.
     */
    private val displayDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    internal val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    /**
     * Uses a fixed Locale.US pattern so the strings sent to requestOffSlot and read back from
     * preferences do not depend on the device locale.
     */
    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * The two single quotes give a literal apostrophe before the two-digit year in the "already
     * offline till" and floor messages.
     */
    private val offlineDateFormat = SimpleDateFormat("dd MMM''yy, hh:mm a", Locale.getDefault())

    /**
     * Defaults to now, with the end one hour later. onViewCreated may overwrite both from the
     * arguments and then again from the stored schedule.
     */
    internal var startCalendar = Calendar.getInstance()
    internal var endCalendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
    /**
     * Clone of the initial start, so later changes to startCalendar do not move this floor. It
     * sets the start date picker's minDate and the last-but-one check in validateSchedule.
     */
    private var minimumStartCalendar = startCalendar.clone() as Calendar
    /**
     * Assigned only in the type-2 proceed handler, just before the analytics event reads it.
     */
    private lateinit var startTime: String
    private lateinit var endTime: String

    // One bit per filled picker: start date, start time, end date, end time.
    private val filledSlots = BitSet(5)

    // The pickers' state under the names the date-set listeners read: the start date
    // (selectedCalendar), the end date (dateCalendar), the filled pickers (pickerState).
    internal var selectedCalendar: Calendar
        get() = startCalendar
        set(value) {
            startCalendar = value
        }
    internal val dateCalendar: Calendar
        get() = endCalendar
    internal val dateFormat: SimpleDateFormat
        get() = displayDateFormat
    internal val pickerState: BitSet
        get() = filledSlots

    /** Re-evaluates the proceed button after a picker is filled (updateButtons). */
    internal fun updateSubmitState() {
        updateButtons()
    }

    /**
     * Nulled in onDestroyView. Every view access goes through binding?. or a guard, so late
     * callbacks do nothing after the view is gone.
     */
    internal var binding: BottomSheetFormBinding? = null
    private var headerBinding: BottomSheetBinding? = null
    private var actionCallback: ResStatusDataSource? = null
    internal var offCompletionListener: OffCompletionListener? = null
    /**
     * Parsed once when the fragment is constructed, from a JSON array stored in preferences. A
     * blank value gives an empty list. selectedReasonIndex indexes into this list.
     */
    private val offReasons: List<OffReason> =
        AppPreferences2.getString("schedule_off_reason", "").let { reasonJson ->
            if (reasonJson.isNotBlank()) {
                AppUtils.gson.fromJson(reasonJson, Array<OffReason>::class.java).toList()
            } else {
                emptyList()
            }
        }

    /**
     * These three values are captured once at construction. Both date pickers open on this day,
     * not on the currently selected date.
     */
    private val initialDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private val initialMonth = Calendar.getInstance().get(Calendar.MONTH)
    private val initialYear = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Falls back to 1 only when there are no arguments at all. A bundle without the key returns 0,
     * which behaves like step one, because the checks outside the type-2 block test only for 2.
     */
    private val scheduleOffType by lazy { arguments?.getInt("arg_schedule_off") ?: 1 }
    /**
     * -1 means no reason is chosen. The reasons listener sets it to a position in offReasons.
     */
    internal var selectedReasonIndex: Int = -1
    internal val sourceScreen: String? by lazy { arguments?.getString("arg_source_screen") }
    internal val loadingState by lazy { MutableLiveData(false) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the hosting context. If neither implements
        // ResStatusDataSource, the cast throws while attaching.
        actionCallback = (parentFragment ?: context) as ResStatusDataSource
        // Optional. When the parent does not implement it, the close and success paths simply do
        // nothing.
        offCompletionListener = (parentFragment as? OffCompletionListener)
    }

    override fun onDetach() {
        // Cleared so that results arriving after detach do not reach the old host.
        actionCallback = null
        offCompletionListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        binding = null
        headerBinding = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Used both by the host and by step one to open step two. A null type leaves the key out
         * of the bundle, and null calendars leave the defaults set in the field initializers.
         */
        fun newInstance(
            argScheduleOffType: Int?,
            start: Calendar?,
            end: Calendar?,
            minimumStartCalendar: Calendar?,
            sourceScreen: String?,
        ): ScheduleTimeOffFragment {
            val fragment = ScheduleTimeOffFragment()
            val args = Bundle().apply {
                argScheduleOffType?.let { putInt("arg_schedule_off", argScheduleOffType) }
                putSerializable("arg_start_calender", start)
                putSerializable("arg_end_calender", end)
                putSerializable("arg_minimum_start_calender", minimumStartCalendar)
                putString("arg_source_screen", sourceScreen)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The order of steps matters: arguments override the field defaults, then the offline state
     * and any saved schedule override them, and only after that are the texts and listeners set
     * up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetFormBinding.bind(view)
        arguments?.let { args ->
            (args.getSerializable("arg_start_calender") as? Calendar)?.let {
                startCalendar = it
            }
            (args.getSerializable("arg_end_calender") as? Calendar)?.let {
                endCalendar = it
            }
            (args.getSerializable("arg_minimum_start_calender") as? Calendar)?.let {
                minimumStartCalendar = it
            }
        }
        binding?.apply {
            // When delivery is off, the outlet is already offline. The start floor and the start
            // become restaurantOffTime, and the end is one hour after it; for example, off until
            // 18:00 gives a start of 18:00 and an end of 19:00.
            if (!AppPreferences2.isDeliveryEnabled) {
                val today = Calendar.getInstance()
                if (AppPreferences2.restaurantOffTime.isNotEmpty()) {
                    parseDateOrNull(AppPreferences2.restaurantOffTime, serverDateFormat)?.let {
                        minimumStartCalendar.time = it
                    }
                    parseDateOrNull(AppPreferences2.restaurantOffTime, serverDateFormat)?.let {
                        endCalendar.time = it
                    }
                    endCalendar.add(Calendar.HOUR_OF_DAY, 1)
                    startCalendar.time = minimumStartCalendar.time
                }
                // A saved schedule replaces these times only when its start is after the offline
                // floor, so an earlier stored start cannot go below it.
                if (AppPreferences2.isScheduleSet && AppPreferences2.startTime.isNotEmpty()) {
                    parseDateOrNull(AppPreferences2.startTime, serverDateFormat)?.let {
                        today.time = it
                    }
                    if (today.time.after(minimumStartCalendar.time)) {
                        parseDateOrNull(AppPreferences2.startTime, serverDateFormat)?.let {
                            startCalendar.time = it
                        }
                        parseDateOrNull(AppPreferences2.endTime, serverDateFormat)?.let {
                            endCalendar.time = it
                        }
                    }
                }
            }
            if (AppPreferences2.isScheduleSet) {
                // With a saved schedule, the four picker bits count as filled, so updateButtons
                // shows the stored values at once.
                filledSlots.set(0, 4)
                if (AppPreferences2.startTime.isNotEmpty()) {
                    parseDateOrNull(AppPreferences2.startTime, serverDateFormat)?.let {
                        startCalendar.time = it
                    }
                    parseDateOrNull(AppPreferences2.endTime, serverDateFormat)?.let {
                        endCalendar.time = it
                    }
                }

                // If the saved start falls before now plus one minute, the fifth bit is set. With
                // five bits set, every styleButton range in updateButtons excludes 5, so all
                // pickers are locked. For example, a start 30 seconds away is before today at 60
                // seconds ahead.
                val today = Calendar.getInstance()
                today.add(Calendar.MINUTE, 1)
                if (today.time.after(startCalendar.time)) {
                    filledSlots.set(0, 5)
                }
            }
            // The header views come from the same root view, bound a second time through the
            // header layout's binding.
            headerBinding = BottomSheetBinding.bind(root)
            header.visibility = if (scheduleOffType == 2) View.VISIBLE else View.GONE
            // Delete is offered only when a schedule already exists.
            btnDelete.visibility = if (AppPreferences2.isScheduleSet) View.VISIBLE else View.GONE
            (headerBinding!!.titleText as SushiTextView).text = AppContextHolder.getStringRes(R.string.schedule_off_time)
            btnProceed.text =
                if (AppPreferences2.isScheduleSet) getString(R.string.edit_and_proceed) else getString(
                    R.string.proceed
                )
            // The text is set even when the message is hidden by the line below.
            offlineMessage.text = getString(
                R.string.already_offline_till,
                reformatDefaultDateTime(
                    offlineDateFormat,
                    AppPreferences2.restaurantOffTime
                )
            )
            offlineMessage.visibility =
                if (AppPreferences2.restaurantOffTime.isNotBlank()) View.VISIBLE else View.GONE
            tvWarningMessage.visibility =
                if (AppPreferences2.isDeliveryEnabled) View.VISIBLE else View.GONE
            (dateSelectorStart.dateHeadingView as SushiTextView).text =
                AppContextHolder.getStringRes(R.string.start_date)
            (dateSelectorStart.timeHeadingView as SushiTextView).text =
                AppContextHolder.getStringRes(R.string.start_time)

            // Changes only the year, month and day of the start and keeps its time. minDate blocks
            // days before the offline floor, but the time itself is checked only by
            // validateSchedule.
            dateSelectorStart.tvDate.setOnDebouncedClickListener {
                val context = context ?: return@setOnDebouncedClickListener
                val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    startCalendar.set(Calendar.YEAR, year)
                    startCalendar.set(Calendar.MONTH, month)
                    startCalendar.set(Calendar.DAY_OF_MONTH, day)
                    filledSlots.set(0)
                    updateButtons()
                }
                // Opens on the day captured at construction, not on startCalendar.
                DatePickerDialog(context, R.style.MxDateDialog, listener, initialYear, initialMonth, initialDay).apply {
                    datePicker.minDate = minimumStartCalendar.time.time
                    show()
                }
            }
            dateSelectorStart.tvTime.setOnDebouncedClickListener {
                // Changes only the hour and minute. The dialog opens at the current time, and a
                // past time is caught later by validateSchedule.
                val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    startCalendar.set(Calendar.HOUR_OF_DAY, hour)
                    startCalendar.set(Calendar.MINUTE, minute)
                    filledSlots.set(1)
                    updateButtons()
                }
                MinuteStepTimePickerDialog(
                    requireContext(), listener,
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    Calendar.getInstance().get(Calendar.MINUTE), false, 15
                ).show()
            }

            (dateSelectorEnd.dateHeadingView as SushiTextView).text =
                AppContextHolder.getStringRes(R.string.end_date)
            (dateSelectorEnd.timeHeadingView as SushiTextView).text =
                AppContextHolder.getStringRes(R.string.end_time)


            // The end date listener mirrors the start date listener and sets bit 2.
            dateSelectorEnd.tvDate.setOnDebouncedClickListener {
                val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    endCalendar.set(Calendar.YEAR, year)
                    endCalendar.set(Calendar.MONTH, month)
                    endCalendar.set(Calendar.DAY_OF_MONTH, day)
                    filledSlots.set(2)
                    updateButtons()
                }
                DatePickerDialog(
                    requireContext(), R.style.MxDateDialog, listener, initialYear,
                    initialMonth, initialDay
                ).apply {
                    // Uses the start instant as the floor, so end days before the chosen start
                    // cannot be picked. This value is read when the dialog opens, not when a date
                    // is set.
                    datePicker.minDate = startCalendar.time.time
                    show()
                }

            }

            // Sets the end hour and minute and bit 3, then restyles the pickers.
            dateSelectorEnd.tvTime.setOnDebouncedClickListener {
                val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    endCalendar.set(Calendar.HOUR_OF_DAY, hour)
                    endCalendar.set(Calendar.MINUTE, minute)
                    filledSlots.set(3)
                    updateButtons()
                }
                MinuteStepTimePickerDialog(
                    requireContext(), listener,
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    Calendar.getInstance().get(Calendar.MINUTE), false, 15
                ).show()

            }

            updateButtons()

            // Set after the first updateButtons call, so the button stays disabled until a later
            // updateButtons call changes it. That later call is a picker callback, or the type-2
            // setup below.
            btnProceed.isEnabled = false

            btnProceed.setOnDebouncedClickListener {
                when {
                    scheduleOffType == 2 -> {
                        // Step two requires a reason before anything else is checked.
                        if (rgReasons.selectedIndex == -1) {
                            context?.showShortToast(getString(R.string.one_reason_warning))
                            return@setOnDebouncedClickListener
                        }
                        // The check runs again in step two because time has passed since step one,
                        // and a start that is now in the past must be rejected.
                        val errMsg = validateSchedule()
                        if (errMsg != null) {
                            context?.showLongToast(errMsg)
                            return@setOnDebouncedClickListener
                        }

                        if (isNetworkAvailable()) {
                            startTime = serverDateFormat.format(startCalendar.time)
                            endTime = serverDateFormat.format(endCalendar.time)
                            // The tags carry the reason message, or an empty string when no reason
                            // is chosen.
                            AnalyticsEvent(
                                eventName = if (AppPreferences2.isScheduleSet) "schedule_edit_and_confirm_tap" else "schedule_confirm_tap",
                                tags = arrayOf(
                                    "more_screen",
                                    AppPreferences2.resId,
                                    startTime,
                                    endTime,
                                    offReasons[selectedReasonIndex].message.takeIf { selectedReasonIndex >= 0 } ?: "",
                                    sourceScreen
                                )
                            ).send()
                            val startDate = serverDateFormat.format(startCalendar.time)
                            val endDate = serverDateFormat.format(endCalendar.time)
                            // Becomes the reason id, and submitSchedule receives 0 when there is
                            // none.
                            val reason = offReasons[selectedReasonIndex].id.takeIf { selectedReasonIndex >= 0 }
                            submitSchedule(startDate, endDate, requestHigherOffSlot = false, reason = reason ?: 0)
                        } else {
                            context?.showShortToast(
                                AppContextHolder.mContext.resources.getString(R.string.no_internet)
                            )
                        }
                    }

                    else -> {
                        // Step one validates and logs, then opens step two and submits nothing
                        // itself.
                        val errMsg = validateSchedule()
                        if (errMsg != null) {
                            context?.showLongToast(errMsg)
                            return@setOnDebouncedClickListener
                        }

                        AnalyticsEvent(
                            eventName = if (AppPreferences2.isScheduleSet) "schedule_edit_and_proceed_tap" else "schedule_proceed_tap",
                            tags = arrayOf("more_screen", AppPreferences2.resId, sourceScreen)
                        ).send()

                        // Passes the current calendar objects and the floor, so step two submits
                        // exactly the range chosen here.
                        showFragmentInActivity(
                            newInstance(
                                2, startCalendar, endCalendar, minimumStartCalendar, sourceScreen
                            ), fragmentManager = parentFragmentManager
                        )
                    }
                }
            }
            headerBinding!!.closeText.setOnDebouncedClickListener {
                // Closing is left to the parent. Without an OffCompletionListener the tap does
                // nothing.
                offCompletionListener?.onCloseRequested()
            }
            // In step two this returns to step one, which is the back stack entry below it.
            headerBinding!!.backIcon.setOnDebouncedClickListener { parentFragmentManager.popBackStack() }
            btnDelete.setOnDebouncedClickListener {
                val context = context ?: return@setOnDebouncedClickListener
                val alertDialog =
                    MaterialDialog(context, getString(R.string.delete_schedule_off), getString(R.string.delete_schedule_warning))
                alertDialog.setCancelable(false)
                alertDialog.setNegativeButton(getString(R.string.cancel))
                alertDialog.setPositiveButtonWithLambda(getString(R.string.delete), null) {
                    // Deletion sends empty start and end strings with requestHigherOffSlot set to
                    // true. It follows the same result handling as a normal submit.
                    submitSchedule("", "", requestHigherOffSlot = true)
                }

                alertDialog.show()
            }
            // Builds the step-two layout. Inside this block every check for type 1 is false, so
            // both pickers, the warning and the offline message are hidden, while the back icon
            // and the reason group are shown.
            if (scheduleOffType == 2) {
                binding?.apply {
                    dateSelectorEnd.root.visibility =
                        if (scheduleOffType == 1) View.VISIBLE else View.GONE
                    dateSelectorStart.root.visibility =
                        if (scheduleOffType == 1) View.VISIBLE else View.GONE
                    headerBinding!!.backIcon.visibility =
                        if (scheduleOffType == 2) View.VISIBLE else View.GONE
                    (headerBinding!!.titleText as SushiTextView).text =
                        if (scheduleOffType == 1) {
                            getString(R.string.schedule_off_time)
                        } else {
                            getString(R.string.reason_to_go_offline)
                        }
                    btnProceed.text =
                        if (scheduleOffType == 1) {
                            if (AppPreferences2.isScheduleSet) getString(R.string.edit_and_proceed) else getString(
                                R.string.proceed
                            )
                        } else {
                            getString(R.string.apply_schedule)
                        }
                    rgReasons.visibility =
                        if (scheduleOffType == 2) View.VISIBLE else View.GONE
                    tvWarningMessage.visibility =
                        if (scheduleOffType == 1 && AppPreferences2.isDeliveryEnabled) View.VISIBLE else View.GONE
                    offlineMessage.visibility =
                        if (scheduleOffType == 1 && AppPreferences2.isDeliveryEnabled.not() && AppPreferences2.restaurantOffTime.isNotBlank()) View.VISIBLE else View.GONE

                    updateButtons()
                    // The group is cleared before setItems, so running this setup again does not
                    // duplicate the reason rows.
                    rgReasons.removeAllViews()

                    if (scheduleOffType == 2) {
                        binding?.let {
                            if (context != null) {
                                // Reasons with a null message are dropped from the list. The index
                                // reported back is mapped to its position in offReasons.
                                it.rgReasons.setItems(offReasons.mapNotNull { offReason -> offReason.message }, false)
                                // Proceed starts grey while nothing is selected and turns blue
                                // once a reason is picked.
                                it.btnProceed.setButtonColor(
                                    if (it.rgReasons.selectedIndex == -1) AppContextHolder.mContext.resources.getColor(
                                        R.color.textColorTertiaryVariant,
                                        AppContextHolder.mContext.theme
                                    )
                                    else AppContextHolder.mContext.resources.getColor(
                                        R.color.sushi_blue_500,
                                        AppContextHolder.mContext.theme
                                    )
                                )

                                // Example: for offReasons [A, B with a null message, C], the shown
                                // items are [A, C]. Tapping index 1 maps through the non-null
                                // positions [0, 2] to 2.
                                it.rgReasons.listener = TextChangeListenerHolder { _, index ->
                                    selectedReasonIndex = offReasons.indices.filter { i -> offReasons[i].message != null }[index]
                                    it.btnProceed.setButtonColor(
                                        AppContextHolder.mContext.resources.getColor(
                                            R.color.sushi_blue_500,
                                            AppContextHolder.mContext.theme
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called after every picker change and during setup. It sets the proceed colour and then
     * unlocks the pickers in sequence from the count of set bits. The start date is always usable,
     * the start time from one bit, the end date from two and the end time from three. A button
     * shows its formatted value once the count exceeds its position; for example, one set bit
     * shows the start date and unlocks the start time.
     */
    private fun updateButtons(): BottomSheetFormBinding? = binding?.apply {
        // Guards against calls made before the fragment reaches CREATED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED).not()) return@apply
        // Grey when the end is before the start, blue otherwise. The check below can still
        // override this.
        btnProceed.setButtonColor(
            AppContextHolder.getColor(R.color.textColorTertiaryVariant)
                .takeIf { endCalendar.time.before(startCalendar.time) }
                ?: AppContextHolder.getColor(R.color.sushi_blue_500)
        )
        binding?.apply {
            dateSelectorStart.apply {
                // The ranges stop below 5, so the locked saved-schedule state disables every
                // picker while still showing its text.
                tvDate.styleButton(filledSlots.cardinality() in 0..<5)
                tvDate.text = if (filledSlots.cardinality() > 0) {
                    displayDateFormat.format(startCalendar.time)
                } else {
                    // Below the threshold, the existing text from the layout is kept.
                    tvDate.text
                }
                tvTime.styleButton(filledSlots.cardinality() in 1..<5)
                tvTime.text = if (filledSlots.cardinality() > 1) {
                    timeFormat.format(startCalendar.time)
                } else {
                    tvTime.text
                }
            }
            dateSelectorEnd.apply {
                tvDate.styleButton(filledSlots.cardinality() in 2..<5)
                tvDate.text = if (filledSlots.cardinality() > 2) {
                    displayDateFormat.format(endCalendar.time)
                } else {
                    tvDate.text
                }
                tvTime.styleButton(filledSlots.cardinality() in 3..<5)
                tvTime.text = if (filledSlots.cardinality() > 3) {
                    timeFormat.format(endCalendar.time)
                } else {
                    tvTime.text
                }
            }
            btnProceed.isEnabled = !((filledSlots.cardinality() == 0) && (filledSlots.cardinality() == 5))
        }
        // Fewer than four bits means the range is incomplete, so the button is grey whatever the
        // order check above found.
        if (filledSlots.cardinality() < 4) {
            btnProceed.setButtonColor(AppContextHolder.getColor(R.color.textColorTertiaryVariant))
        }

    }

    /**
     * Called from the type-2 proceed handler and the delete dialog, and it also receives this
     * fragment through ScheduleWarningActions. The observer is tied to viewLifecycleOwner, so this
     * needs a live view, and each call adds a new observer to the LiveData that is returned.
     * Nothing happens when there is no host callback.
     */
    internal fun submitSchedule(
        startDate: String,
        endDate: String,
        requestHigherOffSlot: Boolean,
        reason: Int = 0,
        confirmedAction: String? = null,
    ) {
        actionCallback?.requestOffSlot(reason, startDate, endDate, null, confirmedAction, requestHigherOffSlot)
            ?.observe(viewLifecycleOwner) { slotResult ->
                slotResult.onSuccess {
                    // A non-zero status code counts as a rejection. Its scheduled-off warning opens
                    // the warning screen (whose confirm sends the slot again), else its message is
                    // shown; the sheet stays open. Only status 0 refreshes the data and closes.
                    val warning = it.scheduledOffWarningResponse
                    if (it.statusCodeResponse != 0 && warning != null) {
                        // The warning screen receives the same arguments, so its confirm can send
                        // this slot again, with an empty confirmedAction.
                        val actions = ScheduleWarningActions(this, startDate, endDate, requestHigherOffSlot, reason, "")
                        showFragmentInActivity(ScheduledOffWarningFragment.newInstance(warning, actions, ScheduleLiveDataSource(this)), false, parentFragmentManager)
                    } else if (it.statusCodeResponse != 0) {
                        context?.showShortToast(it.message)
                    } else {
                        actionCallback?.refreshRestaurantData()
                        offCompletionListener?.onCloseRequested()
                    }
                }
                slotResult.onError {
                    // A failed request only shows its message, and the sheet stays open so the
                    // user can retry.
                    context?.showShortToast(it.message)
                }
            }
    }

    /**
     * Returns the first message that applies, or null when the range passes. The order is: either
     * end in the past, end before start, the one-hour isWithinHours check, start before the
     * offline floor, and the 720-hour check. Both comparisons with now use the time of the call,
     * so a start chosen at 10:00 fails if it is validated at 10:05.
     */
    private fun validateSchedule(): String? {
        if (startCalendar.time.before(Calendar.getInstance().time) || endCalendar.time.before(Calendar.getInstance().time))
            return getString(R.string.past_time_error_msg)
        else if (endCalendar.time.before(startCalendar.time))
            return getString(R.string.end_slot_greater_than_start_slot)
        else if ((startCalendar.clone() as Calendar).isWithinHours(endCalendar, 1) == false)
            return getString(R.string.minimum_time_slot_difference, 1)
        else if (startCalendar.time.before(minimumStartCalendar.time)) {
            return getString(
                R.string.restaurant_already_switched_off_warning,
                ResourceTextUtils.getOutletOrRestaurantLabel(false),
                reformatDefaultDateTime(
                    offlineDateFormat,
                    serverDateFormat.format((minimumStartCalendar.time))
                )
            )
        } else if ((
                startCalendar.clone() as Calendar).isWithinHours(
                endCalendar,
                720
            ) == true
        ) {
            // 720 hours is 30 × 24, which matches the 30 passed into this message.
            return getString(
                R.string.difference_in_start_time_and_end_time_slot,
                30
            )
        }
        return null
    }

    /**
     * Locking a picker only turns off clickability and focus in touch mode and greys its text. The
     * enabled branch installs a FocusClickListener, and the disabled branch leaves any listener
     * set earlier in place.
     */
    private fun SushiButton.styleButton(isEnabled: Boolean) {
        this.apply {
            isFocusableInTouchMode = isEnabled
            this.isClickable = isEnabled

            if (isEnabled) {
                this.setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    )
                )
                onFocusChangeListener = FocusClickListener()
            } else {
                this.setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.textColorDisabled,
                        AppContextHolder.mContext.theme
                    )
                )
            }
        }
    }

}
