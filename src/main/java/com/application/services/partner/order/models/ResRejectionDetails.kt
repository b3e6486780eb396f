/*
 * Holds one optional AppMessage title and parcels it with writeParcelable and readParcelable, so a
 * null title round-trips without a separate presence flag.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResRejectionDetails(
    @SerializedName("title") @Expose val title: AppMessage?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResRejectionDetails> {
        /**
         * This class's loader is passed so readParcelable can find the AppMessage class when it
         * rebuilds the title.
         */
        override fun createFromParcel(parcel: Parcel): ResRejectionDetails =
            ResRejectionDetails(parcel.readParcelable(ResRejectionDetails::class.java.classLoader))

        override fun newArray(size: Int): Array<ResRejectionDetails?> = arrayOfNulls(size)
    }
}
