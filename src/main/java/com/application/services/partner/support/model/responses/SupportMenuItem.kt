/*
 * Models one menu entry of a support screen, filled by Gson from the JSON keys named in the
 * annotations, and carries it between Android components as a Parcelable. writeToParcel writes the
 * fields in constructor order and CREATOR.createFromParcel reads them back in that same order, so
 * a field added or moved in one must change in the other. getEffectivePrice picks the price
 * callers should charge.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only itemId and price are non-null Ints; all text fields and reducedPrice may be null.
 */
data class SupportMenuItem(
        @SerializedName("item_id")
        @Expose val itemId : Int,

        @SerializedName("item_name")
        @Expose val itemName : String?,

        @SerializedName("item_full_name")
        @Expose val itemFullName : String?,

        @SerializedName("item_category")
        @Expose val itemCategory : String?,

        @SerializedName("tape_type")
        @Expose val tapeType : String?,

        @SerializedName("image")
        @Expose val image : String?,

        @SerializedName("price")
        @Expose val price : Int,

        @SerializedName("reduced_price")
        @Expose val reducedPrice : Int?,

        @SerializedName("display_price")
        @Expose val displayPrice : String?
) : Parcelable{

        /**
         * Returns reducedPrice whenever it is present, else price: price 500 with reducedPrice 400
         * gives 400, with reducedPrice null gives 500, and with reducedPrice 0 gives 0, since only
         * null falls back.
         */
        fun getEffectivePrice() : Int{
                return reducedPrice?.toInt() ?: price
        }

        companion object CREATOR : Parcelable.Creator<SupportMenuItem> {
                override fun createFromParcel(parcel: Parcel): SupportMenuItem {
                        // The nullable reducedPrice arrives as a presence int (0 means null)
                        // followed by the value only when that int is non-zero.
                        return SupportMenuItem(
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt(),
                                if(parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<SupportMenuItem?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Each write must stay in step with the reads in createFromParcel, or every later field is
         * read from the wrong position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest?.writeInt(itemId)
                dest?.writeString(itemName)
                dest?.writeString(itemFullName)
                dest?.writeString(itemCategory)
                dest?.writeString(tapeType)
                dest?.writeString(image)
                dest?.writeInt(price)
                // Writes 0 for null, else 1 and then the value, because a plain Int slot cannot
                // hold null.
                if(reducedPrice == null) dest?.writeInt(0) else{
                        dest?.writeInt(1)
                        dest?.writeInt(reducedPrice)
                }
                dest?.writeString(displayPrice)
        }
}
