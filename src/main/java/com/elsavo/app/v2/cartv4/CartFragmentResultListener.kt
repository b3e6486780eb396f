/*
 * Receives fragment results for the cart activity and routes them into its view model according to
 * [type]. Type 0 restores checkout items from a JSON string, and any other type forwards a
 * parcelled CTA action.
 */
package com.elsavo.app.v2.cartv4

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.network.HPResponse

/**
 * Fragment result listener for the cart screen.
 * Type 0 applies returned checkout data; other types forward a returned CTA action.
 */
class CartFragmentResultListener(private val activity: HPCartActivityV4, private val type: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // The result holds the checkout response as JSON, parsed with the shared Gson into
                // HPResponse of CheckoutItemsPOJO; a missing key or malformed JSON gives null.
                val checkoutData = result?.getString("fragment_result_checkout_data_key")?.let { try { com.elsavo.network.GsonHolder.gson.fromJson<HPResponse<com.elsavo.app.v2.beans.CheckoutItemsPOJO>>(it, object : TypeToken<HPResponse<com.elsavo.app.v2.beans.CheckoutItemsPOJO>>() {}.type) } catch (ex: Exception) { ex.printStackTrace(); null } }
                // The interactor's checkout output must be set before handleCheckoutResult runs,
                // and a null result skips both.
                checkoutData?.let { (activity.viewModel.getInteractor() as HPCartV4Interactor).checkoutItemsOutput = it; activity.viewModel.handleCheckoutResult() }
            }
            else -> {
                // A missing key yields a null action, which is still passed on to the view model.
                val ctaAction = result?.getParcelable<CTAAction>("fragment_move_result_data_key")
                activity.viewModel.handlePopupCallbackEvents(ctaAction)
            }
        }
    }
}
