/*
 * Holds cart helpers that mutate their inputs in place. One rewrites an endpoint's request body so
 * that it carries a Quantity key. The static helper removes a product card, together with the
 * spacer that directly follows it, from a widget list.
 */
package com.elsavo.app.v2.parchi

import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import kotlinx.coroutines.CoroutineScope

class ParchiCartInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /**
     * Copies every key of the current body into a new JsonObject, sets Quantity on the copy and
     * then replaces the body. A null data makes the method do nothing. A null body yields a body
     * holding only Quantity, and a null quantity is stored as JSON null.
     */
    fun addQuantityToData(data: EndPointData?, quantity: Int?) {
        // Convert existing body to JsonObject safely
        val existingBodyJson = data?.body?.let {
            it.toJsonObject()
        }

        // Create new JsonObject
        val newBodyJson = JsonObject()

        // Add existing keys while inferring type (String / Number) safely
        existingBodyJson?.let { bodyJson ->
            for (key in bodyJson.keySet()) {
                val element = bodyJson.get(key)

                // String and number primitives are re-added by value. Every other element is
                // reused as is.
                when {
                   element.isJsonPrimitive && element.asJsonPrimitive.isString -> newBodyJson.addProperty(key, element.asString)
                   element.isJsonPrimitive && element.asJsonPrimitive.isNumber -> newBodyJson.addProperty(key, element.asNumber)

                    // Anything else (arrays, objects, nulls, booleans) → add directly
                    else -> newBodyJson.add(key, element)
                } }
        }

        // Add/update quantity key
        newBodyJson.addProperty("Quantity", quantity)

        // Replaces the whole body, so any key Quantity already had is overwritten.
        data?.body = newBodyJson
    }

        companion object{
        @JvmStatic
        fun removeProductCard(
            productId: Int,
            widgetList: MutableList<HPWidgetConfig>
        ) {
            // Only the first card with a matching productId is found, so duplicate cards after it
            // stay in the list.
            val index = widgetList.indexOfFirst {
                it is HpProductCard1WidgetConfig &&
                        it.productCardData?.productId == productId
            }

            // With no match, the list is left unchanged.
            if (index == -1) return

            val nextIndex = index + 1

            when {
                // Space exists → remove range
                widgetList.getOrNull(nextIndex) is HPSpaceWidgetConfig -> {
                    // The range end is exclusive. For example, a card at 3 followed by a spacer at
                    // 4 clears indices 3 through 4.
                    widgetList.subList(index, nextIndex + 1).clear()
                }

                // No space → remove single item
                else -> {
                    widgetList.removeAt(index)
                }
            }
        }
    }

}
