/*
 * Holds optional pay-later state: four flags, a credit limit and an untyped tracking object. Gson
 * fills it from JSON, and every property is private, so the class exposes them only through
 * parceling, equals, hashCode and toString. Each boolean and the double is written behind an int
 * presence flag. trackingParams goes through writeValue/readValue, which store a type tag so the
 * reader can rebuild the value. createFromParcel must read the six entries in the order
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PayLater(
    @SerializedName("IsEligible") private var isEligible: Boolean? = null,
    @SerializedName("IsDeactivated") private var isDeactivated: Boolean? = null,
    @SerializedName("OptInStatus") private val optInStatus: Boolean? = null,
    @SerializedName("New") private val isNew: Boolean? = null,
    @SerializedName("AvailableCreditLimit") private var availabePayLaterLimit: Double? = null,
    @SerializedName("TrackingParams") private val trackingParams: Any? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayLater> = object : Parcelable.Creator<PayLater> {
            override fun createFromParcel (parcel: Parcel) = PayLater(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readValue(PayLater::class.java.classLoader))

            override fun newArray (size: Int) = arrayOfNulls<PayLater?>(size)
        }
    }

    override fun describeContents () = 0

    override fun writeToParcel (dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        isEligible?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        // Example: isDeactivated false writes 1, 0 and reads back as false, while null writes a
        // single 0 and reads back as null, so all three states survive.
        isDeactivated?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        optInStatus?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isNew?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        // A limit of 250.0 writes int 1 then double 250.0, and null writes only 0.
        availabePayLaterLimit?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        dest.writeValue(trackingParams)
    }

    override fun equals (other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayLater) return false

        if (isEligible != other.isEligible) return false
        if (isDeactivated != other.isDeactivated) return false
        if (optInStatus != other.optInStatus) return false
        if (isNew != other.isNew) return false
        if (availabePayLaterLimit != other.availabePayLaterLimit) return false
        // trackingParams is compared with its own equals, so the result depends on whatever
        // runtime type Gson built for it.
        if (trackingParams != other.trackingParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEligible.hashCode()
        result = 31 * result + isDeactivated.hashCode()
        result = 31 * result + optInStatus.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + availabePayLaterLimit.hashCode()
        result = 31 * result + trackingParams.hashCode()
        return result
    }

    override fun toString() = "PayLater(isEligible=$isEligible, isDeactivated=$isDeactivated, optInStatus=$optInStatus, isNew=$isNew, availabePayLaterLimit=$availabePayLaterLimit, trackingParams=$trackingParams)"
}
