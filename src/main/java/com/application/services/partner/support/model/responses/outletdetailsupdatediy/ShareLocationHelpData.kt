/*
 * Carries a title and a list of help strings for sharing a location, and implements Parcelable so
 * the object can travel in an Intent or Bundle.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareLocationHelpData(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("text_list")
    val textList: List<String>?): Parcelable {
    /**
     * Reads the title and then the list, in the same order writeToParcel writes them; if the two
     * orders differ, values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(textList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android finds the parcel factory through a static field with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<ShareLocationHelpData> {
        override fun createFromParcel(parcel: Parcel): ShareLocationHelpData {
            return ShareLocationHelpData(parcel)
        }

        override fun newArray(size: Int): Array<ShareLocationHelpData?> {
            return arrayOfNulls(size)
        }
    }
}
