/*
 * Builds a "quantity name choice." sentence for a dish. A null dish, or a null or blank name,
 * yields ListUtils2.nullToEmpty's result for null instead.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.utils.ListUtils2

object DishDescriptionFormatter : (Dish?) -> String {
    override fun invoke(p1: Dish?): String {
        return ListUtils2.nullToEmpty(p1?.name?.takeIf { it.isNotBlank() }?.let { dishName ->
            "${p1.quantity} $dishName ${ListUtils2.nullToEmpty(p1.chooseText)}."
        })

    }
}
