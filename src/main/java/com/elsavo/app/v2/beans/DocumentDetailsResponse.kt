/*
 * Holds a document-details screen payload parsed by Gson from keys such as "DocumentDetails" and
 * "PrimaryCTA", and lets it travel between Android components as a Parcelable. A Parcel carries no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order. The companion CREATOR is the entry point that feeds that constructor. The nested
 * DocumentDetails and Nudge values and the nullable Boolean are each preceded by an int presence
 * flag, while strings and CTAs rely on the Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DocumentDetailsResponse(
    @SerializedName("DocumentDetails")
    val documentDetails: DocumentDetails? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("TitleImage")
    val titleImage: String? = null,

    @SerializedName("BottomMessage")
    val bottomMessage: Nudge? = null,

    @SerializedName("IsPrimaryCTAEnabled")
    val isCTAEnabled: Boolean? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For isCTAEnabled, a flag of 1
     * followed by 0 yields false, while a single 0 yields null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DocumentDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readParcelable(DocumentDetailsResponse::class.java.classLoader),
        parcel.readParcelable(DocumentDetailsResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (documentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(heading)
        // writeParcelable records the class along with the object, so readParcelable in the
        // constructor can rebuild the CTA, or return null if none was written.
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
        parcel.writeString(subHeading)
        parcel.writeString(title)
        parcel.writeString(titleImage)
        if (bottomMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomMessage.writeToParcel(parcel, flags)
        }
        if (isCTAEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCTAEnabled) 1 else 0)
        }
    }

    /**
     * Zero signals that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentDetailsResponse {
            return DocumentDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<DocumentDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
