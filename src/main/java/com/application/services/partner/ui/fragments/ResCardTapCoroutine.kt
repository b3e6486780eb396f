package com.application.services.partner.ui.fragments

import com.application.services.partner.utils.ConfigManager

/**
 * Body of the coroutine started when a restaurant card is tapped.
 */
internal suspend fun runResCardTap() {
    // Only fetches the user profile; the tap itself does nothing else here.
    ConfigManager.fetchUserProfile()
}
