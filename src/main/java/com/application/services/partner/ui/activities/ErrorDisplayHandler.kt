package com.application.services.partner.ui.activities

import com.application.services.partner.data.ErrorDisplayData

class ErrorDisplayHandler(
        private val activity: TabbedMainActivity
) : (ErrorDisplayData?) -> Unit {
    override operator fun invoke(data: ErrorDisplayData?) {
        // A null value is dropped, so clearing the value never hides or shows anything.
        if (data != null) {
            // shown on the activity's handler so it runs after pending UI work
            activity.mainHandler.post { activity.showErrorDisplay(data) }
        }
    }
}
