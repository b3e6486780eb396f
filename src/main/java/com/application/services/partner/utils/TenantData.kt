package com.application.services.partner.utils

import com.application.services.partner.data.model.Restaurant

/**
 * The tenant (outlet) the signed-in user works for, with its restaurant details.
 */
data class TenantData(
    val restaurantDetails: Restaurant?
)
