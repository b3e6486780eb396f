/*
 * Holds an order's alert settings, filled from JSON through the Gson annotations and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must stay in
 * step: first the alert type string, then a 0/1 presence flag for the item list, then its size and
 * each item, then the zigzag flag as an int. Reordering either side misreads every later field.
 */
package com.application.services.partner.order.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderAlertConfig(

    @Expose
    @SerializedName("alert_type")
    val alertType: String?,

    @Expose
    @SerializedName("alert_items")
    val items: List<GenericSnippetData>?,

    @Expose
    @SerializedName("should_clip_zigzag")
    val shouldClipZigZag: Boolean

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alertType)
        // A 0 flag marks a null list, so null and empty stay distinct: an empty list writes 1 and
        // then size 0.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                out.writeParcelable(item, flags)
            }
        }
        out.writeInt(if (shouldClipZigZag) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderAlertConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(inp: Parcel): OrderAlertConfig {
            val aT = inp.readString()
            val hasItems = inp.readInt()

            val parsedItems =
                if(hasItems==0) null
                else {
                    val itemsSize = inp.readInt()
                    ArrayList<GenericSnippetData?>(itemsSize).also {
                        for (i in 0 until itemsSize) {
                            // Items are read back with this class's class loader. A null entry
                            // stays in the list, because the cast below does not check elements.
                            it.add(inp.readParcelable(OrderAlertConfig::class.java.classLoader))
                        }
                    }
                }

            return OrderAlertConfig(
                alertType = aT,
                items = parsedItems as List<GenericSnippetData>?,
                shouldClipZigZag = inp.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderAlertConfig?> = arrayOfNulls(size)
    }

}
