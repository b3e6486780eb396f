/*
 * Holds only an optional tab list, which is null by default.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.data.model.GenericTabData

data class LeadListTabState(
    val tabs: List<GenericTabData>? = null
)
