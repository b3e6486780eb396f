/*
 * Handles a tap on the product's bottom CTA. It parses the CTA action data as a JSON object, reads
 * an optional "InputType" string and an optional "Quantity" integer from it, and triggers an
 * increment click on the view model. The quantity becomes the action count and is also stored as
 * the product's required quantity; the input type is passed along as the interaction source. The
 * shared GsonHolder instance is created lazily before each use.
 */
package com.elsavo.app.v2.productdetails

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.network.GsonHolder

class CtaClickHandler(
    val product: ProductV2,
    val info: HPProductDetailsInteractor.ProductInfo,
    val fragment: HPProductDetailsFragment
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // GsonHolder.gson is a shared nullable instance, so it is filled on first use rather than
        // assumed to be present.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!
        // Null action data gives a null object, which makes both lookups below yield null.
        val actionTypeProceed = gson.fromJson(product.bottomCTA?.action?.actionData, JsonObject::class.java)

        // Reads the optional "InputType" entry of the CTA action data
        val action = if (actionTypeProceed != null) {
            (try {
                if (actionTypeProceed.has("InputType")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val inputGson = GsonHolder.gson!!
                    val element = actionTypeProceed.get("InputType")
                    // The element's string is parsed again as JSON into a String. An element with
                    // no string form, or text that fails to parse, throws; the exception is caught
                    // and the result becomes null.
                    inputGson.fromJson<Any?>(
                        element?.asString,
                        object : TypeToken<String>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }) as String?
        } else {
            null
        }

        // Reads the optional "Quantity" entry of the CTA action data
        val intAction = if (actionTypeProceed != null) {
            (try {
                if (actionTypeProceed.has("Quantity")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val quantityGson = GsonHolder.gson!!
                    val element = actionTypeProceed.get("Quantity")
                    // A value of 3 or "3" gives the text "3", which parses to the Int 3. A value
                    // such as "abc" fails to parse and is caught as null.
                    quantityGson.fromJson<Any?>(
                        element?.asString,
                        object : TypeToken<Int>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }) as Int?
        } else {
            null
        }

        // A missing or unreadable quantity yields INCREMENT_CLICK(0), and that 0 is also written
        // to requiredQty.
        val addAction = HPAddToCartViewV2.Action.INCREMENT_CLICK(intAction ?: 0)

        info.product?.requiredQty = addAction.count
        fragment.viewModel.triggerAction(addAction, action)
    }
}
