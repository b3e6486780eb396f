/*
 * Holds one location metrics record as an immutable data class, where every field defaults to null
 * except the event name, which defaults to its only constant.
 */
package com.library.zomato.jumbo2.tables

class LocationMetrics {
    /**
     * Builder has no setters: a record is made with named arguments, and copy() returns a changed
     * instance while leaving the original as it was.
     */
    data class Builder(
        val eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        val osVersion: String? = null,
        val deviceName: String? = null,
        val isUserLoggedIn: Boolean? = null,
        val endpointUrl: String? = null,
        val responseCode: Int? = null,
        val failureReason: String? = null,
        val failureExceptionStacktrace: String? = null,
        val failureExceptionType: String? = null,
        val executionFlowInfo: String? = null,
        val isLocationServicesEnabled: Boolean? = null,
        val isLocationPermissionGranted: Boolean? = null,
        val longitude: Double? = null,
        val latitude: Double? = null,
        val userDefinedLongitude: Double? = null,
        val userDefinedLatitude: Double? = null,
        val deviceLongitude: Double? = null,
        val deviceLatitude: Double? = null,
        val addressId: Long? = null,
        val locationSource: String? = null,
        val placeId: Long? = null,
        val cityId: Long? = null,
        val locationAccuracy: Double? = null,
        val userDefinedLocationAccuracy: Double? = null,
        val deviceLocationAccuracy: Double? = null,
    )

    /** The location event; only its unset value is known here. */
    enum class EventName {
        /**
         * As the sole constant, this is the eventName of every Builder.
         */
        EVENT_NAME_UNSPECIFIED
    }
}
