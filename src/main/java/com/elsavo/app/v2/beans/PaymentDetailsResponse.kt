/*
 * Holds payment screen data parsed from JSON through the SerializedName keys and copies it through
 * an Android Parcel. writeToParcel emits the fields in declaration order and
 * CREATOR.createFromParcel reads them back in the same order, so the two methods share one
 * positional layout with no field names. Changing a field in one method without the other shifts
 * every later read. Nested payment types write themselves inline and are rebuilt through their
 * creators, the three CTA values go through writeParcelable, and raw JSON blocks travel as text
 * that is parsed again on read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

data class PaymentDetailsResponse(
		@SerializedName("IsOnlineEnabled")
		val isOnlineEnabled: Boolean? = false,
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
		@SerializedName("Heading")
		val heading: String? = null,
		@SerializedName("BottomContainer")
		val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,
		@SerializedName("Footer")
		val footerData: CreditPaymentBottomContainerItemData? = null,
		@SerializedName("IsCtaDisabled")
		val isCTADisabled: Boolean? = null,
		@SerializedName("CTA")
		val payBillCTA: CTA? = null,
		@SerializedName("NeftCTA")
		val neftCTA: CTA? = null,
		@SerializedName("NeftOptionCTA")
		val neftOptionCTA: CTA? = null,
		@SerializedName("Nudge")
		val tooltipData: Tag? = null,
		@SerializedName("HidePaymentErrorText")
		val hidePaymentErrorText: Boolean? = null,
		@SerializedName("PayableAmount")
		val payableAmount: Double? = null,
		@SerializedName("ShowPaymentMethodsMessageHinting")
		val showPaymentMethodMessageHinting: Boolean? = null
) : Parcelable {

    /**
     * Each presence flag is 0 for null and 1 otherwise, and the value follows only after a 1; for
     * example a true isOnlineEnabled writes 1 then 1, a false writes 1 then 0, and null writes a
     * single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values (except strings, JSON and CTAs) are preceded by a presence flag
        if (isOnlineEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnlineEnabled) 1 else 0)
        }
        parcel.writeString(paymentCTAText)
        if (paymentEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paymentEnabled) 1 else 0)
        }
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to rebuild; an empty
            // list writes flag 1 and count 0, which reads back as an empty list rather than null.
            parcel.writeInt(paymentOptions.size)
            for (option in paymentOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
        // JSON values are written as their text via writeString, which records null by itself, so
        // they need no flag.
        parcel.writeString(placeOrderParams?.toString())
        parcel.writeString(popup?.toString())
        if (toPayObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toPayObject.writeToParcel(parcel, flags)
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalAmount.writeToParcel(parcel, flags)
        }
        parcel.writeString(heading)
        if (bottomContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottomContainerData.size)
            for (item in bottomContainerData) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (footerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footerData.writeToParcel(parcel, flags)
        }
        if (isCTADisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCTADisabled) 1 else 0)
        }
        // writeParcelable records null and the concrete class by itself, so these CTAs need no
        // flag of their own.
        parcel.writeParcelable(payBillCTA, flags)
        parcel.writeParcelable(neftCTA, flags)
        parcel.writeParcelable(neftOptionCTA, flags)
        if (tooltipData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltipData.writeToParcel(parcel, flags)
        }
        if (hidePaymentErrorText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hidePaymentErrorText) 1 else 0)
        }
        if (payableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // writeDouble keeps the full 64-bit value, so the amount comes back unchanged.
            parcel.writeDouble(payableAmount)
        }
        if (showPaymentMethodMessageHinting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPaymentMethodMessageHinting) 1 else 0)
        }
    }

    /**
     * Zero states that no file descriptors are part of the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to a static field of that name on this class, which is
     * where the Parcelable machinery looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsResponse {
            // The inner readInt runs only after a nonzero flag, matching the write side, which
            // skips the value for null.
            val isOnlineEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val paymentCTAText = parcel.readString()
            val paymentEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val paymentOptions: ArrayList<PaymentOption>?
            if (parcel.readInt() == 0) {
                paymentOptions = null
            } else {
                val size = parcel.readInt()
                // The size only sets the initial capacity; the loop below fills the list one item
                // at a time.
                paymentOptions = ArrayList(size)
                for (i in 0 until size) {
                    paymentOptions.add(PaymentOption.CREATOR.createFromParcel(parcel))
                }
            }
            // The stored text is parsed back into a JsonElement with a new Gson instance; a null
            // string skips parsing and leaves the field null.
            val placeOrderParams = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            val popup = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            val toPayObject = if (parcel.readInt() == 0) null else ToPayObject.CREATOR.createFromParcel(parcel)
            val totalAmount = if (parcel.readInt() == 0) null else TotalAmount.CREATOR.createFromParcel(parcel)
            val heading = parcel.readString()
            val bottomContainerData: ArrayList<CreditPaymentBottomContainerItemData>?
            if (parcel.readInt() == 0) {
                bottomContainerData = null
            } else {
                val size = parcel.readInt()
                bottomContainerData = ArrayList(size)
                for (i in 0 until size) {
                    // parcelableCreator looks up the Parcelable creator of the given type at
                    // runtime instead of naming its CREATOR directly.
                    bottomContainerData.add(parcelableCreator<CreditPaymentBottomContainerItemData>().createFromParcel(parcel))
                }
            }
            val footerData = if (parcel.readInt() == 0) null
                else parcelableCreator<CreditPaymentBottomContainerItemData>().createFromParcel(parcel)
            val isCTADisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // readParcelable needs a class loader to resolve the class name recorded by
            // writeParcelable; the loader that loaded this class is passed.
            val payBillCTA = parcel.readParcelable<CTA>(PaymentDetailsResponse::class.java.classLoader)
            val neftCTA = parcel.readParcelable<CTA>(PaymentDetailsResponse::class.java.classLoader)
            val neftOptionCTA = parcel.readParcelable<CTA>(PaymentDetailsResponse::class.java.classLoader)
            val tooltipData = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel)
            val hidePaymentErrorText = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // A set flag is followed by a double here, not an int, mirroring writeDouble on the
            // write side.
            val payableAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val showPaymentMethodMessageHinting = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments are positional and follow the constructor's declaration order, so they
            // must keep that order.
            return PaymentDetailsResponse(
                isOnlineEnabled,
                paymentCTAText,
                paymentEnabled,
                paymentOptions,
                placeOrderParams,
                popup,
                toPayObject,
                totalAmount,
                heading,
                bottomContainerData,
                footerData,
                isCTADisabled,
                payBillCTA,
                neftCTA,
                neftOptionCTA,
                tooltipData,
                hidePaymentErrorText,
                payableAmount,
                showPaymentMethodMessageHinting
            )
        }

        /**
         * Returns an array of the requested length with every slot null, for callers that read
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<PaymentDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
