package com.application.services.partner.support.screens.resoffline

/**
 * Primary action of the dialog shown by [ResOfflineDialogHandler]:
 * reloads the offline data of [ResOfflineViewModel].
 */
internal class ResOfflineRefreshHandler(
    private val fragment: ResOfflineFragment
) : (String?, String?) -> Unit {
    /**
     * Both arguments are ignored; any dialog action just re-runs the check.
     */
    override fun invoke(url: String?, title: String?) {
        fragment.viewModel.fetchData()
    }
}
