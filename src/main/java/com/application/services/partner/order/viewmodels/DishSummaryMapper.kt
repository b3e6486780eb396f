/*
 * Formats a dish as a one-line summary and is shared as one companion instance.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.utils.ListUtils

class DishSummaryMapper private constructor() :
    (Dish?) -> String {
    override operator fun invoke(
        dish: Dish?,
    ): String {
        // Quantity 2 and name Dal give "2 x Dal"; a null dish or a blank name passes null to
        // nullToEmpty.
        return ListUtils.nullToEmpty(
            dish?.name?.takeIf { it.isNotBlank() }?.let { "${dish.quantity} x $it" },
        )
    }

    companion object {
        val INSTANCE = DishSummaryMapper()
    }
}
