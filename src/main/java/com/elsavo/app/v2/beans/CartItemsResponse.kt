/*
 * Models the cart response that Gson fills from JSON and that is passed around as an Android
 * Parcelable. writeToParcel and createFromParcel must stay in lockstep, because the parcel holds
 * no field names and is read purely by position in constructor order. Nested bean fields are
 * stored as an int marker (0 for null, 1 otherwise) followed by the object's own body. The CTA
 * fields go through writeParcelable and the heading through writeString. Adding, removing or
 * reordering a field on only one side misaligns every read that follows it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Every property defaults to null, so any JSON key may be absent. productData reuses the Cart type
 * and sampling reuses CartDiscount, so each of those pairs is restored by the same CREATOR.
 */
data class CartItemsResponse(
        @SerializedName("Cart")
        val cart: Cart? = null,
        @SerializedName("ProductData")
        val productData: Cart? = null,
        @SerializedName("CartDiscount")
        val cartDiscount: CartDiscount? = null,
        @SerializedName("SamplingData")
        val sampling: CartDiscount? = null,
        @SerializedName("EmptyCartState")
        val emptyCartState: EmptyCartState? = null,
        @SerializedName("AppModeInfo")
        val appModeInfo: AppModeInfo? = null,
        @SerializedName("MoveItemsCartCta")
        val moveItemsCartCta: CTA? = null,
        @SerializedName("PrimaryCta")
        val primaryCta: CTA? = null,
        @SerializedName("SecondaryCta")
        val secondaryCta: CTA? = null,
        @SerializedName("MoveItemsTag")
        val moveItemsTag: Tag? = null,
        @SerializedName("Heading")
        val heading: String? = null,
        @SerializedName("InfoTag")
        val infoTag: InfoTag? = null
) : Parcelable {
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) =
            with(
                    parcel
            ) {
                // For example, a null cart writes only the int 0. createFromParcel then reads 0,
                // skips Cart.CREATOR, and the next int it reads is productData's marker.
                if (cart == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Only the body is written, with no class name, so the reader must name the
                    // concrete CREATOR (Cart.CREATOR) to decode it.
                    cart.writeToParcel(
                            this,
                            flags
                    )
                }
                if (productData == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    productData.writeToParcel(
                            this,
                            flags
                    )
                }
                if (cartDiscount == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    cartDiscount.writeToParcel(
                            this,
                            flags
                    )
                }
                if (sampling == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    sampling.writeToParcel(
                            this,
                            flags
                    )
                }
                if (emptyCartState == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    emptyCartState.writeToParcel(
                            this,
                            flags
                    )
                }
                if (appModeInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    appModeInfo.writeToParcel(
                            this,
                            flags
                    )
                }
                // writeParcelable stores the class name with the contents and handles null on its
                // own, so these three CTA fields need no marker int. The reader uses
                // readParcelable with a class loader instead.
                writeParcelable(
                        moveItemsCartCta,
                        flags
                )
                writeParcelable(
                        primaryCta,
                        flags
                )
                writeParcelable(
                        secondaryCta,
                        flags
                )
                if (moveItemsTag == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    moveItemsTag.writeToParcel(
                            this,
                            flags
                    )
                }
                // writeString accepts null, and readString on the read side returns it as null, so
                // heading needs no marker.
                writeString(
                        heading
                )
                if (infoTag == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    infoTag.writeToParcel(
                            this,
                            flags
                    )
                }
            }

    /**
     * A value of 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<CartItemsResponse> {
        override fun createFromParcel(
                parcel: Parcel
        ) =
                with(
                        parcel
                ) {
                    // Kotlin evaluates these arguments left to right, so each readInt consumes the
                    // marker that writeToParcel wrote for the same field in the same position.
                    CartItemsResponse(
                            if (readInt() == 0) null else Cart.CREATOR.createFromParcel(
                                    this
                            ),
                            if (readInt() == 0) null else Cart.CREATOR.createFromParcel(
                                    this
                            ),
                            if (readInt() == 0) null else CartDiscount.CREATOR.createFromParcel(
                                    this
                            ),
                            if (readInt() == 0) null else CartDiscount.CREATOR.createFromParcel(
                                    this
                            ),
                            if (readInt() == 0) null else EmptyCartState.CREATOR.createFromParcel(
                                    this
                            ),
                            if (readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(
                                    this
                            ),
                            readParcelable(
                                    CartItemsResponse::class.java.classLoader
                            ),
                            readParcelable(
                                    CartItemsResponse::class.java.classLoader
                            ),
                            readParcelable(
                                    CartItemsResponse::class.java.classLoader
                            ),
                            if (readInt() == 0) null else Tag.CREATOR.createFromParcel(
                                    this
                            ),
                            readString(),
                            if (readInt() == 0) null else InfoTag.CREATOR.createFromParcel(
                                    this
                            )
                    )
                }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(
                size: Int
        ) =
                arrayOfNulls<CartItemsResponse>(
                        size
                )
    }
}
