/*
 * Models the signed-in user's session data from the server, including account, outlet, user,
 * authorization token and preferences. Gson parses it, and it passes between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor share one fixed layout: nullable objects
 * and numbers get a presence int before their value, strings go through writeString, and action
 * goes through writeParcelable. cartCount and outletDetails are alias properties over
 * cartProductsCount and outlet, so setting cartCount changes the value that gets parcelled.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.parcelize.parcelableCreator

data class SignedInUserResponse(
    @SerializedName("account")
    val account: AccountDetails? = null,
    @SerializedName("CombinedCartCount")
    var cartProductsCount: Int? = null,
    @SerializedName("hasCompletedOrders")
    val hasCompletedOrders: Boolean? = null,
    @SerializedName("outlet")
    val outlet: OutletDetails? = null,
    @SerializedName("totalOutlets")
    val totalOutlets: Int? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("authorization")
    val authorization: String? = null,
    @SerializedName("rewardsMenuOption")
    val rewardsMenuOption: String? = null,
    @SerializedName("tabsInfo")
    val serviceableTabsInfo: ServiceableTabsInfo? = null,
    @SerializedName("preferences")
    val preferences: AppPreferences? = null,
    @SerializedName("action")
    val action: CTAAction? = null
) : Parcelable{
    /** [cartProductsCount] under the name the product screens read and set. */
    var cartCount: Int?
        get() = cartProductsCount
        set(value) { cartProductsCount = value }

    /** The signed-in outlet ([outlet]). */
    val outletDetails: OutletDetails?
        get() = outlet

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AccountDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else OutletDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ServiceableTabsInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppPreferences.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(SignedInUserResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }
        // cartProductsCount is a var, so Kotlin cannot smart-cast it after the null check; copying
        // it into a local gives a stable non-null value to write.
        val count = cartProductsCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        // A Boolean is stored as two ints, the presence flag and then 1 or 0, so true becomes 1, 1
        // and false becomes 1, 0, which the constructor turns back with != 0.
        if (hasCompletedOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCompletedOrders) 1 else 0)
        }
        if (outlet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outlet.writeToParcel(parcel, flags)
        }
        if (totalOutlets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalOutlets)
        }
        // User is read back through parcelableCreator<User>() rather than a companion CREATOR, so
        // the data written by its writeToParcel here must match what that creator reads.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        // Strings skip the presence flag because writeString and readString already carry null.
        parcel.writeString(authorization)
        parcel.writeString(rewardsMenuOption)
        if (serviceableTabsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceableTabsInfo.writeToParcel(parcel, flags)
        }
        if (preferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferences.writeToParcel(parcel, flags)
        }
        // action comes last and is read with this class's class loader, so CTAAction must be
        // visible to that loader.
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignedInUserResponse> {
        override fun createFromParcel(parcel: Parcel): SignedInUserResponse {
            return SignedInUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<SignedInUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
