/*
 * Holds four optional amounts, split into wallet, credit, online and offline, read from JSON by
 * Gson and carried through a Parcel. Every amount uses the same layout, an int flag followed by a
 * double when present. createFromParcel reads them back in the order they were written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other beans, this constructor has no default values, so Kotlin callers must pass all
 * four amounts, using null where one is absent.
 */
class PaymentBreakup(
    @SerializedName("Wallet") private val wallet: Double?,
    @SerializedName("Credit") private val credit: Double?,
    @SerializedName("Online") private val online: Double?,
    @SerializedName("Offline") private val offline: Double?
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentBreakup> = object : Parcelable.Creator<PaymentBreakup> {
            override fun createFromParcel (parcel: Parcel) = PaymentBreakup(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble())

            override fun newArray (size: Int) = arrayOfNulls<PaymentBreakup?>(size)
        }
    }

    override fun describeContents () = 0

    override fun writeToParcel (dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        wallet?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        // Example: wallet 120.0 and credit null write 1, 120.0, 0, then the online and offline
        // entries. The reader sees 0 for credit and moves straight on to online.
        credit?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        online?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        offline?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBreakup) return false

        if (wallet != other.wallet) return false
        if (credit != other.credit) return false
        if (online != other.online) return false
        if (offline != other.offline) return false

        return true
    }

    override fun hashCode(): Int {
        // A null amount hashes as 0, so an instance with all four amounts null hashes to 0.
        var result = wallet.hashCode()
        result = 31 * result + credit.hashCode()
        result = 31 * result + online.hashCode()
        result = 31 * result + offline.hashCode()
        return result
    }

    override fun toString() = "PaymentBreakup(wallet=$wallet, credit=$credit, online=$online, offline=$offline)"
}
