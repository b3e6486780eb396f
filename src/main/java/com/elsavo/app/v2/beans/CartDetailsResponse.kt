/*
 * Carries the result of a cart request: standard, express and combined cart pages, a cart count,
 * the affected product, messages and popup data. Gson fills it from JSON, and writeToParcel and
 * the Parcel constructor move it between components in one fixed field order. Each nested object
 * and the count use a 0/1 flag, the two strings rely on writeString's own null handling, and the
 * toast object goes through writeParcelable. updatedProduct is another name for product.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class CartDetailsResponse(
    @SerializedName("Standard") var standardCart: CartPageData? = null,
    @SerializedName("Express") var expressCart: CartPageData? = null,
    @SerializedName("Combined") var combinedCart: CartPageData? = null,
    @SerializedName("CombinedCartCount") val cartCount: Int? = null,
    @SerializedName("Product") var product: ProductV2? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("ToastMessage") val toastMessage: String? = null,
    @SerializedName("InfoBottomSheet") val infoBottomSheet: UniversalListPopupData? = null,
    @SerializedName("ToastMessageV2") val toastMessageV2: HPToastPOJO? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val standardCart = standardCart
        if (standardCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            standardCart.writeToParcel(parcel, flags)
        }
        val expressCart = expressCart
        if (expressCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expressCart.writeToParcel(parcel, flags)
        }
        val combinedCart = combinedCart
        if (combinedCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            combinedCart.writeToParcel(parcel, flags)
        }
        // The Int count also gets a flag, so null and a real value stay distinct. For example, a
        // count of 3 writes 1 then 3, and null writes only 0.
        val cartCount = cartCount
        if (cartCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartCount)
        }
        val product = product
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        // No flag here, because writeString records null itself and readString returns it.
        parcel.writeString(message)
        parcel.writeString(toastMessage)
        val infoBottomSheet = infoBottomSheet
        if (infoBottomSheet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            infoBottomSheet.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the object's class name with its data, or a null marker, which is
        // why the reader passes a class loader to readParcelable.
        parcel.writeParcelable(toastMessageV2, flags)
    }

    companion object CREATOR : Parcelable.Creator<CartDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CartDetailsResponse {
            return CartDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CartDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each flag read must come right before its matching nested read, in the order writeToParcel
     * used. Moving one field shifts every field after it.
     */
    protected constructor(parcel: Parcel) : this(
        standardCart = if (parcel.readInt() == 0) null else CartPageData.CREATOR.createFromParcel(parcel),
        expressCart = if (parcel.readInt() == 0) null else CartPageData.CREATOR.createFromParcel(parcel),
        combinedCart = if (parcel.readInt() == 0) null else CartPageData.CREATOR.createFromParcel(parcel),
        cartCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        product = if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        message = parcel.readString(),
        toastMessage = parcel.readString(),
        infoBottomSheet = if (parcel.readInt() == 0) null else UniversalListPopupData.CREATOR.createFromParcel(parcel),
        toastMessageV2 = parcel.readParcelable(CartDetailsResponse::class.java.classLoader)
    )

    /** The product the update changed ([product]). */
    val updatedProduct: ProductV2?
        get() = product
}
