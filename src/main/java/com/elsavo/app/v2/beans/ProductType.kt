/*
 * Models three fixed product kinds as singleton objects of a sealed class, so code can match on
 * them exhaustively with when. Each object is Parcelable with its own CREATOR. writeToParcel puts
 * a single int 1 into the parcel, and createFromParcel reads and discards one int, then returns
 * the same singleton, so identity is kept across parceling. The written int does not say which
 * kind it is; the kind comes from whichever CREATOR the reader chooses.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class ProductType : Parcelable {

    object Perishable : ProductType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Perishable> = object : Parcelable.Creator<Perishable> {
            override fun newArray(size: Int): Array<Perishable?> {
                return arrayOfNulls(size)
            }

            // The int must still be read so that any later data in the same parcel starts at the
            // right position.
            override fun createFromParcel(parcel: Parcel): Perishable {
                parcel.readInt()
                return Perishable
            }

        }

    }

    object NonPerishable : ProductType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NonPerishable> = object : Parcelable.Creator<NonPerishable> {
            override fun newArray(size: Int): Array<NonPerishable?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): NonPerishable {
                parcel.readInt()
                return NonPerishable
            }

        }

    }

    object NotEligible : ProductType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotEligible> = object : Parcelable.Creator<NotEligible> {
            override fun newArray(size: Int): Array<NotEligible?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): NotEligible {
                parcel.readInt()
                return NotEligible
            }

        }

    }
}
