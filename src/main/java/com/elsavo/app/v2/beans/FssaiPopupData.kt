/*
 * Holds the content of a popup with a heading, an icon, a list of documents and a button CTA, and
 * parcels it field by field. writeToParcel writes heading, icon, the document list and the CTA,
 * and the Parcel constructor reads them back in that same order. Each document is written and read
 * through DocumentFssaiData's own writeToParcel and CREATOR rather than as a nested Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class FssaiPopupData(
    @SerializedName("Heading")
    private val heading: String? = null,
    @SerializedName("Icon")
    private val icon: String? = null,
    @SerializedName("Documents")
    private val documents: List<DocumentFssaiData>? = null,
    @SerializedName("ButtonCTA")
    private val buttonCTA: CTA? = null
) : Parcelable {

    fun getButtonCTA(): CTA? {
        return buttonCTA
    }

    fun getDocuments(): List<DocumentFssaiData>? {
        return documents
    }

    fun getHeading(): String? {
        return heading
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<DocumentFssaiData>(size)
            for (i in 0 until size) {
                list.add(DocumentFssaiData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readParcelable(FssaiPopupData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(icon)
        // For example, two documents write 1 and 2, then both items. An empty list writes 1 and 0
        // and is restored as an empty list, not null.
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            for (item in documents) {
                item.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable also stores the CTA's class name, and the constructor reads it back with
        // this class's class loader.
        parcel.writeParcelable(buttonCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FssaiPopupData> {
        override fun createFromParcel(parcel: Parcel): FssaiPopupData {
            return FssaiPopupData(parcel)
        }

        override fun newArray(size: Int): Array<FssaiPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
