package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.beans.ProductV2

/**
 * What the cards of one product rail have in common, so each card of the rail lays out alike:
 * the most offers a product carries, whether any product shows a tag text and whether any product
 * is sold in multiples (a minimum order quantity above 1).
 */
object RailProductFlags {
    fun offerCount(products: List<ProductV2>): Int = products.maxOfOrNull { it.offersV3?.size ?: 0 } ?: 0

    fun hasTagText(products: List<ProductV2>): Boolean = products.any { !it.tag?.text.isNullOrBlank() }

    fun hasMultipleQuantity(products: List<ProductV2>): Boolean =
        products.any { (it.quantity?.minimumOrderQuantity ?: 1) > 1 }
}
