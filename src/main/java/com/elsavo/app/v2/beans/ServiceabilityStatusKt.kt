/*
 * Maps an exact upper-case status string to a ServiceabilityStatus; null, lower-case or any other
 * text yields null.
 */
package com.elsavo.app.v2.beans

fun String?.toServiceabilityStatus(): ServiceabilityStatus? {
    return when (this) {
        "SERVICEABLE" -> ServiceabilityStatus.Serviceable
        "NOT_SERVICEABLE" -> ServiceabilityStatus.NotServiceable
        "SEMI_SERVICEABLE" -> ServiceabilityStatus.SemiServiceable
        else -> null
    }
}
