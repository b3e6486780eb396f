/*
 * Holds the list of images from an upload response, keyed "image" for Gson. The list is parcelled
 * by hand as a presence flag, then a count, then each Image in turn.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentUploadResponse(
    @SerializedName("image")
    private val image: List<Image>?
) : Parcelable {
    /**
     * Rebuilds the list in the written order. For example, ints 1, 2 followed by two Image records
     * give a two-item list, a lone 0 gives null, and 1, 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Image>(size)
            repeat(size) {
                list.add(Image.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size, then each image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image.size)
            for (item in image) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentUploadResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentUploadResponse {
            return DocumentUploadResponse(parcel)
        }

        override fun newArray(size: Int): Array<DocumentUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
