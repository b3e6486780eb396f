/*
 * Holds one checkout cart response that Gson fills from the JSON keys named in the annotations,
 * and carries it between Android components through hand-written Parcelable code. writeToParcel
 * writes the fields in declaration order, and CREATOR.createFromParcel reads them back in exactly
 * that order, so a change to one side must be mirrored in the other. Nested types write themselves
 * through their own writeToParcel and are rebuilt through their CREATOR. The tracking JsonElement
 * travels as JSON text and is parsed back with Gson.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class CheckoutCart(

    @SerializedName("CartIssues")
	val cartIssues: List<AlternateProductSuggestion>? = null,

    @SerializedName("CartSummary")
	val cartSummary: CartSummary? = null,

    @SerializedName("Data")
	val data: List<CheckoutData>? = null,

    @SerializedName("DataV2")
	val dataV2: List<CheckoutDataV2>? = null,

    @SerializedName("CheckoutParams")
	val checkoutParams: String? = null,

    @SerializedName("PaymentTrackingParams")
    val paymentTrackingParams: JsonElement? = null

): Parcelable	{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with 0 (null) or 1, lists also with their size
        if (cartIssues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to read; an empty list
            // writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(cartIssues.size)
            for (item in cartIssues) {
                // Items carry no class tag, so the read side must call
                // AlternateProductSuggestion.CREATOR directly.
                item.writeToParcel(parcel, flags)
            }
        }
        if (cartSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartSummary.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (dataV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataV2.size)
            for (item in dataV2) {
                item.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null and readString returns null for it, so string fields need no
        // 0/1 flag.
        parcel.writeString(checkoutParams)
        // toString gives the JSON text of the element, which createFromParcel parses back into a
        // JsonElement.
        parcel.writeString(paymentTrackingParams?.toString())
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutCart> {
        override fun createFromParcel(parcel: Parcel): CheckoutCart {
            val cartIssues: ArrayList<AlternateProductSuggestion>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the written count, e.g. 3 items allocate room for exactly
                // 3.
                val list = ArrayList<AlternateProductSuggestion>(size)
                repeat(size) { list.add(AlternateProductSuggestion.CREATOR.createFromParcel(parcel)) }
                list
            }
            val cartSummary: CartSummary? =
                if (parcel.readInt() == 0) null else CartSummary.CREATOR.createFromParcel(parcel)
            val data: ArrayList<CheckoutData>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CheckoutData>(size)
                repeat(size) { list.add(CheckoutData.CREATOR.createFromParcel(parcel)) }
                list
            }
            val dataV2: ArrayList<CheckoutDataV2>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CheckoutDataV2>(size)
                repeat(size) { list.add(CheckoutDataV2.CREATOR.createFromParcel(parcel)) }
                list
            }
            // The two string reads come after the three lists because the parcel is read strictly
            // in sequence.
            return CheckoutCart(
                cartIssues,
                cartSummary,
                data,
                dataV2,
                parcel.readString(),
                parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            )
        }

        /**
         * Called by the platform when it needs a typed array of this class; every slot starts
         * null.
         */
        override fun newArray(size: Int): Array<CheckoutCart?> {
            return arrayOfNulls(size)
        }
    }
}
