/*
 * A location suggestion that Gson reads from JSON and that passes between Android components as a
 * Parcelable. Its fields are written and read in one fixed order.
 */
package com.application.services.partner.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IconConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationSuggestion(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("entity_id") val entityID: String?,
    @Expose @SerializedName("icon") val icon: IconConfig?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(entityID)
        // A 0/1 flag precedes the icon so the reader knows whether an IconConfig follows.
        // createFromParcel must read title, description, entity ID, flag and icon in this exact
        // order.
        out.writeInt(if (icon == null) 0 else 1)
        icon?.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationSuggestion> {
        override fun createFromParcel(parcel: Parcel): LocationSuggestion = LocationSuggestion(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<LocationSuggestion?> = arrayOfNulls(size)
    }
}
