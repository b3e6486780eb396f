/*
 * Carries one rating reason record, decoded by Gson from JSON keys such as Id and RatingType, and
 * flattens it by hand into an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * agree field by field: three nullable integers, each preceded by a presence flag, then the rating
 * type string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderReason(
        @SerializedName("Id")
    val id:Int?=null,
        @SerializedName("UserRatingId")
    val userRatingID:Int?=null,
         @SerializedName("ReasonId")
     val reasonId:Int?=null,
        @SerializedName("RatingType")
    val ratingType:String?=null
    ):Parcelable {
        override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A 0 flag alone marks null, otherwise 1 followed by the value, so id = 7 becomes the
            // ints 1, 7 and id = null becomes just 0.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            if (userRatingID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userRatingID)
            }
            if (reasonId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reasonId)
            }
            writeString(ratingType)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderReason> = object : Parcelable.Creator<OrderReason> {
            override fun createFromParcel(source: Parcel): OrderReason {
                // Reads back in the order written, and each flag decides whether a second int is
                // consumed, so swapping or dropping a field would shift every later read.
                return OrderReason(
                        source.readInt().let { if (it == 0) null else source.readInt() },
                        source.readInt().let { if (it == 0) null else source.readInt() },
                        source.readInt().let { if (it == 0) null else source.readInt() },
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderReason?> {
                return arrayOfNulls(size)
            }
        }
    }
}
