/*
 * Wraps an optional quick-links section detail response for Gson mapping and Android parceling.
 * writeToParcel writes a 0/1 presence int before the nested response, and CREATOR reads that same
 * int first to rebuild it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionDetailPOJO(
    @SerializedName("response")
    val response: QuickLinksSectionDetailResponse? = null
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

    companion object CREATOR : Parcelable.Creator<QuickLinksSectionDetailPOJO> {
        override fun createFromParcel(parcel: Parcel): QuickLinksSectionDetailPOJO {
            // A 0 flag yields a null response and reads nothing more from the parcel; any other
            // value hands the rest of the parcel to the nested creator.
            return QuickLinksSectionDetailPOJO(if (parcel.readInt() == 0) null else QuickLinksSectionDetailResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<QuickLinksSectionDetailPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
