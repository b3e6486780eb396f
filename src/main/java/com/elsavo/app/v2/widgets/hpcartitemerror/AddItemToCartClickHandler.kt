/*
 * Handles a click on the add-to-cart button. It reads Quantity and InputType from the JSON action
 * data of the product's bottom CTA. It then sends a copy of the config, marked Loading, to the
 * view model as an add-to-cart action.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.network.GsonHolder

class AddItemToCartClickHandler(
    private val product: ProductV2,
    private val config: HPCartItemErrorWidgetConfig
) : (View) -> Unit {
    override fun invoke(view: View) {
        val action = product.bottomCTA?.action
        val actionData = GsonHolder.gson.fromJson(action?.actionData, JsonObject::class.java)
        // A missing key, a missing action or a value Gson cannot parse all yield null rather than
        // failing the click.
        val quantity = try {
            actionData?.get("Quantity")?.let { GsonHolder.gson.fromJson<Int>(it.asString, object : TypeToken<Int>() {}.type) }
        } catch (ex: Exception) {
            null
        }

        val inputTypeInActionData = try {
            actionData?.get("InputType")?.let { GsonHolder.gson.fromJson<String>(it.asString, object : TypeToken<String>() {}.type) }
        } catch (ex: Exception) {
            null
        }

        // The view model gets a copy carrying the requested quantity and input type, while the
        // config field itself stays as it was.
        config.viewModel?.onItemViewAction((config.copy() as HPCartItemErrorWidgetConfig).apply {
            this.product?.requiredQty = quantity
            this.addingToCartStatus = HPStepperView.State2.Loading
            this.inputType = inputTypeInActionData
        }, "action_add_item_to_cart")
    }
}
