/*
 * Describes one tag within an orders tab: an id, a minimum required count and four colors for its
 * selected and unselected text and background. Gson reads it from JSON, and it is flattened into a
 * Parcel for passing between components.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrdersTagConfig(
    @Expose
    @SerializedName("tag_id")
    val tagId: String?,
    @Expose
    @SerializedName("min_required_count")
    val minRequiredCount: Int,
    @Expose
    @SerializedName("selected_text_color")
    val selectedTitleColor: ColorConfig?,
    @Expose
    @SerializedName("unselected_text_color")
    val unselectedTitleColor: ColorConfig?,
    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorConfig?,
    @Expose
    @SerializedName("unselected_bg_color")
    val unselectedBgColor: ColorConfig?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersTagConfig> = object :
            Parcelable.Creator<OrdersTagConfig> {
            // Reads fields in exactly the order writeToParcel writes them. OrdersTabConfig also
            // calls this directly for each tag in its inline list, so any change to this layout
            // also changes the layout of every parcelled tab.
            override fun createFromParcel(source: Parcel): OrdersTagConfig =
                OrdersTagConfig(
                    source.readString(),
                    source.readInt(),
                    source.readParcelable(OrdersTagConfig::class.java.classLoader),
                    source.readParcelable(OrdersTagConfig::class.java.classLoader),
                    source.readParcelable(OrdersTagConfig::class.java.classLoader),
                    source.readParcelable(OrdersTagConfig::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<OrdersTagConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tagId)
        // minRequiredCount is a non-null Int, so it is written as a plain int with no presence
        // flag, unlike the nullable Boolean and lists in the other models.
        writeInt(minRequiredCount)
        writeParcelable(selectedTitleColor, flags)
        writeParcelable(unselectedTitleColor, flags)
        writeParcelable(selectedBgColor, flags)
        writeParcelable(unselectedBgColor, flags)
    }
}
