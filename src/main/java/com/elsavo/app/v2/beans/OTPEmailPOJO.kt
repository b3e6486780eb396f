/*
 * Wraps one OTPEmailResponse under the JSON key response and parcels it behind a presence marker.
 * Null writes only 0; otherwise it writes 1 followed by the response's own fields, which
 * createFromParcel reads back through OTPEmailResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OTPEmailPOJO(@SerializedName("response") val response: OTPEmailResponse?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) out.writeInt(0) else { out.writeInt(1); response.writeToParcel(out, flags)}
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<OTPEmailPOJO> {
        override fun createFromParcel(parcel: Parcel) = OTPEmailPOJO(if (parcel.readInt() == 0) null else OTPEmailResponse.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<OTPEmailPOJO?> = arrayOfNulls(size)
    }
}
