package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class CheckoutPaymentResponse(

	@SerializedName("IsOnlineEnabled")
	val isOnlineEnabled: Boolean? = false,

	@SerializedName("Nudge")
	val nudge: Nudge? = null,

	@SerializedName("PaymentCTAText")
	val paymentCTAText: String? = "",

	@SerializedName("PaymentEnabled")
	val paymentEnabled: Boolean? = false,

	@SerializedName("PaymentOptions")
	val paymentOptions: List<PaymentOption>? = null,

	@SerializedName("PlaceOrderParams")
	val placeOrderParams: @RawValue JsonElement? = null,

	@SerializedName("Popup")
	val popup: @RawValue JsonElement? = null,

	@SerializedName("ToPayObject")
	val toPayObject: ToPayObject? = null,

	@SerializedName("TotalAmount")
	val totalAmount: TotalAmount? = null,

	@SerializedName("CheckoutParams")
	val checkoutParams: String? = null,

) : Parcelable {

	/** [placeOrderParams], the payment options sent to place the order. */
	val paymentOptionsElement: JsonElement?
		get() = placeOrderParams
}
