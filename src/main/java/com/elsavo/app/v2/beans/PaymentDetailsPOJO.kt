/*
 * Wraps an optional PaymentDetailsResponse under the JSON key "response" so it can travel in an
 * Android Parcel. The write and read sides share one layout: an int flag, followed by the
 * response's own fields only when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsPOJO(
		@SerializedName("response")
		val response: PaymentDetailsResponse? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsPOJO> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsPOJO {
            // The flag is read first so the parcel position stays aligned; a zero means nothing
            // more was written.
            return PaymentDetailsPOJO(
                if (parcel.readInt() == 0) null else PaymentDetailsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
