/*
 * Models three singleton cases of a sealed type that can be passed through a Parcel. Each object
 * writes the single int 1, and its own CREATOR reads and discards that int and returns the same
 * object instance. Because the written value is always 1, the int never tells the cases apart.
 * Which object is restored depends on which CREATOR is used, for example the one Parcel selects
 * from the class name that writeParcelable records.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentStatusSource : Parcelable {

    object CHECKOUT : PaymentStatusSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int is only a placeholder. The companion CREATOR must read it so the parcel
            // position stays aligned.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CHECKOUT> {
            override fun createFromParcel(parcel: Parcel): CHECKOUT {
                // Consumes the marker written by writeToParcel
                parcel.readInt()
                // The existing singleton is returned, so identity comparisons still hold after
                // parcelling.
                return CHECKOUT
            }

            override fun newArray(size: Int): Array<CHECKOUT?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ORDER : PaymentStatusSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ORDER> {
            // Mirrors CHECKOUT: one int is consumed and the ORDER singleton is returned.
            override fun createFromParcel(parcel: Parcel): ORDER {
                // Consumes the marker written by writeToParcel
                parcel.readInt()
                return ORDER
            }

            override fun newArray(size: Int): Array<ORDER?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WALLET : PaymentStatusSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WALLET> {
            // Mirrors the other cases: one int is consumed and the WALLET singleton is returned.
            override fun createFromParcel(parcel: Parcel): WALLET {
                // Consumes the marker written by writeToParcel
                parcel.readInt()
                return WALLET
            }

            override fun newArray(size: Int): Array<WALLET?> {
                return arrayOfNulls(size)
            }
        }
    }
}
