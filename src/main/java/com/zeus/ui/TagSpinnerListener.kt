/*
 * Turns a tag spinner selection into a TagSelectEvent: the selected label is matched against the
 * EventTag labels, and the tag found is handed to the activity's uiEvents through
 * SharedKitHelpers.setLiveDataValue.
 */
package com.zeus.ui

import android.view.View
import android.widget.AdapterView
import com.zeus.data.EventTag
import kotlin.jvm.internal.SharedKitHelpers

class TagSpinnerListener(private val activity: ZeusActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedTag = activity.tagSpinner.getItemAtPosition(position)
        // first throws NoSuchElementException if no label matches; if labels repeat, the first tag
        // wins.
        val tag = EventTag.values().first { it.label == selectedTag }
        SharedKitHelpers.setLiveDataValue(activity.uiEvents, ScreenEvent.TagSelectEvent(tag))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
