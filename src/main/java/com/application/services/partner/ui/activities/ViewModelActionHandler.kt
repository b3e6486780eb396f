/*
 * Passes an asset impression, given by id, type and source, to the activity's view model for
 * acknowledgement.
 */
package com.application.services.partner.ui.activities

class ViewModelActionHandler(
        private val activity: TabbedMainActivity
) : (Int, String, String) -> Unit {
    override operator fun invoke(id: Int, type: String, source: String) {
        activity.viewModel.acknowledgeAssetImpression(id, type, source)
    }
}
