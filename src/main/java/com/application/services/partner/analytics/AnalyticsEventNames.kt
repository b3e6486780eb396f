package com.application.services.partner.analytics

/**
 * Names of the app's analytics events that the screens log by constant.
 */
object AnalyticsEventNames {
    const val SELECT_CUISINE_API_FAILED = "SELECT_CUISINE_API_FAILED"
    const val AUTONATION_SUCCESS = "AUTONATION_SUCCESS"
    const val GET_CUISINES_API_FAILED = "GET_CUISINES_API_FAILED"
}
