/*
 * Three singleton serviceability states, built from server strings by the extension function
 * toServiceabilityStatus.
 */
package com.elsavo.app.v2.beans

sealed class ServiceabilityStatus {
    object SemiServiceable : ServiceabilityStatus()
    object Serviceable : ServiceabilityStatus()
    object NotServiceable : ServiceabilityStatus()
}
