/*
 * Holds in-app update settings that Gson reads from JSON: an enable flag, a day count, a force
 * flag, tracking payloads and CTA labels. The object can also travel between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because the parcel stores no field names. Nullable primitives are written as a presence int
 * followed by the value, JSON payloads as text, and CTA values through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class InAppUpdate(
    @SerializedName("IsEnabled")
    val isEnabled: Boolean?,
    @SerializedName("Days")
    val days: Int? = 7,
    @SerializedName("IsForceUpdate")
    val isForceUpdate: Boolean?,
    @SerializedName("DisplayTrackingParams")
    val displayTrackingParams: JsonElement?,
    @SerializedName("UpdateNowTrackingParams")
    val updateNowTrackingParams: JsonElement?,
    @SerializedName("UpdateLaterTrackingParams")
    val updateLaterTrackingParams: JsonElement?,
    @SerializedName("UpdateInstallTrackingParams")
    val updateInstallTrackingParams: JsonElement?,
    @SerializedName("HeaderTag")
    val headerTag: CTA?,
    @SerializedName("SubheaderTag")
    val subHeaderTag: CTA?,
    @SerializedName("UpdateNowTag")
    val updateNowTag: CTA?,
    @SerializedName("UpdateLaterTag")
    val updateLaterTag: CTA?,
    @SerializedName("UpdateInstallTag")
    val updateInstallTag: CTA?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each nullable primitive
     * first reads its presence int and reads the value only if that int is nonzero. So a false
     * isEnabled arrives as 1 then 0 and yields false, while a null one arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()?.let { JsonParser().parse(it) },
        parcel.readString()?.let { JsonParser().parse(it) },
        parcel.readString()?.let { JsonParser().parse(it) },
        parcel.readString()?.let { JsonParser().parse(it) },
        parcel.readParcelable(InAppUpdate::class.java.classLoader),
        parcel.readParcelable(InAppUpdate::class.java.classLoader),
        parcel.readParcelable(InAppUpdate::class.java.classLoader),
        parcel.readParcelable(InAppUpdate::class.java.classLoader),
        parcel.readParcelable(InAppUpdate::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property to a local lets Kotlin smart-cast it to non-null inside the else
        // branch.
        val isEnabled = isEnabled
        if (isEnabled == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
        val days = days
        // A days value of 7 is written as 1 then 7. The default of 7 applies only when a Kotlin
        // caller omits the argument, so an explicit null is still written as a lone 0.
        if (days == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(days)
        }
        val isForceUpdate = isForceUpdate
        if (isForceUpdate == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isForceUpdate) 1 else 0)
        }
        // Each JsonElement is written as its JSON text, and the Parcel constructor parses that
        // text to rebuild the JsonElement.
        parcel.writeString(displayTrackingParams?.toString())
        parcel.writeString(updateNowTrackingParams?.toString())
        parcel.writeString(updateLaterTrackingParams?.toString())
        parcel.writeString(updateInstallTrackingParams?.toString())
        // Each CTA goes through writeParcelable, which also handles null, and is read back with
        // readParcelable using this class's class loader.
        parcel.writeParcelable(headerTag, flags)
        parcel.writeParcelable(subHeaderTag, flags)
        parcel.writeParcelable(updateNowTag, flags)
        parcel.writeParcelable(updateLaterTag, flags)
        parcel.writeParcelable(updateInstallTag, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppUpdate> {
        override fun createFromParcel(parcel: Parcel): InAppUpdate {
            return InAppUpdate(parcel)
        }

        override fun newArray(size: Int): Array<InAppUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
