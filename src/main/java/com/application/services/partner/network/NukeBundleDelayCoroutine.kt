/*
 * Waits for the delay AppUtils2.randomInRange returns for the two bounds, then posts the bundle
 * through LiveConnectionManager.
 */
package com.application.services.partner.network

import android.os.Bundle
import com.application.services.partner.utils.AppUtils2
import kotlinx.coroutines.delay

suspend fun nukeBundleDelay(firstDelay: Long, secondDelay: Long, bundle: Bundle) {
  delay(AppUtils2.randomInRange(firstDelay, secondDelay))
  LiveConnectionManager.postDataBundle(bundle)
}
