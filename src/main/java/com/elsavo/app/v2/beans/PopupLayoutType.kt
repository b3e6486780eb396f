/*
 * Models the two popup layouts as a sealed type with one shared instance per case, reached through
 * each subclass's instance field. The private constructors stop other code from creating more
 * instances, so callers can compare cases by identity. Each case parcels only a placeholder int,
 * and its Creator reads that int and returns the existing instance instead of building a new
 * object.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class PopupLayoutType : Parcelable {

    class Card private constructor() : PopupLayoutType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val instance = Card()

            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                // Consumes the int that writeToParcel wrote so the parcel stays aligned for
                // whatever is read next. The value itself is ignored.
                parcel.readInt()

                return Card.instance
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Normal private constructor() : PopupLayoutType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val instance = Normal()

            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Normal> {
            override fun createFromParcel(parcel: Parcel): Normal {
                parcel.readInt()

                return Normal.instance
            }

            override fun newArray(size: Int): Array<Normal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
