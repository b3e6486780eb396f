/*
 * State that holds only the optional tab list, null by default.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.data.model.GenericTabData

data class GrowthCentreTabState(
    val tabs: List<GenericTabData>? = null
)
