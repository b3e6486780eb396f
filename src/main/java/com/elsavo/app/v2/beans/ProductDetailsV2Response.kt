/*
 * Holds a variant-aware product-details payload, mapped from JSON by Gson: the product, a bottom
 * container, media, widget sections, a cart-disabled toast and app-mode info. As a Parcelable it
 * writes each field in declaration order, and the Parcel constructor reads them back in that same
 * order. Most nullable fields use a 0/1 presence int, and lists add an item count. The toast goes
 * through Parcel's generic parcelable encoding instead.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class ProductDetailsV2Response(
    @SerializedName("Product")
    val product: ProductV2? = null,
    @SerializedName("VariantsBottomContainer")
    val bottomContainer: BottomContainer? = null,
    @SerializedName("ProductMedia")
    val productMedia: List<ProductMedia>? = null,
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("DisabledCartError")
    val disabledCartError: HPToastPOJO? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null) : Parcelable {

    /**
     * Any change to field order or encoding here must be matched in writeToParcel, since one
     * misread int shifts every later field. The toast is rebuilt with this class's class loader so
     * its type can be resolved from the name that writeParcelable stored.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BottomContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductMedia.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WidgetSection.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(ProductDetailsV2Response::class.java.classLoader),
        if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (product == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            product.writeToParcel(out, flags)
        }
        if (bottomContainer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bottomContainer.writeToParcel(out, flags)
        }
        if (productMedia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productMedia.size)
            for (item in productMedia) {
                item.writeToParcel(out, flags)
            }
        }
        if (sections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sections.size)
            for (item in sections) {
                item.writeToParcel(out, flags)
            }
        }
        // Unlike the other fields, no presence int is written here. writeParcelable records null,
        // or the object's class name followed by its data, and readParcelable reads that back.
        out.writeParcelable(disabledCartError, flags)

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

    companion object CREATOR : Parcelable.Creator<ProductDetailsV2Response> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsV2Response {
            return ProductDetailsV2Response(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsV2Response?> {
            return arrayOfNulls(size)
        }
    }
}
