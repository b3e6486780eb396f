/*
 * A dialog around a TimePicker whose minute spinner shows only multiples of minuteInterval. The
 * spinner then holds an index rather than a minute, and minuteStep converts between the two: the
 * initial minute is rounded to the nearest step and divided, and the confirm click multiplies the
 * index back. The result goes to listener.onTimeSet, then the dialog dismisses itself. All setup
 * runs in onCreate, so it happens when the dialog is first shown.
 */
package com.application.services.uikit.customviews

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.DrmProviderAndMiscHelpers
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.partner.databinding.HeaderBinding
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton

class MinuteStepTimePickerDialog(

    context: Context,
    val listener: TimePickerDialog.OnTimeSetListener,
    val initialHour: Int,
    val initialMinute: Int,
    val is24HourView: Boolean,
    val minuteInterval: Int = 1  // e.g., 15 for quarter-hour
) : Dialog(context) {

    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    var binding: HeaderBinding? = null

    /**
     * Stays 1 unless the spinner remap succeeds, so index and minute then coincide and the maths
     * below still holds.
     */
    private var minuteStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated with no parent, so the width comes from the window.setLayout call below.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_z_time_picker_dialog, null, false)
        // A missing button or picker throws at once instead of building a dialog without them.
        val positiveButton = l0.N(R.id.btn_positive, layout) as SushiButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(R.id.btn_positive)
            )
        val pickerView = l0.N(R.id.time_picker, layout) as TimePicker?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(R.id.time_picker)
            )
        val rootLayout = layout as LinearLayout
        val headerBinding = HeaderBinding(rootLayout, positiveButton, pickerView, 1)
        setContentView(rootLayout)
        binding = headerBinding
        window?.let {
            DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it)
        }

        // 80% of the screen width; a 1080 px screen gives an 864 px dialog.
        val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        val timePicker = binding?.titleView as? TimePicker
        timePicker?.let { picker ->
            try {
                // The platform minute spinner is found through its system id; if it is missing or
                // any step throws, the spinner keeps plain minutes and the index mapping below
                // is not applied.
                val minuteSpinnerId = Resources.getSystem()
                    .getIdentifier("minute", "id", "android")
                val minutePicker = picker.findViewById<NumberPicker>(minuteSpinnerId)
                if (minutePicker != null) {
                    minutePicker.minValue = 0
                    // With interval 15, the range is 0..3, labelled 00, 15, 30 and 45. An interval
                    // of 0 throws here, the catch swallows it, and the spinner keeps plain
                    // minutes.
                    minutePicker.maxValue = (60 / minuteInterval) - 1
                    val displayedValues = ArrayList<String>()
                    for (i in 0 until 60 step minuteInterval) {
                        displayedValues.add(String.format("%02d", i))
                    }
                    minutePicker.displayedValues = displayedValues.toTypedArray()
                    minuteStep = minuteInterval
                }
            } catch (_: Exception) {
            }

            picker.setIs24HourView(is24HourView)
            val rawMinute = initialMinute
            // Rounds to the nearest step. With step 15: minute 38 has remainder 8 > 7, so it
            // becomes 45 (index 3). Minute 52 has remainder 7, not above 7, so it becomes 45.
            // Minute 53 becomes 60.
            val remainder = rawMinute % minuteStep
            val roundedMinute =
                if (remainder > minuteStep / 2) rawMinute - remainder + minuteStep else rawMinute - remainder
            // A round-up to 60 moves to the next hour and index 0;
            // hour 23 wraps to 0.
            picker.setCurrentHour(if (roundedMinute == 60) (initialHour + 1) % 24 else initialHour)
            picker.setCurrentMinute((roundedMinute % 60) / minuteStep)
        }

        // The confirm action is attached to the binding's seeAllView.
        binding?.seeAllView?.setDebouncedClick {
            (binding?.titleView as? TimePicker)?.let {
                val hour = it.currentHour
                // Converts the index back to minutes; index 2 at step 15 gives 30.
                val minute = it.currentMinute * minuteStep
                listener.onTimeSet(it, hour, minute)
                dismiss()
            }
        }
    }
}
