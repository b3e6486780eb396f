/*
 * Holds an optional list of dishes and an optional primary CTA, filled by Gson from the "Dishes"
 * and "PrimaryCTA" keys, and lets the pair pass between Android components as a Parcelable. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them, and the
 * framework rebuilds instances through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DishResponse(
    @SerializedName("Dishes")
    val dishes: List<Dish>? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size follows, then each dish
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Dish>(size).apply {
                // Each dish is read through Dish's own creator, so it must consume exactly what
                // Dish.writeToParcel wrote.
                repeat(size) { add(Dish.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readParcelable(DishResponse::class.java.classLoader)
    ) {
    }

    /**
     * A list of two dishes is written as 1, 2, then each dish's record, then the CTA; an empty
     * list writes 1, 0 and reads back empty, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dishes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dishes.size)
            for (dish in dishes) {
                dish.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(primaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DishResponse> {
        override fun createFromParcel(parcel: Parcel): DishResponse {
            return DishResponse(parcel)
        }

        override fun newArray(size: Int): Array<DishResponse?> {
            return arrayOfNulls(size)
        }
    }
}
