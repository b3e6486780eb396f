/*
 * Suspends until the view model's notification status sync finishes.
 */
package com.elsavo.app.v2.home

suspend fun HPHomeVM.refreshNotificationStatusCoroutine() {
    syncNotificationStatus()
}
