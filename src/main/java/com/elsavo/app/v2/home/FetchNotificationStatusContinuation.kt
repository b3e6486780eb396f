/*
 * Awaits the view model's notification status fetch and returns its result untyped.
 */
package com.elsavo.app.v2.home

suspend fun FetchNotificationStatusContinuation(receiver: HPHomeVM): Any {
    val response = receiver.fetchNotificationStatus()
    return response
}
