/*
 * Groups the cart, checkout header, user and user settings from one checkout response, parsed by
 * Gson and passed through a Parcel. Each of the four fields is written as a 0/1 flag and, when
 * present, its own parcel data. createFromParcel reads them back in the same order: cart, header,
 * user, config. A missing header therefore costs a single int, and the user record starts right
 * after it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CheckoutItemsResponse(

    @SerializedName("Cart") val cart: CheckoutCart? = null,
    @SerializedName("Header") val checkoutHeader: CheckoutHeader? = null,
    @SerializedName("User") val user: User? = null,
    @SerializedName("UserConfig") val config: SettingsConfig? = null,

    ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (cart == null) out.writeInt(0) else {
            out.writeInt(1)
            cart.writeToParcel(out, flags)
        }
        if (checkoutHeader == null) out.writeInt(0) else {
            out.writeInt(1)
            checkoutHeader.writeToParcel(out, flags)
        }
        if (user == null) out.writeInt(0) else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        if (config == null) out.writeInt(0) else {
            out.writeInt(1)
            config.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckoutItemsResponse> {

        override fun createFromParcel(parcel: Parcel): CheckoutItemsResponse =
            CheckoutItemsResponse(
                if (parcel.readInt() == 0) null else CheckoutCart.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CheckoutHeader.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SettingsConfig.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<CheckoutItemsResponse?> = arrayOfNulls(size)
    }
}
