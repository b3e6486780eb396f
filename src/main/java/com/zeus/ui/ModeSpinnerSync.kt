/*
 * Selects the spinner row at the mode's ordinal, which matches the StreamMode order the spinner
 * lists.
 */
package com.zeus.ui

import com.zeus.data.StreamMode

class ModeSpinnerSync(private val activity: ZeusActivity) : (StreamMode) -> Unit {

    override fun invoke(mode: StreamMode) {
        activity.modeSpinner.setSelection(mode.ordinal)
    }
}
