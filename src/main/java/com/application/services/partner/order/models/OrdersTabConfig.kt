/*
 * Describes one tab of an orders screen: its id, selection state, title, colors for the selected
 * and unselected looks, an empty-state config and a list of OrdersTagConfig entries. Gson parses
 * it from JSON, and it travels between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel keep the fields in one fixed order. The tag list is written inline
 * through each tag's own writeToParcel and rebuilt through OrdersTagConfig.CREATOR, not through
 * writeParcelable.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrdersTabConfig(
    @Expose
    @SerializedName("tab_id")
    val tabId: String?,
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("selected_title_color")
    val selectedTitleColor: ColorConfig?,
    @Expose
    @SerializedName("unselected_title_color")
    val unselectedTitleColor: ColorConfig?,
    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorConfig?,
    @Expose
    @SerializedName("unselected_bg_color")
    val unselectedBgColor: ColorConfig?,
    @Expose
    @SerializedName("empty_state")
    val emptyState: ZMEmptyStateConfig?,
    @Expose
    @SerializedName("tags")
    val tags: List<OrdersTagConfig>?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersTabConfig> = object :
            Parcelable.Creator<OrdersTabConfig> {
            // Arguments are evaluated left to right to match the write order. isSelected comes
            // back true for any nonzero int.
            override fun createFromParcel(source: Parcel): OrdersTabConfig =
                OrdersTabConfig(
                    source.readString(),
                    source.readInt() != 0,
                    source.readParcelable(OrdersTabConfig::class.java.classLoader),
                    source.readParcelable(OrdersTabConfig::class.java.classLoader),
                    source.readParcelable(OrdersTabConfig::class.java.classLoader),
                    source.readParcelable(OrdersTabConfig::class.java.classLoader),
                    source.readParcelable(OrdersTabConfig::class.java.classLoader),
                    source.readParcelable(OrdersTabConfig::class.java.classLoader),
                    if (source.readInt() == 0) null else ArrayList<OrdersTagConfig>().apply {
                        // Runs only after a nonzero presence flag. It reads the element count,
                        // then one tag body per element, and fills the ArrayList in write order.
                        repeat(source.readInt()) { add(OrdersTagConfig.CREATOR.createFromParcel(source)) }
                    }
                )

            override fun newArray(size: Int): Array<OrdersTabConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(tabId)
        writeInt((if (isSelected) 1 else 0).toInt())
        writeParcelable(title, flags)
        writeParcelable(selectedTitleColor, flags)
        writeParcelable(unselectedTitleColor, flags)
        writeParcelable(selectedBgColor, flags)
        writeParcelable(unselectedBgColor, flags)
        writeParcelable(emptyState, flags)
        // Tags are written as a presence flag, then a count. Null writes just 0, an empty list
        // writes 1 and 0, and two tags write 1, 2 and then both tag bodies. This keeps null and
        // empty apart after a round trip.
        writeInt((if (tags == null) 0 else 1).toInt())
        tags?.apply {
            writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
    }
}
