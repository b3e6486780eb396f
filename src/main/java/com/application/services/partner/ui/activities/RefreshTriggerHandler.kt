/*
 * Rebuilds the activity's features whenever a refresh trigger fires, ignoring the emitted value.
 */
package com.application.services.partner.ui.activities

class RefreshTriggerHandler(
        private val activity: TabbedMainActivity
) : (Int) -> Unit {
    override operator fun invoke(it: Int) = activity.populateFeatures()
}
