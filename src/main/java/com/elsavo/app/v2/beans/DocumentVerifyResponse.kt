/*
 * Carries a document verification result whose fields Gson fills from the JSON keys named in the
 * annotations, and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep one field order: document details, verification status,
 * action, primary-CTA flag, primary CTA. Nullable nested objects are written as a 1 or 0 marker
 * followed by their own fields, while the two CTA values go through writeParcelable and
 * readParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class DocumentVerifyResponse(
    @SerializedName("DocumentDetails")
    val documentDetails: DocumentDetails? = null,
    @SerializedName("VerificationStatus")
    val verificationStatus: VerificationStatus? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("IsPrimaryCTAEnabled")
    val isPrimaryCTAEnabled: Boolean? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null
):Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        documentDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
            ?: parcel.writeInt(0)

        verificationStatus?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
            ?: parcel.writeInt(0)

        // writeParcelable stores the object's class with its data, so readParcelable can rebuild
        // it using this class's loader.
        parcel.writeParcelable(action, flags)
        // The optional boolean takes two ints so false and null stay distinct: true writes 1,1,
        // false writes 1,0 and null writes a single 0.
        isPrimaryCTAEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }
            ?: parcel.writeInt(0)
        parcel.writeParcelable(primaryCTA, flags)
    }

    companion object CREATOR : Parcelable.Creator<DocumentVerifyResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentVerifyResponse {
            // Kotlin evaluates these arguments in the order written, and each readInt consumes the
            // marker written beside the matching field, so reordering any argument misaligns every
            // later read.
            return DocumentVerifyResponse(
                documentDetails = if (parcel.readInt() == 0) null else DocumentDetails.CREATOR.createFromParcel(parcel),
                verificationStatus = if (parcel.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(
                    parcel
                ),
                action = parcel.readParcelable(DocumentVerifyResponse::class.java.classLoader),
                isPrimaryCTAEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                primaryCTA = parcel.readParcelable(DocumentVerifyResponse::class.java.classLoader)

            )
        }

        override fun newArray(size: Int): Array<DocumentVerifyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
