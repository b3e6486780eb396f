package com.application.services.partner.support.screens.resoffline

/**
 * Primary action of the dialog shown by [ResOfflineDialogHandler]:
 * re-runs the online check in [ResOfflineViewModel].
 */
internal class ResOfflineRefreshHandler(
    private val fragment: ResOfflineFragment
) : (String, String) -> Unit {
    /**
     * Both arguments are ignored; any dialog action just re-runs the check.
     */
    override fun invoke(url: String, title: String) {
        fragment.viewModel.checkResOnline()
    }
}
