/*
 * Holds a customer's name and subtitle text configs, filled from JSON by Gson under the keys
 * "name" and "subtitle" and passed between Android components as a Parcelable. The Parcel
 * constructor must read the two fields in the same order writeToParcel writes them: name first,
 * then subtitle.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerDetails(
        @SerializedName("name") @Expose val name: ZMTextConfig?,
        @SerializedName("subtitle") @Expose val subtitle: ZMTextConfig?): Parcelable {
    /**
     * Both reads resolve the stored config class through this class's loader. A field written as
     * null reads back as null, which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(CustomerDetails::class.java.classLoader),
            parcel.readParcelable(CustomerDetails::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(name, flags)
        parcel.writeParcelable(subtitle, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerDetails> {
        override fun createFromParcel(parcel: Parcel): CustomerDetails {
            return CustomerDetails(parcel)
        }

        override fun newArray(size: Int): Array<CustomerDetails?> {
            return arrayOfNulls(size)
        }
    }

}
