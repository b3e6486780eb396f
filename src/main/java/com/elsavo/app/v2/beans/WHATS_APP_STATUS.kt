/*
 * Models three WhatsApp status values as singleton objects of a sealed class, each acting as its
 * own Parcelable and its own Parcelable.Creator. Writing stores one int of 1, and reading consumes
 * that int and returns the same singleton. Identity therefore survives a round trip, and the value
 * carries no data beyond its type.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class WHATS_APP_STATUS : Parcelable {



    companion object;

    object NO_SET : WHATS_APP_STATUS(), Parcelable.Creator<NO_SET> {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * The int is read only to keep the parcel position in step with writeToParcel; its value
         * is ignored.
         */
        override fun createFromParcel(parcel: Parcel): NO_SET {
            parcel.readInt().let {
                return NO_SET
            }
        }

        override fun newArray(size: Int): Array<NO_SET?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val CREATOR = this
    }

    object OFF : WHATS_APP_STATUS(), Parcelable.Creator<OFF> {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun createFromParcel(parcel: Parcel): OFF {
            parcel.readInt().let {
                return OFF
            }
        }

        override fun newArray(size: Int): Array<OFF?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val CREATOR = this
    }

    object ON : WHATS_APP_STATUS(), Parcelable.Creator<ON> {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun createFromParcel(parcel: Parcel): ON {
            parcel.readInt().let {
                return ON
            }
        }

        override fun newArray(size: Int): Array<ON?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val CREATOR = this
    }
}
