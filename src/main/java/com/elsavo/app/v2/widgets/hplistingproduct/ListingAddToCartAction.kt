/*
 * Handles a tap on a product card's add-to-cart control. It reads a quantity and an input type
 * from the JSON action data of the product's bottom CTA and shows that quantity on the card's
 * stepper. When a quantity was found, it also sends a copy of the config marked Loading to the
 * widget's view model. The shared GsonHolder instance is created on first use before each parse.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.databinding.ProductCardBinding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.network.GsonHolder

class ListingAddToCartAction(
    val product: ProductV2,
    val binding: ProductCardBinding,
    val config: HPListingProductWidgetConfig
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!
        val addToCartAction = product.bottomCTA?.action
        // A null actionData makes fromJson return null, which in turn leaves qty null.
        val jsonActionData: JsonObject? = gson.fromJson(addToCartAction?.actionData, JsonObject::class.java)
        val qty: Int? = if (jsonActionData != null) {
            try {
                // Quantity is read as a string and parsed as an Int, so both "2" and 2 give 2. A
                // value that can't be parsed throws, and the catch turns it into null.
                if (jsonActionData.has("Quantity")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<Int>(
                        jsonActionData.get("Quantity")?.asString,
                        SetupBottomContainerDataInvokeFetchInt().type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // The stepper is updated even when qty is null, using the outlet's CTA text as its error
        // text.
        binding.stepper.applyState(
            state = HPStepperView.State2.Active(qty),
            error = SignedInUserCache.getSignedInUserResponse()?.outlet?.ctaText,
        )
        // The view model is told only when a quantity was parsed. The original config is left as
        // is, and a copy carries the new quantity, the Loading status and the input type.
        qty?.let {
            config.viewModel?.apply {
                val newConfig = config.copy() as HPListingProductWidgetConfig
                newConfig.product?.apply {
                    requiredQty = qty
                }
                newConfig.addingToCartStatus = HPStepperView.State2.Loading
                val inputType: String? = try {
                    if (jsonActionData != null && jsonActionData.has("InputType")) {
                        if (GsonHolder.gson == null) {
                            GsonHolder.gson = Gson()
                        }
                        GsonHolder.gson!!.fromJson<String>(
                            jsonActionData.get("InputType")?.asString,
                            SetupBottomContainerDataInvokeLambdaFetchString().type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                newConfig.inputType = inputType
                onWidgetAction(newConfig, "action_filter_add_to_cart_click")
            }
        }
    }
}
