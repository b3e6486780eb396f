/*
 * Sends the search field's whole text to the activity's uiEvents as a SearchEvent after every
 * edit; the other two callbacks do nothing.
 */
package com.zeus.ui

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.SharedKitHelpers

class SearchTextWatcher(
    private val activity: ZeusActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        SharedKitHelpers.setLiveDataValue(activity.uiEvents, ScreenEvent.SearchEvent(s.toString()))
    }
}
