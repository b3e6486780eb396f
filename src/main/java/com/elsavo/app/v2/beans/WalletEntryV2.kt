/*
 * Holds one wallet entry parsed from JSON by Gson, including display strings, colours and an
 * optional OrderCTA, and flattens it into an Android Parcel and back. A Parcel carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must agree field by field on order and
 * encoding. Nullable Int, Boolean and OrderCTA values carry a leading flag, while strings are
 * written directly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletEntryV2(
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("WalletHeading") var walletHeading: String? = null,
    @SerializedName("WalletStatus") var walletStatus: String? = null,
    @SerializedName("OrderNumber") var orderNumber: String? = null,
    @SerializedName("CreatedAtString") var createdAtString: String? = null,
    @SerializedName("OrderId") var orderId: Int? = null,
    @SerializedName("AmountString") var amountString: String? = null,
    @SerializedName("AddedOn") var addedOn: String? = null,
    @SerializedName("ExpiryAt") var expiryAt: String? = null,
    @SerializedName("ClosingBalanceString") var closingBalanceString: String? = null,
    @SerializedName("ExpiryString") var expiryString: String? = null,
    @SerializedName("IsExpired") var isExpired: Boolean? = null,
    @SerializedName("StatusTextColor") var statusTextColor: String? = null,
    @SerializedName("StatusBgColor") var statusBgColor: String? = null,
    @SerializedName("AmountTextColor") var amountTextColor: String? = null,
    @SerializedName("ExpiryTextColor") var expiryTextColor: String? = null,
    @SerializedName("CTA") var orderCTA: OrderCTA? = null,
    @SerializedName("WalletReferenceText") var walletReferenceText: String? = null,
    @SerializedName("WalletSubtext") var walletSubtext: String? = null,
    @SerializedName("UsedAmountString") var usedAmountString: String? = null,
    @SerializedName("UsedAmountTextColor") var usedAmountTextColor: String? = null,
    @SerializedName("UsedAmountBgColor") var usedAmountBgColor: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the compiler smart-cast it to Int after
        // the null check, which a var property itself does not allow.
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(walletHeading)
        dest.writeString(walletStatus)
        dest.writeString(orderNumber)
        dest.writeString(createdAtString)
        val orderId = this.orderId
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderId)
        }
        dest.writeString(amountString)
        dest.writeString(addedOn)
        dest.writeString(expiryAt)
        dest.writeString(closingBalanceString)
        dest.writeString(expiryString)
        // The Boolean goes out as ints: false writes 1 then 0, true writes 1 then 1, and null
        // writes only 0.
        val isExpired = this.isExpired
        if (isExpired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isExpired) 1 else 0)
        }
        dest.writeString(statusTextColor)
        dest.writeString(statusBgColor)
        dest.writeString(amountTextColor)
        dest.writeString(expiryTextColor)
        val orderCTA = this.orderCTA
        if (orderCTA == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested CTA is written inline in its own layout, so createFromParcel must pass
            // the same Parcel to OrderCTA.CREATOR at this exact point to keep every later read
            // aligned.
            orderCTA.writeToParcel(dest, flags)
        }
        dest.writeString(walletReferenceText)
        dest.writeString(walletSubtext)
        dest.writeString(usedAmountString)
        dest.writeString(usedAmountTextColor)
        dest.writeString(usedAmountBgColor)
    }
    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // contract requires.
    companion object CREATOR : Parcelable.Creator<WalletEntryV2> {
        /**
         * Kotlin evaluates named arguments in the order written, so this argument list is the read
         * order and must match writeToParcel. For example, an id of 5 reads 1 then 5, while a null
         * id reads only 0 and moves straight on to walletHeading.
         */
        override fun createFromParcel(source: Parcel): WalletEntryV2 = WalletEntryV2(
            id = if (source.readInt() == 0) null else source.readInt(),
            walletHeading = source.readString(),
            walletStatus = source.readString(),
            orderNumber = source.readString(),
            createdAtString = source.readString(),
            orderId = if (source.readInt() == 0) null else source.readInt(),
            amountString = source.readString(),
            addedOn = source.readString(),
            expiryAt = source.readString(),
            closingBalanceString = source.readString(),
            expiryString = source.readString(),
            isExpired = if (source.readInt() == 0) null else source.readInt() != 0,
            statusTextColor = source.readString(),
            statusBgColor = source.readString(),
            amountTextColor = source.readString(),
            expiryTextColor = source.readString(),
            orderCTA = if (source.readInt() != 0) OrderCTA.CREATOR.createFromParcel(source) else null,
            walletReferenceText = source.readString(),
            walletSubtext = source.readString(),
            usedAmountString = source.readString(),
            usedAmountTextColor = source.readString(),
            usedAmountBgColor = source.readString()
        )
        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<WalletEntryV2?> = arrayOfNulls(size)
    }
}
