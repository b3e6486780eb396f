package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.clickaction.FetchConfigAndRedirectActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fetch step of fetchConfigAndRedirect: loads the outlet named by the action (res_id), saves it
 * as the current outlet, then opens the action's deeplink. A failed fetch opens nothing.
 */
suspend fun ClickActionHandler.FetchRedirectCoroutine(
    refreshPageData: FetchConfigAndRedirectActionData,
    params: ArrayList<String?>
) {
    val restaurant = ConfigManager.configsRepo.fetchResDetails(refreshPageData.resId).getOrNull() ?: return
    ConfigManager.saveRestaurantConfig(restaurant)
    withContext(Dispatchers.Main) {
        openDeeplink(refreshPageData.deeplinkAction, params)
    }
}
