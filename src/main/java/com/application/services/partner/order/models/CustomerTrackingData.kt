/*
 * Holds a customer's tracking figures as strings mapped from JSON and makes them Parcelable.
 * writeToParcel writes the five strings in declaration order, and the Parcel constructor reads
 * them back in that same order. Reordering either side makes the values land in the wrong
 * properties. Nulls pass through writeString and readString without an extra flag.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerTrackingData(
    @SerializedName("food_worth")
    @Expose
    val foodWorth: String?,
    @SerializedName("rating")
    @Expose
    val rating: String?,
    @SerializedName("orders_lost")
    @Expose
    val ordersLost: String?,
    @SerializedName("order_count")
    @Expose
    val ordersCount: String?,
    @SerializedName("revenue_loss")
    @Expose
    val revenueLoss: String?
) : Parcelable {

    /**
     * Order must match the Parcel constructor: foodWorth, rating, ordersLost, ordersCount,
     * revenueLoss.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(foodWorth)
        parcel.writeString(rating)
        parcel.writeString(ordersLost)
        parcel.writeString(ordersCount)
        parcel.writeString(revenueLoss)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The static CREATOR field is how Android rebuilds this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CustomerTrackingData> {
        override fun createFromParcel(parcel: Parcel): CustomerTrackingData {
            return CustomerTrackingData(parcel)
        }

        override fun newArray(size: Int): Array<CustomerTrackingData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them, so each one returns to its own
     * property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

}
