/*
 * Holds a document-poll result parsed from JSON by Gson and makes it Parcelable. The Parcel
 * constructor reads the five fields in the order writeToParcel writes them. The list, the Nudge
 * and both Booleans carry a leading 1 or 0 presence flag, while the CTA relies on
 * writeParcelable's null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class UploadDocumentPollResponse(
    @SerializedName("DocInfo") val docInfoList: List<DocInfo>? = null,
    @SerializedName("CTA") val cta: CTA? = null,
    @SerializedName("BottomMessage") val bottomMessage: Nudge? = null,
    @SerializedName("PollEnabled") val pollEnabled: Boolean? = null,
    @SerializedName("IsCTAEnabled") val isCTAEnabled: Boolean? = null,
) : Parcelable {
    /**
     * Each zero flag becomes null; for the two Booleans, a set flag is followed by a second int
     * whose nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        // The list is written as a presence flag, then the size, then each item
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<DocInfo>(size).apply { repeat(size) { add(DocInfo.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readParcelable(UploadDocumentPollResponse::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else Nudge.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty docInfoList writes 1 then 0 and reads back as an empty list, distinct from
        // null, which writes only 0.
        if (docInfoList == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(docInfoList.size); docInfoList.forEach { it.writeToParcel(parcel, flags) } }
        parcel.writeParcelable(cta, flags)
        if (bottomMessage != null) parcel.writeInt(1).also { bottomMessage.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        // pollEnabled = false writes 1, 0, so the reader sees a set flag and then false.
        if (pollEnabled != null) parcel.writeInt(1).also { parcel.writeInt(if (pollEnabled) 1 else 0) } else parcel.writeInt(0)
        if (isCTAEnabled != null) parcel.writeInt(1).also { parcel.writeInt(if (isCTAEnabled) 1 else 0) } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDocumentPollResponse> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentPollResponse {
            return UploadDocumentPollResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocumentPollResponse?> {
            return arrayOfNulls(size)
        }
    }
}
