package com.application.services.partner.utils

import android.content.Intent
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.snippet.model.clickaction.FetchConfigAndRedirectActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fetch step of fetchConfigAndRedirect: loads the outlet named by the action (res_id), saves it
 * as the current outlet, then opens the action's deeplink. A failed fetch opens nothing. On the home,
 * whose tabs belong to the outlet before, the home starts again for the switched outlet, with the
 * deeplink as its link and the switch's message (if_outlet_switched, switched_outlet_name).
 */
suspend fun ClickActionHandler.FetchRedirectCoroutine(
    refreshPageData: FetchConfigAndRedirectActionData,
    params: ArrayList<String?>
) {
    val restaurant = ConfigManager.configsRepo.fetchResDetails(refreshPageData.resId).getOrNull() ?: return
    ConfigManager.saveRestaurantConfig(restaurant)
    withContext(Dispatchers.Main) {
        val home = host as? TabbedMainActivity
        if (home != null) {
            home.startActivity(
                Intent(home, TabbedMainActivity::class.java)
                    .setData(refreshPageData.deeplinkAction?.url?.parseUriSafe())
                    .putExtra("if_outlet_switched", true)
                    .putExtra("switched_outlet_name", restaurant.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            params.add(refreshPageData.deeplinkAction?.url)
            return@withContext
        }
        openDeeplink(refreshPageData.deeplinkAction, params)
    }
}
