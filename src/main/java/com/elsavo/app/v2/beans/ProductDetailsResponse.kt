/*
 * Holds a product-details payload that Gson maps from JSON keys, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Each nullable object gets a 0/1 presence int. Each nullable object
 * list gets that int plus a count. The image list relies on Parcel's own null handling. Changing
 * one side without the other shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsResponse(
    @SerializedName("Product")
    val product: ProductV2? = null,
    @SerializedName("Description")
    val description: ProductDescription? = null,
    @SerializedName("ProductImages")
    val productImages: List<String>? = null,
    @SerializedName("ProductMedia")
    val productMedia: List<ProductMedia>? = null,
    @SerializedName("Rails")
    val rails: List<RailMeta>? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null)
    : Parcelable {

    /**
     * Reading must mirror writeToParcel field for field. A list of two ProductMedia arrives as 1,
     * 2, then two payloads, and a null list arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductDescription.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductMedia.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { RailMeta.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (product == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            product.writeToParcel(out, flags)
        }
        if (description == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
        // writeStringList encodes null itself, so no presence int comes before it here, matching
        // createStringArrayList in the constructor.
        out.writeStringList(productImages)
        if (productMedia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productMedia.size)
            for (item in productMedia) {
                item.writeToParcel(out, flags)
            }
        }
        if (rails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rails.size)
            for (item in rails) {
                item.writeToParcel(out, flags)
            }
        }
        if (appModeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appModeInfo.writeToParcel(out,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the class's static CREATOR field when it rebuilds
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsResponse {
            return ProductDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
