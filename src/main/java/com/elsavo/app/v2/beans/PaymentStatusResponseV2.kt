/*
 * Holds a payment status response that Gson fills from the JSON keys named in each
 * @SerializedName, and lets it travel through an Android Parcel. Parcel data carries no field
 * names, so writeToParcel writes the fields in one fixed sequence and CREATOR.createFromParcel
 * reads them back in exactly that sequence; a change to either method must be mirrored in the
 * other. Nullable numbers, booleans and nested beans are preceded by an int presence flag (0
 * absent, 1 present). Strings rely on writeString's own null handling, and CTA values go through
 * writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Only info, orderInfo, trackingParams and sourcePage have defaults, so createFromParcel passes
 * all 26 values positionally. loyaltyReward is the one var, so it can be replaced after
 * construction.
 */
data class PaymentStatusResponseV2(
    @SerializedName("TransactionStatus")
    val transactionStatus: String?,

    @SerializedName("PaymentTxnMessage")
    val transactionMsg: String?,

    @SerializedName("Orders")
    val orders: List<PaymentStatusPlacedOrder?>?,

    @SerializedName("PaymentNumber")
    val paymentNo: String?,

    @SerializedName("TotalOutstandingAmount")
    val totalOutstandingAmount: Double?,

    @SerializedName("PayingForPlacedOrders")
    val isPayingForPlacedOrders: Boolean?,

    @SerializedName("AppStoreRating")
    val appStoreRating: AppStoreRating?,

    @SerializedName("OnlineAmount")
    val onlineAmount: Double?,

    @SerializedName("Heading")
    val heading: String?,

    @SerializedName("Image")
    val image: String?,

    @SerializedName("MediaUrl")
    val mediaURL: String?,

    @SerializedName("Text")
    val text: String?,

    @SerializedName("SubText")
    val subText: String?,

    @SerializedName("Info")
    val info: String? = null,

    @SerializedName("OrderInfo")
    val orderInfo: OrderInfo? = null,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("ButtonText")
    val buttonText: String?,

    @SerializedName("ShowDetailedOrdersList")
    val showDetailedOrdersList: Boolean?,

    @SerializedName("ListHeading")
    val listHeading: String?,

    @SerializedName("MainCTA")
    val mainCTA: CTA?,

    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA?,

    @SerializedName("SubCTA")
    val subCTA: CTA?,

    @SerializedName("AppRatingNudge")
    val appRatingNudge: AppRatingNudge?,

    @SerializedName("LoyaltyReward")
    var loyaltyReward: LoyaltyReward?,

    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null,

    @SerializedName("SourcePage")
    val sourcePage: String? = null
) : Parcelable {
    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionStatus)
        out.writeString(transactionMsg)
        // Writes a flag, then the size, then each element inline. An empty list writes 1 then 0
        // and reads back as an empty ArrayList, not null.
        if (orders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(orders.size)
            for (orders in orders) {
                orders!!.writeToParcel(out, flags)
            }
        }
        out.writeString(paymentNo)
        // For example, 12.5 writes 1 followed by 12.5, while null writes only 0, so the reader
        // must test the flag before reading a double.
        if (totalOutstandingAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalOutstandingAmount)
        }
        // Uses two ints: the presence flag, then 1 or 0. False therefore writes 1, 0, and null
        // writes a single 0.
        if (isPayingForPlacedOrders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPayingForPlacedOrders) 1 else 0)
        }
        // Nested beans are written inline through their own writeToParcel with no class name
        // stored, so the reader must call AppStoreRating.CREATOR directly at this same position.
        if (appStoreRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appStoreRating.writeToParcel(out, flags)
        }
        if (onlineAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(onlineAmount)
        }
        out.writeString(heading)
        out.writeString(image)
        out.writeString(mediaURL)
        out.writeString(text)
        out.writeString(subText)
        out.writeString(info)
        if (orderInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderInfo.writeToParcel(out, flags)
        }
        out.writeString(message)
        out.writeString(buttonText)
        if (showDetailedOrdersList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showDetailedOrdersList) 1 else 0)
        }
        out.writeString(listHeading)
        // writeParcelable records the class name with the data and accepts null, so these three
        // need no separate flag.
        out.writeParcelable(mainCTA, flags)
        out.writeParcelable(secondaryCTA, flags)
        out.writeParcelable(subCTA, flags)
        if (appRatingNudge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appRatingNudge.writeToParcel(out, flags)
        }
        if (loyaltyReward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because loyaltyReward is a var, which Kotlin will not smart-cast
            // after the null check.
            loyaltyReward!!.writeToParcel(out, flags)
        }
        // trackingParams is written as its JSON text (null when absent) and parsed back into a
        // JsonElement by createFromParcel.
        out.writeString(this.trackingParams?.toString())
        // sourcePage is the final value written, and createFromParcel reads it last.
        out.writeString(this.sourcePage)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that the Android
    // framework looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<PaymentStatusResponseV2> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponseV2 {
            val transactionStatus = parcel.readString()
            val transactionMsg = parcel.readString()
            // These are declared without values so they can stay val while being assigned inside
            // the branches below.
            val orders: ArrayList<PaymentStatusPlacedOrder>?

            val totalOutstandingAmount: Double?
            val isPayingForPlacedOrders: Boolean?
            if (parcel.readInt() == 0) {
                orders = null
            } else {
                val size = parcel.readInt()
                orders = ArrayList(size)
                for (i in 0 until size) {
                    // Elements are read with PaymentStatusPlacedOrder.CREATOR because they were
                    // written inline without class names.
                    orders.add(PaymentStatusPlacedOrder.CREATOR.createFromParcel(parcel))
                }
            }

            var paymentNo = parcel.readString()
            totalOutstandingAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Any nonzero second int becomes true.
            isPayingForPlacedOrders = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val appStoreRating =
                if (parcel.readInt() == 0) null else AppStoreRating.CREATOR.createFromParcel(parcel)
            val onlineAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val heading = parcel.readString()
            val image = parcel.readString()
            val mediaUrl = parcel.readString()
            val text = parcel.readString()
            val subText = parcel.readString()
            val info = parcel.readString()
            val orderInfo =
                if (parcel.readInt() == 0) null else OrderInfo.CREATOR.createFromParcel(parcel)
            val message = parcel.readString()
            val buttonText = parcel.readString()
            val showDetailedOrdersList =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val listHeading = parcel.readString()
            // This class's class loader resolves the CTA class name stored by writeParcelable.
            val mainCta = parcel.readParcelable<CTA>(
                PaymentStatusResponseV2::class.java.classLoader
            )
            val secondaryCta = parcel.readParcelable<CTA>(
                PaymentStatusResponseV2::class.java.classLoader
            )
            val subCta = parcel.readParcelable<CTA>(
                PaymentStatusResponseV2::class.java.classLoader
            )

            var appRatingNudge =
                if (parcel.readInt() == 0) null else AppRatingNudge.CREATOR.createFromParcel(parcel)
            val loyaltyReward =
                if (parcel.readInt() == 0) null else LoyaltyReward.CREATOR.createFromParcel(parcel)

            val trackingParams: JsonElement? =
                parcel.readString()?.let { JsonParser().parse(it) }

            var sourcePage = parcel.readString()

            // The arguments are positional and must follow the constructor's declaration order;
            // the local names mediaUrl and mainCta map onto mediaURL and mainCTA.
            return PaymentStatusResponseV2(
                transactionStatus,
                transactionMsg,
                orders,
                paymentNo,
                totalOutstandingAmount,
                isPayingForPlacedOrders,
                appStoreRating,
                onlineAmount,
                heading,
                image,
                mediaUrl,
                text,
                subText,
                info,
                orderInfo,
                message,
                buttonText,
                showDetailedOrdersList,
                listHeading,
                mainCta,
                secondaryCta,
                subCta,
                appRatingNudge,
                loyaltyReward,
                trackingParams,
                sourcePage
            )
        }

        /**
         * Parcelable.Creator requires this; it returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<PaymentStatusResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
