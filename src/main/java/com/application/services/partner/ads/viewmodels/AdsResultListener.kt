/*
 * Callback reporting an outcome flag and an optional message, both nullable.
 */
package com.application.services.partner.ads.viewmodels

fun interface AdsResultListener {
    fun onResult(
        isSuccess: Boolean?,
        message: String?
    )
}
