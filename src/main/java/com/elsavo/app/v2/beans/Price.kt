/*
 * Holds one price entry as nullable strings that Gson fills from the JSON keys in each
 * SerializedName, and lets Android pass it between components through a Parcel. The Parcel
 * constructor reads the eleven strings back in the same order writeToParcel writes them. CREATOR
 * hands that constructor to the framework. Adding, removing or reordering a field therefore means
 * changing the constructor, writeToParcel and the constructor's readString list together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Bean class for holding product price and details
 */
data class Price(
        @SerializedName("Label")
        val label: String? = null,
        @SerializedName("Price")
        val price: String? = null,
        @SerializedName("CompareAtPrice")
        val compareAtPrice: String? = null,
        @SerializedName("Color")
        val color: String? = null,
        @SerializedName("Unit")
        val unit: String? = null,
        @SerializedName("SubHeading")
        val subHeading: String? = null,
        @SerializedName("SubHeadingColor")
        val SubHeadingColor: String? = null,
        @SerializedName("TaxRate")
        val taxRate: String? = null,
        @SerializedName("UnitPricePerUom")
        val unitPricePerUom: String? = null,
        @SerializedName("CompareAtPriceV2")
        val compareAtPriceV2: String? = null,
        @SerializedName("UnitPricePerUomColor")
        val unitPricePerUomColor: String? = null
) : Parcelable {

    /**
     * Each readString fills the next primary-constructor parameter in declaration order, label
     * first and unitPricePerUomColor last. A null written by writeString comes back as null, so
     * absent JSON values survive the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Writes the fields in declaration order. This sequence is the only record of which string is
     * which, and the Parcel constructor depends on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(price)
        parcel.writeString(compareAtPrice)
        parcel.writeString(color)
        parcel.writeString(unit)
        parcel.writeString(subHeading)
        parcel.writeString(SubHeadingColor)
        parcel.writeString(taxRate)
        parcel.writeString(unitPricePerUom)
        parcel.writeString(compareAtPriceV2)
        parcel.writeString(unitPricePerUomColor)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android can find it when unparcelling. newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
