/*
 * Bundles an inStock flag with the item ids, list position and entity fields it applies to.
 * @JvmField exposes each property as a public Java field with no getter.
 */
package com.application.services.partner.menu.home.network.model

data class ItemStockUpdateData(
    @JvmField val itemIds: List<String>,
    @JvmField val duration: String?,
    @JvmField val inStock: Boolean,
    @JvmField val dateTime: String?,
    @JvmField val itemPosition: Int,
    @JvmField val entityType: String,
    @JvmField val serviceRole: String?,
    @JvmField val parentEntityId: String?,
    @JvmField val stockUpdateId: String?

)
