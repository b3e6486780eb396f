/*
 * Holds one restaurant record that Gson fills from JSON, with each property tied to its JSON key
 * by @SerializedName, and lets it move between Android components as a Parcelable. A Parcel stores
 * no field names, so writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order. Strings go through writeString and readString directly. Nullable numbers,
 * Booleans and the delivery-time list are each preceded by an int presence flag. Android rebuilds
 * instances through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, for example deliverySlotString reads
 * "DeliverySlots". Every property is nullable and defaults to null, so the class can also be built
 * with no arguments.
 */
data class RestaurantData(

    @SerializedName("ResId")
    var resId: Long? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Address")
    var address: String? = null,

    @SerializedName("Pincode")
    var pincode: String? = null,

    @SerializedName("City")
    var city: String? = null,

    @SerializedName("Zone")
    var zone: String? = null,

    @SerializedName("Subzone")
    var subzone: String? = null,

    @SerializedName("CityId")
    var cityId: Int? = null,

    @SerializedName("State")
    var state: String? = null,

    @SerializedName("StateID")
    var stateID: Int? = null,

    @SerializedName("ZoneId")
    var zoneId: Int? = null,

    @SerializedName("SubzoneId")
    var subzoneId: Int? = null,

    @SerializedName("GST")
    var GST: String? = null,

    @SerializedName("GSTImage")
    var GSTImage: String? = null,

    @SerializedName("FSSAI")
    var FSSAI: String? = null,

    @SerializedName("FSSAIImage")
    var FSSAIImage: String? = null,

    @SerializedName("HPOutletId")
    var HPOutletId: Int? = null,

    @SerializedName("HPCityId")
    var HPCityId: Int? = null,

    @SerializedName("ErrorMessage")
    var errorMessage: String? = null,

    @SerializedName("DeliverySlots")
    var deliverySlotString: String? = null,

    @SerializedName("DeliveryTimes")
    var deliveryTimes: List<DeliveryTime>? = null,

    @SerializedName("isSelected")
    var isSelected: Boolean? = null,

    @SerializedName("isPinVerified")
    var isPinVerified: Boolean? = null,

    @SerializedName("isPinAlreadyRegistered")
    var isPinAlreadyRegistered: Boolean? = null) : Parcelable {
    // Nullable values are preceded by a presence flag: 0 = null, anything else = value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The element count was written right after the flag. The list is created with that
            // capacity and filled by reading exactly that many DeliveryTime records: flag 1 and
            // size 2 are followed by two records.
            val size = parcel.readInt()
            ArrayList<DeliveryTime>(size).apply {
                repeat(size) { add(DeliveryTime.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    // This must write in the same order the Parcel constructor reads. Adding, removing or moving a
    // field on only one side shifts every later read. For example, resId = 42 writes int 1 then
    // long 42, while resId = null writes only int 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        resId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        // Strings need no presence flag because writeString encodes null itself.
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(pincode)
        parcel.writeString(city)
        parcel.writeString(zone)
        parcel.writeString(subzone)
        cityId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(state)
        stateID.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        zoneId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        subzoneId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(GST)
        parcel.writeString(GSTImage)
        parcel.writeString(FSSAI)
        parcel.writeString(FSSAIImage)
        HPOutletId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        HPCityId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(errorMessage)
        parcel.writeString(deliverySlotString)
        // The list is written as the flag, then the element count, then each DeliveryTime's own
        // fields back to back, which is the layout the constructor's loop reads.
        deliveryTimes.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (deliveryTime in it) {
                    deliveryTime.writeToParcel(parcel, flags)
                }
            }
        }
        // Each Boolean takes two ints: the presence flag, then 1 for true or 0 for false. So
        // isSelected = false writes 1, 0 and null writes only 0. The reader turns any nonzero
        // second int into true.
        isSelected.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isPinVerified.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isPinAlreadyRegistered.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    // Returning 0 declares that the written data contains no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this static CREATOR to rebuild instances. createFromParcel passes the
    // Parcel to the reading constructor, and newArray returns an all-null array of the requested
    // size.
    companion object CREATOR : Parcelable.Creator<RestaurantData> {
        override fun createFromParcel(parcel: Parcel): RestaurantData {
            return RestaurantData(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantData?> {
            return arrayOfNulls(size)
        }
    }
}
