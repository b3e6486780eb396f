/*
 * Models the two ingredient list actions, add and remove, as a sealed class whose subclasses each
 * carry the action string and are Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subclass parcels only its action string, not which subclass it is, so the subclass is
 * decided by whichever CREATOR reads the parcel.
 */
sealed class IngredientListAction(open val action: String): Parcelable {

    class ADD: IngredientListAction {
        /**
         * Overrides the constructor's open property with a backing field of its own, assigned
         * after the super call, so both hold the same string.
         */
        override val action: String

        constructor(action: String) : super(action) {
            this.action = action
        }

        /**
         * Throws a NullPointerException if the parcel holds a null string at this position.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ADD> {
            override fun createFromParcel(parcel: Parcel): ADD {
                return ADD(parcel)
            }

            override fun newArray(size: Int): Array<ADD?> {
                return arrayOfNulls(size)
            }
        }
    }

    class REMOVE: IngredientListAction {
        override val action: String

        constructor(action: String) : super(action) {
            this.action = action
        }

        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<REMOVE> {
            override fun createFromParcel(parcel: Parcel): REMOVE {
                return REMOVE(parcel)
            }

            override fun newArray(size: Int): Array<REMOVE?> {
                return arrayOfNulls(size)
            }
        }
    }

}
