/*
 * Holds one wallet credit record that Gson fills from the JSON keys named in each @SerializedName,
 * and that can be passed between Android components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel and CREATOR.createFromParcel rebuilds them by reading in exactly the same
 * order and flag layout. Adding, removing or reordering a field means changing both methods
 * together, or every later value is read from the wrong position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletCredit(

    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("UsedCredit")
    val usedCredit: Double?,
    @SerializedName("RemainingCredit")
    val remainingCredit: Double?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("TransactionTime")
    val transactionTime: String?,
    @SerializedName("ExpiryDate")
    val expiryDate: String?,
    @SerializedName("IsExpired")
    val isExpired: Boolean?,
    @SerializedName("OperationTypeString")
    val operationType: String?
) : Parcelable {

    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property into a local gives a non-null smart cast for the write call.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        val usedCredit = this.usedCredit
        if (usedCredit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(usedCredit)
        }
        val remainingCredit = this.remainingCredit
        if (remainingCredit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(remainingCredit)
        }
        // writeString accepts null itself and readString gives it back, so the strings carry no
        // separate flag.
        parcel.writeString(description)
        parcel.writeString(transactionTime)
        parcel.writeString(expiryDate)
        val isExpired = this.isExpired
        if (isExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Boolean is stored as an int: false writes flag 1 then 0; the reader sees flag 1 and
            // turns 0 != 0 into false.
            parcel.writeInt(if (isExpired) 1 else 0)
        }
        parcel.writeString(operationType)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Parcelable unmarshalling
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<WalletCredit> {
        override fun createFromParcel(parcel: Parcel): WalletCredit {
            // Arguments evaluate left to right, so each flag is read just before its value: a null
            // amount reads flag 0, skips readDouble, and the next readInt is the usedCredit flag.
            return WalletCredit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<WalletCredit?> {
            return arrayOfNulls(size)
        }
    }
}
