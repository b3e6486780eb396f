/*
 * Describes one document-number entry (its text, hint, number, type, edit and selection flags, and
 * a verify CTA) as parsed by Gson, and carries it across Android components as a Parcelable. The
 * three var flags can be changed after parsing, for example to mark selection or the last item.
 * writeToParcel and the Parcel constructor walk the nine fields in one fixed order. Each nullable
 * Boolean is stored as a presence int followed by a 0/1 value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DocumentFssaiData(
    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("TextHint")
    val textHint: String? = null,

    @SerializedName("IsEditable")
    val isEditable: Boolean? = null,

    @SerializedName("Number")
    val number: String? = null,

    @SerializedName("DocType")
    val docType: String? = null,

    @SerializedName("PrimaryCTAEnabled")
    var primaryCTAEnabled: Boolean? = null,

    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,

    @SerializedName("lastItem")
    var lastItem: Boolean? = null,

    @SerializedName("VerifyCTA")
    val verifyCTA: CTA? = null
) : Parcelable {
    /**
     * Each Boolean read consumes one int, or two when the first is non-zero. For example,
     * isSelected = true is written as 1,1 and read back as true, while null is a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(DocumentFssaiData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textHint)
        // Nullable booleans are written as a presence flag followed by the value
        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
        parcel.writeString(number)
        parcel.writeString(docType)
        // The mutable property is copied into a local so the null check can smart-cast it, because
        // Kotlin does not smart-cast a var property directly.
        val primaryCTAEnabled = this.primaryCTAEnabled
        if (primaryCTAEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primaryCTAEnabled) 1 else 0)
        }
        val isSelected = this.isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        val lastItem = this.lastItem
        if (lastItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lastItem) 1 else 0)
        }
        parcel.writeParcelable(verifyCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentFssaiData> {
        override fun createFromParcel(parcel: Parcel): DocumentFssaiData {
            return DocumentFssaiData(parcel)
        }

        override fun newArray(size: Int): Array<DocumentFssaiData?> {
            return arrayOfNulls(size)
        }
    }
}
