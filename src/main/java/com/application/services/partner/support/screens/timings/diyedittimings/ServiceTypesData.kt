/*
 * Holds one service type, its display text and whether it may be copied.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

data class ServiceTypesData(
    val serviceType: String?,
    val displayText: String?,
    val isCopyEligible: Boolean?
)
