/*
 * Suspends for the delay AppUtils2.randomInRange gives for both bounds; if cancelled meanwhile,
 * the bundle is never posted.
 */
package com.application.services.partner.network

import android.os.Bundle
import com.application.services.partner.utils.AppUtils2
import kotlinx.coroutines.delay

suspend fun nukeBundleDispatch(firstDelay: Long, secondDelay: Long, bundle: Bundle) {
  delay(AppUtils2.randomInRange(firstDelay, secondDelay))
  LiveConnectionManager.postDataBundle(bundle)
}
