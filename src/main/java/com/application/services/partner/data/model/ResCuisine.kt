/*
 * Describes a restaurant's cuisine entry read from JSON: its status, editability, text, cuisine
 * ids and comments. It parcels the entry for Android by writing each field in a fixed order that
 * createFromParcel reads back.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResCuisine(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("is_editable") @Expose val isEditable: Boolean?,
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("cuisine_ids") @Expose val ids: List<String>?,
    @SerializedName("comments") @Expose val comments: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResCuisine> {
        override fun createFromParcel(parcel: Parcel) = ResCuisine(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ResCuisine?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // The nullable Boolean takes up to two ints: null writes 0 alone, true writes 1 then 1,
        // and false writes 1 then 0, which matches the nested read in createFromParcel.
        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
        parcel.writeString(text)
        // Pairs with createStringArrayList on read, so a null list comes back as null.
        parcel.writeStringList(ids)
        parcel.writeString(comments)
    }
}
