/*
 * Models the checkout payment response that Gson fills from JSON keys such as PaymentOptions and
 * PlaceOrderParams. The free-form fields placeOrderParams and popup stay as raw JsonElement trees.
 * JsonElement is not Parcelable, so the class-level TypeParceler tells Parcelize to carry every
 * JsonElement? property through JsonElementParceler as JSON text.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<JsonElement?, JsonElementParceler>()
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
	val placeOrderParams: JsonElement? = null,

	@SerializedName("Popup")
	val popup: JsonElement? = null,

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

internal object JsonElementParceler : Parceler<JsonElement?> {
	/**
	 * Reads back the string that write stored and parses it into a tree again, while a null string
	 * stays null, so absent fields round-trip as null.
	 */
	override fun create(parcel: Parcel): JsonElement? =
		parcel.readString()?.let { JsonParser().parse(it) }

	/**
	 * Stores the tree as its toString JSON text, which create can parse back.
	 */
	override fun JsonElement?.write(parcel: Parcel, flags: Int) {
		parcel.writeString(this?.toString())
	}
}
