/*
 * Carries a cart's price summary, as parsed by Gson and moved between Android components as a
 * Parcelable: amount strings, nested tax, charge, total and saving objects, a raw JSON tracking
 * value and a list of pricing rows. writeToParcel emits the fields in constructor order, and
 * createFromParcel reads them back in exactly that order. Each nested object and the list is
 * preceded by a 0/1 flag. A mismatch in order or in a flag shifts every later read, so both
 * methods have to change in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CartSummary(
    @SerializedName("TotalSavings")
    val totalSavings: String? = null,
    @SerializedName("SavingPercentage")
    val savingPercentage: String? = null,
    @SerializedName("SubTotal")
    val subTotal: String? = null,
    @SerializedName("Discount")
    val discount: String? = null,
    @SerializedName("TotalTax")
    val totalTax: TotalTax? = null,
    @SerializedName("DCInfo")
    val dcInfo: DCInfo? = null,
    @SerializedName("TCSInfo")
    val tcsInfo: TCSInfo? = null,
    @SerializedName("Total")
    val total: Total? = null,
    @SerializedName("Savings")
    val saving: Saving? = null,
    @SerializedName("SavingTag")
    val savingTag: Tag? = null,
    @SerializedName("CartLevelDiscount")
    val cartLevelDiscount: String? = null,
    @SerializedName("BulkOrderDiscount")
    val bulkOrderDiscount: String? = null,
    @SerializedName("SeeDetailsTracking")
    val seeDetailsTracking: JsonElement? = null,
    @SerializedName("PricingDetails")
    val pricingDetails: List<PricingDetails>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSummary> =
            object : Parcelable.Creator<CartSummary> {
                override fun createFromParcel(parcel: Parcel): CartSummary {
                    val totalSavings = parcel.readString()
                    val savingPercentage = parcel.readString()
                    val subTotal = parcel.readString()
                    val discount = parcel.readString()
                    // Each nested object is preceded by a 0/1 presence flag
                    val totalTax = if (parcel.readInt() == 0) null else TotalTax.CREATOR.createFromParcel(parcel)
                    val dcInfo = if (parcel.readInt() == 0) null else DCInfo.CREATOR.createFromParcel(parcel)
                    // TCSInfo's creator is obtained through kotlinx.parcelize's parcelableCreator
                    // instead of a direct TCSInfo.CREATOR reference; the bytes it consumes must
                    // still be exactly what tcsInfo.writeToParcel produced.
                    val tcsInfo = if (parcel.readInt() == 0) null else parcelableCreator<TCSInfo>().createFromParcel(parcel)
                    val total = if (parcel.readInt() == 0) null else Total.CREATOR.createFromParcel(parcel)
                    val saving = if (parcel.readInt() == 0) null else Saving.CREATOR.createFromParcel(parcel)
                    val savingTag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel)
                    val cartLevelDiscount = parcel.readString()
                    val bulkOrderDiscount = parcel.readString()
                    // The tracking value travels as its JSON text and is parsed back here;
                    // a null string stands for a missing value.
                    val seeDetailsTracking =
                        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
                    // Flag, size, then items: for two pricing rows the reader sees 1, 2 and then
                    // two PricingDetails records, while flag 0 alone yields null.
                    val pricingDetails = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<PricingDetails>(size).apply {
                            repeat(size) { add(PricingDetails.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                    // Arguments are positional, so they must follow the constructor's parameter
                    // order; here that order is also the parcel order.
                    return CartSummary(
                        totalSavings,
                        savingPercentage,
                        subTotal,
                        discount,
                        totalTax,
                        dcInfo,
                        tcsInfo,
                        total,
                        saving,
                        savingTag,
                        cartLevelDiscount,
                        bulkOrderDiscount,
                        seeDetailsTracking,
                        pricingDetails
                    )
                }


                override fun newArray(size: Int): Array<CartSummary?> =
                    arrayOfNulls(size)
            }
    }


    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The four amount strings go first, matching the four readString calls at the top of
            // createFromParcel; writeString accepts null and readString returns it as null, so no
            // flag is needed for strings.
            writeString(totalSavings)
            writeString(savingPercentage)
            writeString(subTotal)
            writeString(discount)
            // Each nested object gets 0 for null, or 1 followed by its own writeToParcel output,
            // in the order totalTax, dcInfo, tcsInfo, total, saving, savingTag that the reader
            // expects.
            if (totalTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                totalTax.writeToParcel(this, flags)
            }
            if (dcInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dcInfo.writeToParcel(this, flags)
            }
            if (tcsInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tcsInfo.writeToParcel(this, flags)
            }
            if (total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                total.writeToParcel(this, flags)
            }
            if (saving == null) {
                writeInt(0)
            } else {
                writeInt(1)
                saving.writeToParcel(this, flags)
            }
            if (savingTag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                savingTag.writeToParcel(this, flags)
            }
            writeString(cartLevelDiscount)
            writeString(bulkOrderDiscount)
            // Written as JSON text because JsonElement is not Parcelable; createFromParcel
            // parses it back.
            writeString(seeDetailsTracking?.toString())
            // Flag 1 and the size are written even for an empty list, so an empty list is rebuilt
            // as an empty ArrayList rather than null.
            if (pricingDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pricingDetails.size)
                pricingDetails.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
