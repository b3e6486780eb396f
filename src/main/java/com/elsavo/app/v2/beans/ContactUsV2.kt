/*
 * Holds a contact entry with a title, an icon and an action, which Gson parses and which travels
 * as a Parcelable. The title is written as a plain string and the two nested objects go through
 * writeParcelable, which records their class. The order of writes and reads must match.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconFont

data class ContactUsV2(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Icon") val icon: HPIconFont? = null,
    @SerializedName("Action") val action: CTAAction? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeParcelable(icon, flags)
        out.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<ContactUsV2> {
        override fun createFromParcel(parcel: Parcel): ContactUsV2 {
            // Both nested reads use this class's class loader to resolve the HPIconFont and
            // CTAAction classes named in the parcel.
            return ContactUsV2(
                parcel.readString(),
                parcel.readParcelable<HPIconFont>(ContactUsV2::class.java.classLoader),
                parcel.readParcelable<CTAAction>(ContactUsV2::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ContactUsV2?> {
            return arrayOfNulls(size)
        }
    }
}
