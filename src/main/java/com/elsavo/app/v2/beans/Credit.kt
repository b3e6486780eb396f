/*
 * Holds the figures and flags of a credit account as parsed by Gson, and moves them through a
 * Parcel. Nullable numbers and booleans have no null form in a Parcel, so writeToParcel puts a
 * presence flag before each one, and CREATOR reads that flag before deciding whether to read a
 * value. Strings are written directly because writeString handles null. Every read must follow the
 * same order as the writes, or each later field is read from the wrong position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key TotalAmount fills availableCreditAmount, while TotalCreditLimit fills
 * totalCreditAmount.
 */
data class Credit(
    @SerializedName("CreditAccountId") val creditAccountId: Int? = null,
    @SerializedName("TotalAmount") val availableCreditAmount: Double? = null,
    @SerializedName("UsedCreditLimit") val usedCreditAmount: Double? = null,
    @SerializedName("TotalCreditLimit") val totalCreditAmount: Double? = null,
    @SerializedName("DisplayCreditDetails") val isDisplayCredits: Boolean? = null,
    @SerializedName("CreditProviderName") val creditProvider: String? = null,
    @SerializedName("OnlinePaymentEnabled") val isPaymentEnabled: Boolean? = null,
    @SerializedName("OnlinePaymentExceedingMessage") val limitExceedingMsg: String? = null,
    @SerializedName("IsDisabled") val isCreditDisabled: Boolean?=null,
    @SerializedName("Message") val creditMessage:String?=null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, an id of 42 writes the ints 1 and then 42, while a null id writes only 0
        // and no value.
        if (creditAccountId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(creditAccountId)
        }
        if (availableCreditAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(availableCreditAmount)
        }
        if (usedCreditAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(usedCreditAmount)
        }
        if (totalCreditAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalCreditAmount)
        }
        if (isDisplayCredits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A boolean is stored as two ints: true becomes 1,1, false becomes 1,0, and null
            // becomes a single 0.
            out.writeInt(if (isDisplayCredits) 1 else 0)
        }
        out.writeString(creditProvider)
        if (isPaymentEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPaymentEnabled) 1 else 0)
        }
        out.writeString(limitExceedingMsg)
        if (isCreditDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCreditDisabled) 1 else 0)
        }
        out.writeString(creditMessage)
    }

    companion object CREATOR : Parcelable.Creator<Credit> {
        override fun createFromParcel(parcel: Parcel): Credit {
            // Kotlin evaluates named arguments in the order they are written here. Each flag read
            // therefore comes before its value read, and the parcel position stays aligned with
            // writeToParcel.
            return Credit(
                creditAccountId = if (parcel.readInt() == 0) null else parcel.readInt(),
                availableCreditAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                usedCreditAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                totalCreditAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                isDisplayCredits = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                creditProvider = parcel.readString(),
                isPaymentEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                limitExceedingMsg = parcel.readString(),
                isCreditDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                creditMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Credit?> {
            return arrayOfNulls(size)
        }
    }
}
