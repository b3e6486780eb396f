/*
 * Holds one wallet entry whose mutable nullable properties Gson fills from the JSON keys named in
 * each @SerializedName. Every property defaults to null, so Kotlin also generates a no-argument
 * constructor. writeToParcel and CREATOR.createFromParcel form a matched pair: the writer emits
 * fields in declaration order, nullable numbers and the Boolean behind an int flag, and the reader
 * consumes them in that same order. Any change to the field list or its order has to be mirrored
 * in both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so they can change after parsing; the generated equals and hashCode use
 * whatever values are current.
 */
data class WalletEntry(
    @SerializedName("Id")
    var id: Int? = null,
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("Amount")
    var amount: Double? = null,
    @SerializedName("UsedAmount")
    var usedAmount: Double? = null,
    @SerializedName("RemainingAmount")
    var remainingAmount: Double? = null,
    @SerializedName("AddedByUserId")
    var addedByUserId: Int? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("AddedOn")
    var addedOn: String? = null,
    @SerializedName("ExpiresAt")
    var expiresAt: String? = null,
    @SerializedName("IsExpired")
    var isExpired: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The qualified this reads the entry's property, because the receiver inside with is the
        // Parcel; the local copy is needed since a mutable property cannot be smart-cast to
        // non-null.
        val id = this@WalletEntry.id
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        // type sits between id and amount with no flag, and the reader expects it at exactly this
        // position.
        writeString(type)
        val amount = this@WalletEntry.amount
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount)
        }
        val usedAmount = this@WalletEntry.usedAmount
        if (usedAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(usedAmount)
        }
        val remainingAmount = this@WalletEntry.remainingAmount
        if (remainingAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(remainingAmount)
        }
        // addedByUserId uses the same flag-then-int layout as id.
        val addedByUserId = this@WalletEntry.addedByUserId
        if (addedByUserId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(addedByUserId)
        }
        writeString(description)
        writeString(addedOn)
        writeString(expiresAt)
        val isExpired = this@WalletEntry.isExpired
        if (isExpired == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Stored as 1 or 0 after the flag; the reader maps any nonzero int back to true.
            writeInt(if (isExpired) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletEntry> = object : Parcelable.Creator<WalletEntry> {
            // Example: an entry with id 5, amount 2.5 and all else null is written as 1,5, null
            // string, 1,2.5, 0, 0, 0, three null strings, 0, and is read back field by field in
            // that order.
            override fun createFromParcel(source: Parcel): WalletEntry = WalletEntry(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0
            )
            // Gives a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<WalletEntry?> = arrayOfNulls(size)
        }
    }
}
