package com.application.services.partner.support.screens.resoffline

/**
 * Confirm action of the go-online dialog: calls [ResOfflineViewModel.toggleRes].
 */
internal class ResOfflineGoOnlineHandler(
    private val fragment: ResOfflineFragment,
) : (Int) -> Unit {
    /**
     * The duration is ignored; confirming always runs the same toggle.
     */
    override fun invoke(duration: Int) {
        // 1 is the online status, as the order screens' go-online toggle sends.
        fragment.viewModel.toggleResOn(1)
    }
}
