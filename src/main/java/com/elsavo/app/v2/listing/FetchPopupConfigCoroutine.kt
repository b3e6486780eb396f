package com.elsavo.app.v2.listing

import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.network.HPResponse
import kotlinx.coroutines.delay

class FetchPopupConfigCoroutine(
    private val viewModel: HPListingVM<HPListingRepository, HPListingInteractor>) {

    // This suspending function fetches popup configuration data from a repository.
    // It is annotated with `suspend` because it performs a potentially long-running operation that should not block the main thread.

    suspend fun execute() {
        // Waits one second before the popup request so it does not fire the moment the listing
        // opens.
        delay(1000L)
        val response = viewModel.repository.fetchPopupConfig(
            pageType = "CATALOGUE"
        ) as HPResponse<PopupPOJO>

        val config = response.data?.response
        if (config != null) {
            // A config that yields no action posts nothing, so observers see no change.
            val action = PopupActionHandler.createPopupAction(config); if (action != null) viewModel.popupAction.setValue(action)
        }
    }
}
