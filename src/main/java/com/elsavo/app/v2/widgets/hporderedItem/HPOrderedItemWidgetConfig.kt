/*
 * Holds the data for one ordered-item row: the product, its add-item status, an error message and
 * a hidden flag. The view builds a ProductInfo from it on each bind. copy() makes a new config,
 * and CREATOR and writeToParcel move it through a Parcel; both sides must keep the same field
 * order.
 */
package com.elsavo.app.v2.widgets.hporderedItem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPAddItemView
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderedItemWidgetConfig(
    val cartProduct: ProductDetailsForOrder? = null,
    var status: HPAddItemView.Status? = null,
    val errorMsg: String? = null,
    val type: String = "hp_ordered_item_widget",
    val typeInt: Int = 17,
) : HPWidgetConfig() {

    /** Set when the item is to be left out of the list; the view then hides it. */
    var isHidden: Boolean = false

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    data class ProductInfo(
        val imagePath: String? = null,
        val discountCTA: CTA? = null,
        val productNameCTA: CTA? = null,
        val qtyLabelCTA: CTA? = null,
        val qtyDeliveredCTA: CTA? = null,
        val qtyOrderedCTA: CTA? = null,
        val priceLabelCTA: CTA? = null,
        val priceDeliveredCTA: CTA? = null,
        val priceOrderedCTA: CTA? = null,
        val productMsgCTA: CTA? = null,
        val status: HPAddItemView.Status? = null,
    )

    override fun copy(): HPWidgetConfig {
        /**
         * The copy gets a copied cartProduct and the default type and typeInt. A blank errorMsg
         * such as "  " becomes null.
         */
        return HPOrderedItemWidgetConfig(
            cartProduct = cartProduct?.copy(),
            status = status,
            errorMsg = errorMsg?.ifBlank { null }
        ).apply {
            // Base-class state comes from copyFrom. isHidden is declared outside the constructor,
            // so it is carried over by hand.
            copyFrom(this@HPOrderedItemWidgetConfig)
            isHidden = this@HPOrderedItemWidgetConfig.isHidden
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPOrderedItemWidgetConfig> {
            // Reads the fields in the order writeToParcel writes them: presence flag, product,
            // status, errorMsg, type, typeInt. isHidden is not in the parcel, so a restored config
            // has it false.
            override fun createFromParcel(parcel: Parcel) = HPOrderedItemWidgetConfig(
                if (parcel.readInt() == 0) null else ProductDetailsForOrder.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(HPOrderedItemWidgetConfig::class.java.classLoader),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<HPOrderedItemWidgetConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 tells createFromParcel whether a product follows. It is needed because
        // the product is written inline through its own writeToParcel.
        if (cartProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cartProduct.writeToParcel(out, flags)
        }

        out.writeParcelable(status, flags)
        out.writeString(errorMsg)
        out.writeString(type)
        out.writeInt(typeInt)
    }

}
