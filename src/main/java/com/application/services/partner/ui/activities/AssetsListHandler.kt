/*
 * Forwards each received asset list to the view model as aerobars tagged with the "assets" source.
 */
package com.application.services.partner.ui.activities

class AssetsListHandler(
        private val activity: TabbedMainActivity
) : (List<Any?>) -> Unit {
    override operator fun invoke(it: List<Any?>) {
        activity.viewModel.setAerobars(it, "assets")
    }
}
