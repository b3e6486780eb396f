/*
 * Models a dish parsed by Gson, with its id, name, image, a CTAAction, a list of ProductV2 items
 * and impression tracking data, and moves it through a Parcel. Fields are written and read in one
 * fixed order: id, name, image, action, products, tracking data. Nested ProductV2 and
 * ImpressionTrackingData objects are written inline through their own writeToParcel, while the
 * action goes through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class Dish(
    @SerializedName("DishId")
    val dishId: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("Products")
    val products: List<ProductV2>? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (dishId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dishId)
        }
        parcel.writeString(name)
        parcel.writeString(image)
        // writeParcelable stores the class name along with the value, so the reader needs a class
        // loader that can find CTAAction.
        parcel.writeParcelable(action, flags)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dish> {
        override fun createFromParcel(parcel: Parcel): Dish {
            // A leading 0 means no id, and the id int is then not read. Otherwise the next int is
            // the id, so an id of 0 is still kept as 0 rather than null.
            val dishId = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val image = parcel.readString()
            // Dish's class loader is passed so the CTAAction class name stored by writeParcelable
            // can be resolved.
            val action = parcel.readParcelable<CTAAction>(Dish::class.java.classLoader)
            val products = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProductV2>(size)
                repeat(size) { list.add(ProductV2.CREATOR.createFromParcel(parcel)) }
                list
            }
            val impressionTrackingData = if (parcel.readInt() != 0) {
                ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return Dish(dishId, name, image, action, products, impressionTrackingData)
        }

        override fun newArray(size: Int): Array<Dish?> {
            return arrayOfNulls(size)
        }
    }
}
