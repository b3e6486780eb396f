package com.library.zomato.jumbo2.tables

/**
 * Holds only the nested Builder. Each Builder records the fields of one rider ping. The data is
 * all in its constructor properties, so two instances are equal exactly when every field matches.
 */
class RiderPingTracking{

    /**
     * Every field is nullable and defaults to null, so a Builder can be created with any subset of
     * values. Callers must expect null for anything they did not supply.
     */
    class Builder(
        val pingId: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val pingStatus: String? = null,
        val rejectionReason: String? = null,
        val entityId: String? = null,
        val entityType: String? = null,
        val service: String? = null,
        val appType: String? = null,
        val appVersion: String? = null,
        val osVersion: String? = null,
        val deviceName: String? = null,
        val networkType: String? = null,
        val networkOperator: String? = null) {

        /**
         * Compares all fourteen fields. If a field is added or removed here, hashCode must change
         * with it, or equal builders could hash differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            // Kotlin's != on nullable values treats two nulls as equal, so two builders with the
            // same fields left unset compare equal.
            if (pingId != other.pingId) return false
            // Compared as objects so that equality follows Double.equals
            if (latitude as Any? != other.latitude) return false
            if (longitude as Any? != other.longitude) return false
            if (pingStatus != other.pingStatus) return false
            if (rejectionReason != other.rejectionReason) return false
            if (entityId != other.entityId) return false
            if (entityType != other.entityType) return false
            if (service != other.service) return false
            if (appType != other.appType) return false
            if (appVersion != other.appVersion) return false
            if (osVersion != other.osVersion) return false
            if (deviceName != other.deviceName) return false
            if (networkType != other.networkType) return false
            if (networkOperator != other.networkOperator) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier fold over the same fields, in the same order, that equals
         * compares. On a null receiver, Kotlin's hashCode() returns 0, so unset fields never
         * throw.
         */
        override fun hashCode(): Int {
            var result = pingId.hashCode()
            // Boxed Double hashing matches Double.equals. Two NaN values therefore hash and
            // compare alike, while 0.0 and -0.0 stay distinct.
            result = 31 * result + latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            result = 31 * result + pingStatus.hashCode()
            result = 31 * result + rejectionReason.hashCode()
            result = 31 * result + entityId.hashCode()
            result = 31 * result + entityType.hashCode()
            result = 31 * result + service.hashCode()
            result = 31 * result + appType.hashCode()
            result = 31 * result + appVersion.hashCode()
            result = 31 * result + osVersion.hashCode()
            result = 31 * result + deviceName.hashCode()
            result = 31 * result + networkType.hashCode()
            result = 31 * result + networkOperator.hashCode()
            return result
        }

        /**
         * Prints every field, including nulls printed as "null". Location and device details
         * appear in plain text wherever this string is logged.
         */
        override fun toString(): String {
            return "Builder(" +
                    "pingId=" + pingId +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", pingStatus=" + pingStatus +
                    ", rejectionReason=" + rejectionReason +
                    ", entityId=" + entityId +
                    ", entityType=" + entityType +
                    ", service=" + service +
                    ", appType=" + appType +
                    ", appVersion=" + appVersion +
                    ", OSVersion=" + osVersion +
                    ", deviceName=" + deviceName +
                    ", networkType=" + networkType +
                    ", networkOperator=" + networkOperator +
                    ")"
        }
    }
}
