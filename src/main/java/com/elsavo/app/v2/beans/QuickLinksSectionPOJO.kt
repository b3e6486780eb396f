/*
 * Wraps an optional quick-links section response for Gson mapping and Android parceling. A 0/1 int
 * marks whether the nested response follows it in the parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionPOJO(
    @SerializedName("response")
    val response: QuickLinksSectionResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickLinksSectionPOJO> {
        override fun createFromParcel(parcel: Parcel): QuickLinksSectionPOJO {
            // A nonzero flag passes the rest of the parcel to QuickLinksSectionResponse's creator,
            // which reads the nested fields in the order its writer emitted them.
            return QuickLinksSectionPOJO(if (parcel.readInt() == 0) null else QuickLinksSectionResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<QuickLinksSectionPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
