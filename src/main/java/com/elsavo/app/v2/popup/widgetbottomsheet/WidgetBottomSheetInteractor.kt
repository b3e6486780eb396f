/*
 * Works on cart data for the widget bottom sheet. One method rebuilds an endpoint's JSON body with
 * a quantity, and the other updates a cart item config in a caller-owned list in place.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class WidgetBottomSheetInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /**
     * Copies every key of the existing body into a new object and then sets "Quantity" last, so it
     * overwrites any earlier value. For example, {"id":7} with 3 gives {"id":7,"Quantity":3}. A
     * null body gives only Quantity, and a null cartData stores nothing.
     */
    fun buildQuantityPayload(cartData: EndPointData?, quantity: Int?) {
        val cartObj = if (cartData != null && cartData.body != null) cartData.body!!.toJsonObject() else null
        val cartJson = JsonObject().apply {
            cartObj?.let {
                for (key in it.keySet()) {
                    val value = it.get(key)
                    // Strings and numbers are re-added as primitives, and any other value, such as
                    // a boolean or an object, is added as it is.
                    if (value is JsonPrimitive && value.asJsonPrimitive.isString) {
                        addProperty(key, value.asString)
                    } else if (value is JsonPrimitive && value.asJsonPrimitive.isNumber) {
                        addProperty(key, value.asNumber)
                    } else {
                        add(key, value)
                    }
                }
            }
            addProperty("Quantity", quantity)
        }
        cartData?.body = cartJson
    }

    fun updateCartItemConfig(
        productId: Int,
        product: ProductV2?,
        addingToCartStatus: HPStepperView.State2,
        tag: String?,
        rawConfigList: ArrayList<HPWidgetConfig>
    ) {
        // Updates only the first config with this id and leaves the list unchanged when none
        // matches. The caller must republish the list.
        for (config in rawConfigList) {
            if (config is HPCartV2ItemWidgetConfig) {
                if (config.product?.id == productId) {
                    config.addingToCartStatus = addingToCartStatus
                    config.product = product
                    config.inputType = tag
                    break
                }
            }
        }
    }
}
