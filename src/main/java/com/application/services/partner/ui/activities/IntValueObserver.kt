/*
 * Copies each received count into the view model's notification count; a null value throws.
 */
package com.application.services.partner.ui.activities

class IntValueObserver(
        private val activity: TabbedMainActivity
) : (Int?) -> Unit {
    override operator fun invoke(it: Int?) = activity.viewModel.notificationCount.setValue(it!!)
}
