/*
 * Carries the text, images, document list and two call-to-action buttons of a shop-image popup.
 * Gson reads it from JSON, and it moves between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order: four strings, the document list, then
 * the gallery and camera CTAs.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ShopImagePopupData(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Documents")
    val documents: List<DocumentFssaiData>? = null,
    @SerializedName("GalleryCTA")
    val galleryCTA:CTA? = null,
    @SerializedName("CameraCTA")
    val cameraCTA: CTA? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Presence flag, then item count, then the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // Pre-sizing to the written count avoids regrowth; an empty list (flag 1, size 0)
            // comes back as an empty list, not null.
            val list = ArrayList<DocumentFssaiData>(size)
            repeat(size) { list.add(DocumentFssaiData.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readParcelable(ShopImagePopupData::class.java.classLoader),
        parcel.readParcelable(ShopImagePopupData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(icon)
        parcel.writeString(image)
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            for (document in documents) {
                document.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the CTA's class name along with its data, so the reader needs a
        // class loader that can see CTA; a null CTA round-trips as null.
        parcel.writeParcelable(galleryCTA, flags)
        parcel.writeParcelable(cameraCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopImagePopupData> {
        override fun createFromParcel(parcel: Parcel): ShopImagePopupData {
            return ShopImagePopupData(parcel)
        }

        override fun newArray(size: Int): Array<ShopImagePopupData?> {
            return arrayOfNulls(size)
        }
    }

}
