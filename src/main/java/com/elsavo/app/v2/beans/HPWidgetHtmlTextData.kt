/*
 * Wraps one string from the JSON key "text" and parcels it as a single nullable string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HPWidgetHtmlTextData(
    @SerializedName("text")
    val htmlText : String?= null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HPWidgetHtmlTextData> {
        /**
         * readString returns null when writeString was given null, so a missing htmlText stays
         * null after the round trip.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetHtmlTextData {
            return HPWidgetHtmlTextData(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HPWidgetHtmlTextData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(htmlText)
    }

}
