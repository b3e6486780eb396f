/*
 * Turns a mode spinner selection into a ModeChangeEvent: the selected label is matched against the
 * StreamMode labels, and the mode found is handed to the activity's uiEvents through
 * SharedKitHelpers.setLiveDataValue.
 */
package com.zeus.ui

import android.view.View
import android.widget.AdapterView
import com.zeus.data.StreamMode
import kotlin.jvm.internal.SharedKitHelpers

class ModeSpinnerListener(private val activity: ZeusActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedMode = activity.modeSpinner.getItemAtPosition(position)
        // first throws NoSuchElementException if no label matches; if labels repeat, the first
        // mode wins.
        val mode = StreamMode.values().first { it.label == selectedMode }
        SharedKitHelpers.setLiveDataValue(activity.uiEvents, ScreenEvent.ModeChangeEvent(mode))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
