/*
 * Holds the state of one cart-line widget: the product, the stepper state, divider and error
 * flags, and the input kind, with alias properties that read and write those same fields. copy()
 * builds a new config for a quantity request. Hand-written Parcelable code writes fields in a
 * fixed order and reads them back in that same order, so any added field must go into both at the
 * same position.
 */
package com.elsavo.app.v2.widgets.hpcartv2product

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * By default the stepper starts as Active(0) and the view type is 138.
 */
data class HPCartV2ItemWidgetConfig(
    var cartProduct: ProductV2? = null,
    var addingToCartStatus: HPStepperView.State2 = HPStepperView.State2.Active(0),
    var showDivider: Boolean = false,
    var errorMessage: String? = null,
    var inputType: String? = null,
    val type: String = "hp_cart_item_widget_v2",
    val typeInt: Int = 138,
): HPWidgetConfig(),
    Parcelable {

    /** The product of the cart line, as [cartProduct]. */
    var product: ProductV2?
        get() = cartProduct
        set(value) { cartProduct = value }

    /** Where the add-to-cart request says it comes from (not parcelled; set by the screen that adds). */
    @Transient
    var sourceKey: String? = null

    /** The input that changed the quantity (typed or stepper), kept as [inputType]. */
    var addToCartSource: String?
        get() = inputType
        set(value) { inputType = value }

    /** The input kept with the pending quantity change ([inputType]), under the name the V3 cart stepper uses. */
    var pendingUpdate: String?
        get() = inputType
        set(value) { inputType = value }

    /** The stepper's state ([addingToCartStatus]). */
    var stepperState: HPStepperView.State2
        get() = addingToCartStatus
        set(value) { addingToCartStatus = value }

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Only the product copy, status, divider and error go to the constructor, so inputType, type
     * and typeInt start from defaults. After that, copyFrom(this) runs on the result.
     */
    override fun copy(): HPWidgetConfig {
        val ret =
            HPCartV2ItemWidgetConfig(cartProduct = cartProduct?.copy(), addingToCartStatus = addingToCartStatus, showDivider = showDivider, errorMessage = errorMessage)
        ret.copyFrom(this)
        return ret
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on type throws if that
     * string is null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        parcel.readValue(HPCartV2ItemWidgetConfig::class.java.classLoader) as HPStepperView.State2,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        ) {
    }

    override fun writeToParcel(dest: Parcel, p1: Int) {
        // A 1 or 0 marker tells the reader whether a product follows.
        cartProduct?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, p1)
        } ?: run {
            dest.writeInt(0)
        }
        // Written with writeValue, so the reader uses readValue with this class's loader.
        dest.writeValue(addingToCartStatus)
        dest.writeInt(if (showDivider) 1 else 0)
        dest.writeString(errorMessage)
        dest.writeString(inputType)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable creator that rebuilds configs through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<HPCartV2ItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartV2ItemWidgetConfig {
            return HPCartV2ItemWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCartV2ItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
