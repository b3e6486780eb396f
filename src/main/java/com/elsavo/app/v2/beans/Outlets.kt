/*
 * Carries one outlet's id, delivery time slot and pincode. Gson fills them from the JSON keys in
 * the annotations, and the object is flattened into a Parcel to pass between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the
 * presence flag, then the id, the slot and the pincode.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Outlets(
    @SerializedName("ResId")
    private var resId: Long? = null,
    @SerializedName("DeliveryTimeSlot")
    private var deliveryTimeSlot: String? = null,
    @SerializedName("Pincode")
    private var pincode: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val resId = this.resId
        // A leading 0 marks a missing id, 1 a present one
        if (resId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(resId)
        }
        parcel.writeString(deliveryTimeSlot)
        parcel.writeString(pincode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Outlets> {
        override fun createFromParcel(parcel: Parcel): Outlets {
            // Reads the fields in write order. The flag is read first, so a null id leaves the two
            // strings after it in line.
            return Outlets(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Outlets?> {
            return arrayOfNulls(size)
        }
    }

}
