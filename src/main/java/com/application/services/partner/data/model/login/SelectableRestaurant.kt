/*
 * Holds one restaurant parsed from JSON through the Gson key names, and lets it be passed through
 * an Android Parcel and shown as a list item. writeToParcel and createFromParcel must agree on
 * field order, because a Parcel carries values by position, not by name.
 */
package com.application.services.partner.data.model.login

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectableRestaurant(
    @Expose @SerializedName("res_id") private val resId:String?,
    @Expose @SerializedName("res_name") private val resName:String?,
    @Expose @SerializedName("res_address") private val resAddress:String?,
    @Expose @SerializedName("res_thumbnail") private val resImageUrl:String?,
    @Expose @SerializedName("offline_text") private val offlineText:String?):
    Parcelable, ListItem{

    override fun getUniqueId(): String {
        // Falls back from resId to resAddress to the data-class hash of all five fields, so with
        // resId null and resAddress "A" the id is "A", and two instances with equal fields but no
        // id or address share an id.
        return resId?:resAddress?:hashCode().toString()
    }

    companion object CREATOR : Parcelable.Creator<SelectableRestaurant> {
        override fun createFromParcel(parcel: Parcel): SelectableRestaurant {
            // Reads the five strings in the order writeToParcel wrote them, which is constructor
            // order; swapping any read or write would put values into the wrong fields.
            return SelectableRestaurant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SelectableRestaurant?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(resId)
        out.writeString(resName)
        out.writeString(resAddress)
        out.writeString(resImageUrl)
        out.writeString(offlineText)
    }

}
