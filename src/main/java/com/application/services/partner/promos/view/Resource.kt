package com.application.services.partner.promos.view

/**
 * The state of a promo action (a status change sent after the OTP step) as the detail page shows
 * it: sent and waiting, answered by the server with [Success.data], or failed with [Error.message].
 */
sealed class Resource<out T> {

    object Progress : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val message: String?) : Resource<Nothing>()
}
