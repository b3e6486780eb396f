/*
 * Singular and plural text pair, read by Gson and Parcelable, that converts into QuantityTextData.
 * Parceling writes and reads the two strings in the same order.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.order.ui.fragments.ordersv2.state.QuantityTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuantityTextConfig(
    @SerializedName("singular") @Expose val singular: String?,
    @SerializedName("plural") @Expose val plural: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(singular)
        parcel.writeString(plural)
    }

    /**
     * Convert to QuantityTextData, using empty strings for missing values
     */
    fun toQuantityTextData(): QuantityTextData {
        return QuantityTextData(
            singular = singular ?: "",
            plural = plural ?: ""
        )
    }

    companion object CREATOR : Parcelable.Creator<QuantityTextConfig> {
        /**
         * Reads singular before plural to match writeToParcel; a null written for either string is
         * read back as null.
         */
        override fun createFromParcel(parcel: Parcel): QuantityTextConfig = QuantityTextConfig(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<QuantityTextConfig?> = arrayOfNulls(size)
    }
}
