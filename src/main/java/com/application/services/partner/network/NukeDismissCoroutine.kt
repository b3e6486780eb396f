/*
 * After suspending for the delay AppUtils2.randomInRange returns for the two bounds, starts
 * ConfigManager's retrying launch in the scope the caller passes, not in this coroutine.
 */
package com.application.services.partner.network

import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun nukeDismiss(scope: CoroutineScope, firstDelay: Long, secondDelay: Long) {
  delay(AppUtils2.randomInRange(firstDelay, secondDelay))
  ConfigManager.launchWithRetry(scope)
}
