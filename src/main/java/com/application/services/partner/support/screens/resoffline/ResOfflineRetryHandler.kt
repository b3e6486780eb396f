package com.application.services.partner.support.screens.resoffline

/**
 * Retries loading the Res Offline data.
 */
internal class ResOfflineRetryHandler(
    private val fragment: ResOfflineFragment
) : (Int) -> Unit {

    /**
     * The argument is ignored; every retry refetches the whole screen.
     */
    override fun invoke(param: Int) {
        fragment.viewModel.fetchData()
    }

}
