/*
 * Holds the data for a product rail: header text, an image URL, optional settings and tracking
 * objects, a CTA and a list of ProductV2 items. Gson fills it from JSON, and it is passed around
 * as a Parcelable. writeToParcel and the Parcel constructor must use one shared field order. The
 * nested MultilineSupport, ImpressionTrackingData and ProductV2 objects are written directly after
 * a presence flag, with no class name. They are read back through their own CREATOR objects, so
 * each nested class must read exactly what its writeToParcel wrote.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import java.util.ArrayList

data class HPWidgetProductRailType1Data(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("MultilineSupport") val multilineSupport: MultilineSupport? = null,
    @SerializedName("SeeAllCTA") val seeAllCTA: CTA? = null,
    @SerializedName("Source") val source: String? = null,
    @SerializedName("ReferenceId") val referenceId: String? = null,
    @SerializedName("ReferenceType") val referenceType: String? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("Products") val products: List<ProductV2>? = null
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes. The products list is read last by the
     * companion's readProducts helper.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MultilineSupport.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(HPWidgetProductRailType1Data::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        readProducts(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(imageUrl)
        // A presence flag is needed because the nested writeToParcel writes only the object's
        // fields, with nothing to mark null.
        if (multilineSupport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            multilineSupport.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(seeAllCTA, flags)
        parcel.writeString(source)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        // Products use the layout flag, count, items. For example, two products give 1, 2, item,
        // item. An empty list gives 1, 0 and is read back as an empty list, not null. A null list
        // gives only 0.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetProductRailType1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProductRailType1Data {
            return HPWidgetProductRailType1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetProductRailType1Data?> {
            return arrayOfNulls(size)
        }

        // Reads a presence flag, then the item count and the items
        private fun readProducts(parcel: Parcel): List<ProductV2>? {
            // A flag of 0 means the list was null, so no count follows and reading stops here.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The list is created with the stored count as its initial capacity, and repeat then
            // reads exactly that many items.
            val list = ArrayList<ProductV2>(size)
            repeat(size) {
                list.add(ProductV2.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
