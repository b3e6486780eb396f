/*
 * Describes a cart discount offer as three optional page strips plus a postback string, filled by
 * Gson and passed through Parcels. discountKey, appliedPage and unlockPage expose postbackParams,
 * homePage and catalogPage under other names. writeToParcel writes the three pages as
 * flag-prefixed blocks in home, catalog, cart order and then the string. The Parcel constructor
 * reads them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartDiscount(
    @SerializedName("HomePage"       ) val homePage       : CartDiscountPage? = null,
    @SerializedName("CatalogPage"    ) var catalogPage    : CartDiscountPage? = null,
    @SerializedName("CartPage"       ) val cartPage       : CartDiscountPage? = null,
    @SerializedName("PostbackParams" ) val postbackParams : String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /* The same fields under the rail add-to-cart step's names. */

    /** The params posted back with later requests ([postbackParams]). */
    val discountKey: String?
        get() = postbackParams

    /** The offer's home page strip ([homePage]) and catalog page strip ([catalogPage]). */
    val appliedPage: CartDiscountPage?
        get() = homePage

    /**
     * Reads catalogPage on each access, so a later assignment to the var catalogPage shows up
     * here.
     */
    val unlockPage: CartDiscountPage?
        get() = catalogPage

    // Nullable pages are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val homePage = homePage
        if (homePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homePage.writeToParcel(parcel, flags)
        }
        val catalogPage = catalogPage
        if (catalogPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catalogPage.writeToParcel(parcel, flags)
        }
        val cartPage = cartPage
        if (cartPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartPage.writeToParcel(parcel, flags)
        }
        // The string goes last with no flag, since writeString handles null itself.
        parcel.writeString(postbackParams)
    }

    companion object CREATOR : Parcelable.Creator<CartDiscount> {
        override fun createFromParcel(parcel: Parcel): CartDiscount {
            return CartDiscount(parcel)
        }

        override fun newArray(size: Int): Array<CartDiscount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A flag of 0 leaves that page null. For example, home absent, catalog present and cart absent
     * reads 0, then 1 and a catalog page, then 0, then the string.
     */
    protected constructor(parcel: Parcel) : this(
        homePage = if (parcel.readInt() == 0) null else CartDiscountPage.CREATOR.createFromParcel(parcel),
        catalogPage = if (parcel.readInt() == 0) null else CartDiscountPage.CREATOR.createFromParcel(parcel),
        cartPage = if (parcel.readInt() == 0) null else CartDiscountPage.CREATOR.createFromParcel(parcel),
        postbackParams = parcel.readString()
    )
}
