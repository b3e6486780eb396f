/*
 * Holds three optional CTA fields mapped from JSON. Each is written with writeParcelable and read
 * back with readParcelable in the same order, using this class's class loader.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CartLocationResponse(
        @SerializedName("CTA")
        val cTA: CTA? = null,
        @SerializedName("StandardCTA")
        val standardCTA: CTA? = null,
        @SerializedName("ExpressCTA")
        val expressCTA: CTA? = null
) : Parcelable {
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) =
            with(
                    parcel
            ) {
                // Order matters here because the reader assigns the three values positionally to
                // cTA, standardCTA and expressCTA. A null CTA is recorded by writeParcelable
                // itself, so no marker int is needed.
                writeParcelable(
                        cTA,
                        flags
                )
                writeParcelable(
                        standardCTA,
                        flags
                )
                writeParcelable(
                        expressCTA,
                        flags
                )
            }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartLocationResponse> {
        override fun createFromParcel(
                parcel: Parcel
        ) =
                with(
                        parcel
                ) {
                    // The class loader resolves the CTA class name stored by writeParcelable. A
                    // field that was written as null reads back as null.
                    CartLocationResponse(
                            readParcelable(
                                    CartLocationResponse::class.java.classLoader
                            ),
                            readParcelable(
                                    CartLocationResponse::class.java.classLoader
                            ),
                            readParcelable(
                                    CartLocationResponse::class.java.classLoader
                            )
                    )
                }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(
                size: Int
        ) =
                arrayOfNulls<CartLocationResponse>(
                        size
                )
    }
}
