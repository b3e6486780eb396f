/*
 * Holds the server's reply to placing an order, read from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Each nullable number is preceded by
 * an int flag, 0 for null and 1 for present, while strings rely on the null handling of Parcel's
 * own string methods. The nested PlacedOrder list is written inline through that class's own
 * parcel methods.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlaceOrderResponse(

		@SerializedName("CreditAmount")
		val creditAmount: Double?,

		@SerializedName("OnlineAmount")
		val onlineAmount: Double?,

		@SerializedName("Orders")
		val orders: List<PlacedOrder>?,

		@SerializedName("PaymentGuid")
		val paymentGuid: Int?,

		@SerializedName("GatewayInfo")
		val gatewayInfo: String?,

		@SerializedName("TotalOutstandingAmount")
		val totalOutstandingAmount: Double?,

		@SerializedName("WalletAmount")
		val walletAmount: Double?,

		@SerializedName("RedirectUrl")
		val redirectUrl: String?,

		@SerializedName("RupifiPaymentRedirectUrl")
		val rupifiPaymentRedirectUrl: String?) : Parcelable {
	/**
	 * Rebuilds the response field by field; a flag of 0 yields null and reads nothing more for
	 * that field, and any other flag reads the value. For orders a count follows the flag, so flag
	 * 1 then count 2 reads two PlacedOrder entries in turn.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readInt().let { if (it == 0) null else ArrayList<PlacedOrder>().apply { repeat(parcel.readInt()) { add(PlacedOrder.createFromParcel(parcel)) } } },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() },
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readString(),
			parcel.readString()) {
	}

	/* The same fields under the names the checkout's place-order step reads them by. */

	/** The page to pay on when the order is paid on the web ([rupifiPaymentRedirectUrl]). */
	val webUrl: String?
		get() = rupifiPaymentRedirectUrl

	/** The payment of the placed order ([paymentGuid]). */
	val orderId: Int?
		get() = paymentGuid

	/** The gateway's reference for the payment ([gatewayInfo]). */
	val orderDisplayId: String?
		get() = gatewayInfo

	/** The amount to pay online ([onlineAmount]). */
	val payableAmount: Double?
		get() = onlineAmount

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (creditAmount == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(creditAmount)
		}
		if (onlineAmount == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(onlineAmount)
		}
		// Writes the flag, the size, then each order back to back with no per-order flag, matching
		// the repeat loop in the parcel constructor.
		if (orders == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(orders.size)
			orders.forEach { it.writeToParcel(parcel, flags) }
		}
		if (paymentGuid == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(paymentGuid)
		}
		parcel.writeString(gatewayInfo)
		if (totalOutstandingAmount == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(totalOutstandingAmount)
		}
		if (walletAmount == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(walletAmount)
		}
		parcel.writeString(redirectUrl)
		parcel.writeString(rupifiPaymentRedirectUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android uses this creator to rebuild instances, and newArray returns an array of nulls for
	 * the framework to fill.
	 */
	companion object CREATOR : Parcelable.Creator<PlaceOrderResponse> {
		override fun createFromParcel(parcel: Parcel): PlaceOrderResponse {
			return PlaceOrderResponse(parcel)
		}

		override fun newArray(size: Int): Array<PlaceOrderResponse?> {
			return arrayOfNulls(size)
		}
	}
}
