/*
 * Holds one outlet's details, filled by Gson from the JSON keys named in each @SerializedName, and
 * lets the record be passed between Android components as a Parcelable. Every property is nullable
 * and defaults to null, so a key missing from the JSON stays null. writeToParcel and the Parcel
 * constructor walk the fields in the same fixed order. Nullable numbers, booleans, nested objects
 * and lists are each preceded by an Int flag, 0 for null and 1 for present. Adding, removing or
 * reordering a field on one side without the other shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The description field is typed Any? and is carried with Parcel.writeValue and readValue, so it
 * round-trips only value types that Parcel supports.
 */
data class OutletDetails(
    @SerializedName("accountId") val accountId: Int? = null,
    @SerializedName("deliveryTime") val deliveryTime: String? = null,
    @SerializedName("description") val description: Any? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("outletAddress") val outletAddress: OutletAddressInfo? = null,
    @SerializedName("outletName") val outletName: String? = null,
    @SerializedName("outletStatus") val outletStatus: String? = null,
    @SerializedName("outletTrackingStatus") val outletTrackingStatus: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("serviceabilityStatus") val serviceabilityStatus : String? = null,
    @SerializedName("nonServiceabilityAsset") val nonServiceabilityAsset : NonServiceabilityAsset? = null,
    @SerializedName("warehouseCode") val warehouseCode: String? = null,
    @SerializedName("ctaText") val ctaText : String? = null,
    @SerializedName("gstin") val gstIn : String? = null,
    @SerializedName("fssai") val fssai : String? = null,
    @SerializedName("formattedOutletAddress") val formattedOutletAddress : String? = null,
    @SerializedName("phoneNumbers") val phoneNumbers : List<OutletContactInfo>? = null,
    @SerializedName("deliverySlotId") val deliverySlotId : Int? = null,
    @SerializedName("deliverySlotSupportText") val deliverySlotSupportText : String? = null,
    @SerializedName("isDeliverySlotEditable") val isDeliverySlotEditable : Boolean? = null,
    @SerializedName("latitude") val latitude : Double? = null,
    @SerializedName("longitude") val longitude : Double? = null,
    @SerializedName("alertMessage") val alertMessage : String? = null,
    @SerializedName("gstDetails") val gstDetails : PanDetails? = null,
    @SerializedName("fssaiDetails") val fssaiDetails : PanDetails? = null,
    @SerializedName("documentDetails") val documentDetails : List<PanDetails?>? = null,
) : Parcelable {
    /** The outlet's id as text ([id]), as product cards and requests carry it. */
    val outletId: String?
        get() = id?.toString()

    // Rebuilds the object by reading values in exactly the order writeToParcel wrote them. For
    // example, accountId 42 arrives as the ints 1 and 42, while a null accountId arrives as a
    // single 0. An empty string and a null string stay distinct because readString returns null
    // for a null write.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readValue(OutletDetails::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else OutletAddressInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NonServiceabilityAsset.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // After the presence flag comes the list length. Each phoneNumbers element is then
            // read with no flag of its own, because writeToParcel never writes null elements here.
            // An empty list comes back as an empty list, not null.
            val size = parcel.readInt()
            val listOfOutletContactInfo = ArrayList<OutletContactInfo>(size)
            for (i in 0 until size) {
                listOfOutletContactInfo.add(
                    OutletContactInfo.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
            listOfOutletContactInfo
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Unlike phoneNumbers, each documentDetails element has its own 0/1 flag, so null
            // entries survive the trip. [a, null] is encoded as 1, 2, 1, a's fields, 0.
            val size = parcel.readInt()
            val listOfOutletContactInfo = ArrayList<PanDetails?>(size)
            for (i in 0 until size) {
                listOfOutletContactInfo.add(
                    if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel)
                )

            }
            listOfOutletContactInfo
        }
    )

    // The write order here is the contract the Parcel constructor reads against. flags is passed
    // unchanged to every nested writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        }
        parcel.writeString(deliveryTime)
        // writeValue records a type tag ahead of the value, which is what lets readValue rebuild
        // description without knowing its type.
        parcel.writeValue(description)
        parcel.writeString(email)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (outletAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outletAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(outletName)
        parcel.writeString(outletStatus)
        parcel.writeString(outletTrackingStatus)
        parcel.writeString(phoneNumber)
        parcel.writeString(serviceabilityStatus)
        if (nonServiceabilityAsset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonServiceabilityAsset.writeToParcel(parcel, flags)
        }
        parcel.writeString(warehouseCode)
        parcel.writeString(ctaText)
        parcel.writeString(gstIn)
        parcel.writeString(fssai)
        parcel.writeString(formattedOutletAddress)
        if (phoneNumbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to read and can
            // presize its ArrayList.
            parcel.writeInt(phoneNumbers.size)
            phoneNumbers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (deliverySlotId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliverySlotId)
        }
        parcel.writeString(deliverySlotSupportText)
        if (isDeliverySlotEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes two ints: the presence flag, then 1 or 0. The reader turns the
            // second int back into a Boolean with != 0.
            parcel.writeInt((if (isDeliverySlotEditable) 1 else 0))
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag separates a real 0.0 coordinate from a missing one, since a bare double
            // cannot hold null.
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(alertMessage)
        if (gstDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gstDetails.writeToParcel(parcel, flags)
        }
        if (fssaiDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fssaiDetails.writeToParcel(parcel, flags)
        }
        if (documentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentDetails.size)
            // Each element gets its own 0/1 flag, matching the per-element check in the Parcel
            // constructor.
            documentDetails.forEach {pan->
                if (pan==null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    pan.writeToParcel(parcel, flags)
                }
            }
        }
    }

    // Returns 0 because none of the fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this CREATOR to rebuild instances from a Parcel. newArray returns an array
    // filled with nulls, for the framework to populate.
    companion object CREATOR : Parcelable.Creator<OutletDetails> {
        override fun createFromParcel(parcel: Parcel): OutletDetails {
            return OutletDetails(parcel)
        }

        override fun newArray(size: Int): Array<OutletDetails?> {
            return arrayOfNulls(size)
        }
    }
}
