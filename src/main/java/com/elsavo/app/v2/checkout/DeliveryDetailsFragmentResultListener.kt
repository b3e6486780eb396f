/*
 * Receives fragment results for the delivery details screen and pushes updated checkout items into
 * the activity's view model. The type given at construction picks the payload format. Type 0
 * expects a JSON string of an HPResponse wrapping CheckoutItemsPOJO. Any other type expects a
 * parcelable CheckoutItemsResponse. A missing, unparsable or empty payload ends the call with no
 * update.
 */
package com.elsavo.app.v2.checkout

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elsavo.network.GsonHolder
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.CheckoutItemsResponse
import com.elsavo.app.v2.network.HPResponse

class DeliveryDetailsFragmentResultListener(
    private val type: Int,
    private val activity: HPCheckoutDeliveryDetailsActivity
) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        when (type) {
            0 -> {
                val responseJson = bundle?.getString("fragment_result_checkout_data_key")
                val parsed: HPResponse<CheckoutItemsPOJO>? =
                    responseJson?.let { json ->
                        try {
                            // The TypeToken keeps the full generic type at runtime, which Gson
                            // needs to build the nested data field.
                            val type = object : TypeToken<HPResponse<CheckoutItemsPOJO>>() {}.type
                            GsonHolder.gson.fromJson<HPResponse<CheckoutItemsPOJO>>(json, type)
                        } catch (ex: Exception) {
                            // A parse failure is only logged and becomes null, so the return below
                            // skips the update.
                            ex.printStackTrace()
                            null
                        }
                    }
                val pojo = parsed?.data ?: return
                val checkoutResponse = pojo.response
                if (checkoutResponse != null) {
                    activity.viewModel.updateCheckoutItems(checkoutResponse)
                }
            }
            else -> {
                val responseData = bundle?.getParcelable<CheckoutItemsResponse>("time_picker_result_checkout_data_key") ?: return
                activity.viewModel.updateCheckoutItems(responseData)
            }
        }
    }
}
