/*
 * Awaits the view model's wallet information fetch and returns its result untyped.
 */
package com.elsavo.app.v2.home

suspend fun FetchWalletInformationContinuation(receiver: HPHomeVM): Any {
    val response = receiver.fetchWalletInformation()
    return response
}
