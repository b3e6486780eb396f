/*
 * Holds an accordion's title, a multi-expand flag and an optional list of AccordionItem read from
 * JSON by Gson, and moves them through an Android Parcel. writeToParcel and the Parcel constructor
 * must match field by field: first title, then expandMultiple as 1 or 0, then a presence flag, the
 * list size and each item in order.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccordionTile(
    @Expose
    @SerializedName("title")
    val title:String?,
    @Expose
    @SerializedName("expand_multiple")
    val expandMultiple:Boolean,
    @Expose
    @SerializedName("accordion_list")
    val accordionList:List<AccordionItem>?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let {
            // A null list writes only the 0 flag, with no size after it. An empty list writes 1
            // and then size 0, and it reads back as an empty list, not null.
            if (it == 0) {
                null
            } else {
                // items are written back to back after the size, without per-item null flags
                val size = parcel.readInt()
                val list = ArrayList<AccordionItem>(size)
                // Each item reads exactly the bytes its own writeToParcel wrote, so a size of 3
                // reads three items one after another.
                repeat(size) { list.add(AccordionItem.CREATOR.createFromParcel(parcel)) }
                list
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (expandMultiple) 1 else 0)
        if (accordionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accordionList.size)
            accordionList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccordionTile> {
        override fun createFromParcel(parcel: Parcel): AccordionTile = AccordionTile(parcel)

        override fun newArray(size: Int): Array<AccordionTile?> = arrayOfNulls(size)
    }
}
