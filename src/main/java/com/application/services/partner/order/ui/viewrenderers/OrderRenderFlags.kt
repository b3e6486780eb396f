package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.utils.AppPreferences2

/**
 * What an order card's item rows may open (MY READING of the names): the catalogue details of an
 * item ([catalogueDetailsEnabled]) or its item details ([itemDetailsEnabled]); both follow the
 * outlet's "is_item_details_enabled" setting (the only one the app stores for item details).
 */
data class OrderRenderFlags(
    val catalogueDetailsEnabled: Boolean,
    val itemDetailsEnabled: Boolean
)

/** The order card's render flags, as the item row taps read them. */
val OrderItem.renderFlags: OrderRenderFlags
    get() {
        val enabled = AppPreferences2.getBoolean("is_item_details_enabled", false)
        return OrderRenderFlags(catalogueDetailsEnabled = enabled, itemDetailsEnabled = enabled)
    }
