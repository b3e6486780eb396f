/*
 * Holds the state of the delivery details checkout step and turns a cart summary into a
 * delivery-details view status. The four nullable fields are shared slots that the step fills and
 * reads. The companion function builds either an in-progress or an enabled status from the same
 * cart summary fields. The instance method only forwards to it.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView.Status2
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CartSummary
import com.elsavo.app.v2.beans.CheckoutItemsResponse
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import payments.zomato.paymentkit.models.PaymentInstrument
import kotlinx.coroutines.CoroutineScope

class CheckoutDeliveryInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var checkoutItems: CheckoutItemsResponse? = null
    var paymentOptions: HPPaymentOptionsResponse? = null
    var savedInstrument: PaymentInstrument? = null
    var alternateInstrument: PaymentInstrument? = null

    /** The companion's [Companion.createDeliveryDetailsState], as the checkout step calls it on the interactor. */
    fun createDeliveryDetailsState(delayReduced: Boolean, cartSummary: CartSummary?): Status2 =
        Companion.createDeliveryDetailsState(delayReduced, cartSummary)

    companion object {
        fun createDeliveryDetailsState(
            delayReduced: Boolean, cartSummary: CartSummary?
        ): Status2 {
            // The final price falls back to "-" when the cart summary, its total or its price
            // after saving is null.
            val strikeOffText: String = cartSummary?.total?.priceAfterSaving ?: "-"

            // delayReduced only picks the status type, since both branches pass identical
            // arguments, including the fixed help type "see details".
            val status: Status2 = if (delayReduced) {
                Status2.InProgress(
                    finalPrice = strikeOffText,
                    subText = cartSummary?.dcInfo?.deliveryChargeV2?.label,
                    deliveryCharge = cartSummary?.dcInfo?.deliveryChargeV2?.value,
                    iconUrl = cartSummary?.dcInfo?.deliveryChargeV2?.iconUrl,
                    helpType = "see details"
                )
            } else {
                // Label, charge value and icon all come from the same nested delivery charge
                // object, so a null dcInfo leaves all three null.
                Status2.Enabled(
                    finalPrice = strikeOffText,
                    subText = cartSummary?.dcInfo?.deliveryChargeV2?.label,
                    deliveryCharge = cartSummary?.dcInfo?.deliveryChargeV2?.value,
                    iconUrl = cartSummary?.dcInfo?.deliveryChargeV2?.iconUrl,
                    helpType = "see details"
                )
            }
            return status
        }
    }
}
