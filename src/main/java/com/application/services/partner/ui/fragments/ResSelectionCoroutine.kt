/*
 * Runs as a coroutine block to switch to a chosen restaurant. It resets configs and the database,
 * fetches secondary config and hides the message text. It then routes through the card's click
 * action or its deeplink and sends a select_res analytics event.
 */
package com.application.services.partner.ui.fragments

import androidx.core.view.isGone
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.CoroutineScope

class ResSelectionCoroutine(
    val fragment: ResSelectorFragment,
    val restaurantData: RestaurantCardRVData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.activity?.let {
            // The reset runs only while the fragment is attached to an activity.
            SettingsManager.resetConfigsAndDB(it, false)
        }
        ConfigManager.fetchAndSaveSecondaryConfig()
        fragment.binding?.messageText?.isGone = true
        restaurantData.run {
            // The click action takes priority. The deeplink is used only when there is no click
            // action, and only if the activity handles deep links.
            clickAction?.let {
                fragment.switchOutletHelper.value.handleClick(it)
            } ?: deeplink?.let {
                (fragment.activity as? DeepLinkHandler)?.handleDeepLink(ListUtils2.parseUriSafe(it), null)
            }
        }

        // The event carries the current resId and the selected restaurant's id.
        AnalyticsEvent(
            "select_res",
            arrayOf("switch_outlet", AppPreferences2.resId, restaurantData.id)
        ).send()
    }
}
