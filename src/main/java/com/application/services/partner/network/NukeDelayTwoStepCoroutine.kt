/*
 * Suspends for the delay AppUtils2.randomInRange returns for the two bounds, then has
 * ConfigManager fetch and save the secondary config.
 */
package com.application.services.partner.network

import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import kotlinx.coroutines.delay

suspend fun nukeDelayTwoStep(firstDelay: Long, secondDelay: Long) {
  delay(AppUtils2.randomInRange(firstDelay, secondDelay))
  ConfigManager.fetchAndSaveSecondaryConfig()
}
