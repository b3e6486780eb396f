/*
 * Holds the header, subtitle, bottom button and alert for an OTP step, filled by Gson and passed
 * on as a Parcelable. Each nullable nested object is written as an int flag, 1 if present and 0 if
 * absent, followed by the object's own parcel data only when present. createFromParcel reads the
 * flags and values back in exactly the same order, so both methods must change together.
 */
package com.application.services.partner.data.model.editprofile

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OTPMetaData(
    @SerializedName("header_data")
    @Expose
    private val headerData: VerifyHeaderData?,
    
    @SerializedName("subtitle")
    @Expose
    private val subtitle: String?,

    @SerializedName("bottom_button")
    @Expose
    private val bottomButton: BottomButton?,

    @SerializedName("alert")
    @Expose
    private val alert: AlertData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag comes first so the reader knows whether headerData's bytes follow; without it
        // every later read would start at the wrong place.
        parcel.writeInt(headerData?.let { 1 } ?: 0)
        headerData?.writeToParcel(parcel, flags)
        parcel.writeString(subtitle)
        parcel.writeInt(bottomButton?.let { 1 } ?: 0)
        bottomButton?.writeToParcel(parcel, flags)
        parcel.writeInt(alert?.let { 1 } ?: 0)
        alert?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPMetaData> {
        override fun createFromParcel(parcel: Parcel): OTPMetaData {
            return OTPMetaData(
                headerData = parcel.readInt().let {
                    // Any nonzero flag means the nested object follows. headerData is rebuilt
                    // through the parcelize creator lookup, while the other two fields use each
                    // class's own CREATOR.
                    if (it == 0) null
                    else it.run { parcelableCreator<VerifyHeaderData>().createFromParcel(parcel) }
                },
                subtitle = parcel.readString(),
                bottomButton = parcel.readInt().let {
                    if (it == 0) null
                    else it.run { BottomButton.CREATOR.createFromParcel(parcel) }
                },
                alert = parcel.readInt().let {
                    if (it == 0) null
                    else it.run { AlertData.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<OTPMetaData?> {
            return arrayOfNulls(size)
        }
    }

}
