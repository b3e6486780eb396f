/*
 * Selects the spinner entry at the given tag's ordinal position.
 */
package com.zeus.ui

import com.zeus.data.EventTag

class TagSelectionListener(private val activity: ZeusActivity): (EventTag)-> kotlin.Unit {
    override fun invoke(tag: EventTag) {
        activity.tagSpinner.setSelection(tag.ordinal)
    }
}
