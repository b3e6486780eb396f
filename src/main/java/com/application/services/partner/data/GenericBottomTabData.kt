/*
 * Holds a bottom tab's type plus a payload that GenericTabDeserializer assigns after construction,
 * since data is not a constructor parameter. Only tabType is written to a parcel.
 */
package com.application.services.partner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GenericTabDeserializer::class)
open class GenericBottomTabData(@Expose @SerializedName("tab_type") val tabType: String? = null): Parcelable {

    @Expose
    @SerializedName("data")
    var data : Any? = null

    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tabType)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericBottomTabData> {
        override fun createFromParcel(parcel: Parcel): GenericBottomTabData {
            // The parcel holds only the tab type, so the rebuilt object always has data null.
            return GenericBottomTabData(parcel.readString())
        }

        override fun newArray(size: Int): Array<GenericBottomTabData?> {
            return arrayOfNulls(size)
        }
    }


}
