/*
 * Shows a bottom sheet that collects a turn-on time and, for toggle type 2, a reason for going
 * offline, then reports the choice to a Callback2 host. newInstance packs the toggle type, item
 * position and source into arguments, and onViewCreated reads them back, builds the reason buttons
 * and wires the pickers and buttons. The number of set bits in selectionSet stands for the current
 * step: each submit either advances it through updateViewVisibility or, once two bits are set,
 * validates selectedDate and calls onStatusToggled. The listener is bound in onAttach and cleared
 * in onDetach, so callbacks only reach a host while the sheet is attached.
 */
package com.application.services.partner.ui.fragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.OffReason
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.partner.databinding.OtpRadioBinding
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showLongToast
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class ResStatusToggleBottomSheet : BaseBottomSheetFragment() {

    companion object {

        /**
         * Builds the sheet with item position fixed at 0 and source "more_screen"; onViewCreated
         * falls back to these same values if the arguments are missing.
         */
        fun newInstance(toggleType: Int): ResStatusToggleBottomSheet {
            val fragment = ResStatusToggleBottomSheet()
            val args = Bundle()
            args.putInt("type_toggle_switch", toggleType)
            args.putInt("itemPos", 0)
            args.putString("source", "more_screen")
            fragment.arguments = args
            return fragment
        }
    }

    var itemPosition: Int = 0
    var toggleType = 0
    var binding: OtpRadioBinding? = null
    var headerBinding: BottomSheetBinding? = null

    // selectedDate holds the selected date and time.
    lateinit var selectedDate: Date
    /**
     * Default-locale pattern giving an abbreviated month name, a two-digit day and the year.
     */
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    /**
     * Default-locale pattern for a 12-hour clock with an AM/PM marker.
     */
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    var listener: Callback2? = null

    // --- Offline reasons from settings ---
    val offReasons: List<OffReason> = run {
        val json = PartnerSettings.getString("ad_off_reason", "")
        if (json.isNotBlank()) {
            AppUtils2.gson.fromJson(json, Array<OffReason>::class.java).toList()
        } else {
            emptyList()
        }
    }
    /**
     * Passed unchanged as the value argument of onStatusToggled.
     */
    var extraValue = 0
    /**
     * Index into offReasons, or -1 when no reason is chosen; at -1, submit sends reason id 0 and
     * an empty reason to analytics.
     */
    var selectedReasonIndex: Int = -1

    // --- UI logic state ---
    val timeGapMinutes = 30

    // --- UI state management ---
    val selectionSet = BitSet(2) // Manages visibility of different views
    val singleSelectionCount = 1
    val requiredSelectionCount = 2

    /** singleSelectionCount under the name the "turn on myself" listener reads. */
    val SINGLE_SELECTION_COUNT: Int get() = singleSelectionCount

    // Days ahead of today the chosen quick option lands on (1 for tomorrow's slot).
    var dayOffset = 0

    // The chosen option's position, reset to 0 when the outlet is to be turned on by hand.
    var selectedPosition = 0
    var source: String = "more_screen"

    /**
     * Sheet peeks at 90% of screen height, e.g. a 2000 px tall screen gives 1800.
     */
    override fun getPeekHeight(view: View): Int {
        val parentHeight = AppContextHolder.context.resources.displayMetrics.heightPixels
        return (parentHeight * 0.9f).roundToInt()
    }

    /**
     * Returns an error text or null: a time before now gives the past-time message, and a time
     * less than timeGapMinutes ahead gives the gap message. With the clock at 10:00, 10:20 fails
     * the gap check and 10:45 passes. It touches selectedDate first, so calling it before any date
     * is set throws.
     */
    fun validateSelectedTime(date: Date): String? {
        // Fails if no date has been selected yet
        selectedDate.toString()
        if (date.before(Calendar.getInstance().time)) {
            return getString(R.string.past_time_error_msg)
        } else if (date.before(Calendar.getInstance().apply { add(Calendar.MINUTE, timeGapMinutes) }.time)) {
            return getString(R.string.time_gap_more_than_half_hour)
        }
        return null // Return null if no validation errors
    }

    /**
     * Draws the views for the current step and then sets the bit at index cardinality, so the step
     * advances by one. For example, the back icon clears the set, the options are drawn for step
     * 0, bit 0 is set, and the next submit moves to the reason step.
     */
    fun updateViewVisibility() {
        val binding = binding!!
        val header = headerBinding!!

        // Header
        header.backIcon.isVisible = selectionSet.cardinality() == singleSelectionCount
        (binding.otpHolder as DateTimePickerBinding).root.isVisible = selectionSet.cardinality() == 0 && (binding.radioGroup as RadioGroup).checkedRadioButtonId == R.id.rb4
        binding.secondRadioGroup.isVisible = selectionSet.cardinality() == singleSelectionCount
        binding.optionsContainer.isVisible = selectionSet.cardinality() == 0

        // Submit is enabled only once the radio group for the current step has a checked button
        // (-1 means none).
        binding.submitButton.isEnabled =
            if (selectionSet.cardinality() == 0)
                (binding.radioGroup as RadioGroup).checkedRadioButtonId != -1
            else (binding.secondRadioGroup as RadioGroup).checkedRadioButtonId != -1

        binding.submitButton.text = if (selectionSet.cardinality() == 0)
            getString(R.string.proceed)
        else
            getString(R.string.confirm)

        header.tvTitle.text = if (selectionSet.cardinality() == singleSelectionCount)
            getString(R.string.reason_to_go_offline)
        else getString(R.string.go_offline)

        selectionSet.set(selectionSet.cardinality())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence as the callback; otherwise the host context is used,
        // and the cast throws if the chosen one does not implement Callback2.
        listener = if (parentFragment != null) {
            parentFragment as Callback2
        } else {
            context as Callback2
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSheetDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = OtpRadioBinding.inflate(inflater, container, false)
        // Both bindings wrap the same inflated root, so the header views come from the same layout
        // as the body.
        headerBinding = BottomSheetBinding.bind(binding.root)
        this.binding = binding
        return this.binding!!.root
    }

    /**
     * Bindings are dropped with the view, so any later access through binding!! or headerBinding!!
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.headerBinding = null
        this.binding = null
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        this.toggleType = arguments?.getInt("type_toggle_switch") ?: 0
        this.itemPosition = arguments?.getInt("itemPos") ?: 0
        this.source = arguments?.getString("source") ?: "more_screen"

        // Hide the reasons group until the second step.
        binding!!.secondRadioGroup.visibility = View.GONE

        // Initially, both steps are marked as set.
        selectionSet.set(0, requiredSelectionCount)

        // Set initial texts of the sheet.
        binding!!.descriptionText.text = AppContextHolder.context.resources.getString(
            R.string.res_turned_off_msg,
            ResourceTextUtils.getOutletOrRestaurantLabel(true)
        )
        headerBinding!!.tvTitle.text = getString(R.string.auto_turn_on_after)

        when (toggleType) {
            2 -> {
                headerBinding!!.tvTitle.text = getString(R.string.auto_turn_on_after)
                binding!!.submitButton.text = getString(R.string.confirm)
                // Each reason button's id is its index in offReasons, so a checked id can be used
                // directly as an index into the list.
                offReasons.indices.forEach {
                    context?.let { context ->

                        val rb = SushiRadioButton(context)
                        rb.id = it
                        rb.text = offReasons[it].message
                        val params = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                        val marginSize = AppContextHolder.context.resources.getDimensionPixelSize(
                            R.dimen.sushi_spacing_base
                        )

                        params.setMargins(
                            params.leftMargin, marginSize,
                            params.rightMargin, params.bottomMargin
                        )

                        // Padding inside the radio button itself
                        rb.setPadding(marginSize, marginSize, marginSize, marginSize)

                        rb.layoutParams = params


                        // The buttons are added only while the fragment has a context; without
                        // one, that reason gets no button.
                        binding!!.secondRadioGroup.addView(rb)
                    }
                }
                (binding!!.secondRadioGroup as RadioGroup).setOnCheckedChangeListener(
                    ResStatusRadioChangeListener(
                        this
                    )
                )
            }

            1 -> {
                // Toggle type 1 swaps the title and hides the description, and adds no reason
                // buttons.
                headerBinding!!.tvTitle.text = getString(R.string.switch_on_self_delivery)
                binding!!.descriptionText.visibility = View.GONE
            }

            else -> {}
        }


        (binding!!.radioGroup as RadioGroup).setOnCheckedChangeListener(
            ResStatusCheckListener(
                this
            )
        )
        (binding!!.cancelButton as SushiRadioButton).setOnCheckedChangeListener(
            SwitchCheckedChangeListener(
                this,
                0
            )
        )



        // Today's date is captured once when the view is created, and it seeds every date picker
        // opened later.
        val (day, month, year) = run {
            val cal = Calendar.getInstance()
            Triple(
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.YEAR)
            )
        }

        (binding!!.otpHolder as DateTimePickerBinding).dateButton.setOnDebouncedClickListener {
            val dateSetHandler = DateSetHandler(this@ResStatusToggleBottomSheet, 0)
            val datePickerDialog = DatePickerDialog(
                requireContext(), R.style.MxDialog, dateSetHandler, year, month, day
            )
            // The minimum date is the current moment, so days before today cannot be picked.
            datePickerDialog.datePicker.minDate = Calendar.getInstance().getTime().time
            // Dialogs are shown only while the fragment is resumed.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                datePickerDialog.show()
            }
        }


        (binding!!.otpHolder as DateTimePickerBinding).timeButton.setOnDebouncedClickListener {
            // The picker opens at the current hour and minute in 12-hour mode (false means not a
            // 24-hour view).
            val timePickerDialog = TimePickerDialog(
                this.context,
                ResStatusTimePickerListener(this@ResStatusToggleBottomSheet, it),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE),
                false
            )
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                timePickerDialog.show()
            }
        }



        headerBinding!!.closeText.setOnDebouncedClickListener {
            // Dismissing is skipped once the fragment manager has saved its state, because a
            // commit then would throw. The listener is told either way.
            if (fragmentManager?.isStateSaved == false) {
                dismiss()
            }
            listener?.onSheetDismissed()
        }


        // Onclick listener for the back icon.
        headerBinding!!.backIcon.setOnDebouncedClickListener {
            // Clearing every bit returns the sheet to the time-option step before it is redrawn.
            selectionSet.clear()
            updateViewVisibility()
        }

        // Onclick listener for the submit button.
        binding!!.submitButton.setOnDebouncedClickListener {
            // For any type other than 2, both bits are forced on, so submit always goes straight
            // to validation and the callback.
            if (toggleType != 2)
                selectionSet.set(0, requiredSelectionCount)
            if (selectionSet.cardinality() == requiredSelectionCount) {
                val error = validateSelectedTime(selectedDate)
                if (error != null) {
                    // Show error and do nothing else.
                    this.context?.let { context ->
                        showLongToast(context, error)
                    }

                } else {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        dismiss()
                    }
                    // Reports the item position, the toggle type as status, the reason's id (or
                    // 0), extraValue, the formatted selectedDate, an empty note and a null extra.
                    listener?.onStatusToggled(
                        itemPosition,
                        toggleType,
                        if (selectedReasonIndex >= 0) offReasons[selectedReasonIndex].id else 0,
                        extraValue, AppUtils2.createDateTimeFormat().format(
                            selectedDate,
                        ),
                        "",
                        null
                    )

                    // Only toggle type 2 sends the go_offline_tap event, with the source, the
                    // resource id, the chosen option's label and the reason message.
                    if (toggleType == 2) {
                        // Maps the checked time option to its display string for analytics; an
                        // unmatched id gives an empty label.
                        val time = when ((binding!!.radioGroup as RadioGroup).checkedRadioButtonId) {
                            R.id.rb1 -> {
                                getString(R.string.after_2_hours)
                            }

                            R.id.rb2 -> {
                                getString(R.string.after_4_hours)
                            }

                            R.id.rb3 -> {
                                getString(R.string.tomorrow_1_slot)
                            }

                            R.id.rb4 -> {
                                getString(R.string.specific_date_and_time)
                            }

                            R.id.rb5 -> {
                                getString(R.string.i_will_turn_res_on_myself)
                            }

                            else -> {
                                ""
                            }
                        }


                        val reason =
                            if (selectedReasonIndex >= 0) {
                                offReasons[selectedReasonIndex].message
                            } else {
                                ""
                            }

                        AnalyticsEvent(
                            "go_offline_tap", arrayOf(
                                source, PartnerSettings.getResId(),
                                time, reason
                            )
                        ).send()

                    }
                }
            } else {
                // Before the final step, the time is still validated. Only a valid time advances
                // the step through updateViewVisibility.
                val error = validateSelectedTime(selectedDate)
                if (error != null) {
                    // Show error and do nothing else.
                    this.context?.let { context ->
                        showLongToast(context, error)
                    }

                } else {
                    updateViewVisibility()
                }
            }
        }
    }


    // Function to update the text of the "Confirm" button.
    fun updateConfirmButtonText() {
        // Shows "proceed" only for type 2 while exactly one bit is set; otherwise it shows
        // "confirm".
        binding!!.submitButton.text =
            if (toggleType == 2 && selectionSet.cardinality() == singleSelectionCount)
                getString(R.string.proceed)
            else getString(R.string.confirm)
    }


    /**
     * Implemented by the parent fragment or the host context. onSheetDismissed fires on cancel and
     * on the close text, and onStatusToggled fires after a valid final submit.
     */
    interface Callback2 {
        // Retrieves the current status of the toggle.
        fun getToggleStatus(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>?

        // Callback for when the sheet is dismissed.
        fun onSheetDismissed()


        /**
         * reasonId is an offReasons id or 0, and dateTime is selectedDate formatted by
         * AppUtils2.createDateTimeFormat.
         */
        fun onStatusToggled(
            itemPosition: Int,
            resStatus: Int,
            reasonId: Int,
            value: Int,
            dateTime: String?,
            note: String?,
            extra: String?
        )
    }
}
