/*
 * Describes a table snippet made of optional top and bottom containers, a list of row items, and a
 * flag saying whether the table sits outside a container. Gson fills it from JSON.
 * buildSnippetItems turns it into display list items by handing itself and the curator to
 * GetTableSnippetType1Lambda. For parceling, each field is written as a presence flag followed by
 * its data, with the item list also carrying its size. createFromParcel must read these back in
 * the same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.GetTableSnippetType1Lambda
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.coroutineScope

/**
 * This is not a data class, so instances compare by identity. outsideContainer is the only
 * property with a default, and the parcel keeps its null distinct from false.
 */
class MultiLineTextTableSnippetType1Data(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData?,
    @SerializedName("items")
    @Expose
    val items: List<MultiLineTextTableSnippetType1ItemData?>?,
    @SerializedName("outside_container")
    @Expose
    val outsideContainer: Boolean? = null
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    /** The table's rows (in a card unless outsideContainer is true), built by the curator. */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData,
        curator: SnippetCurator,
    ): List<ListItem> = coroutineScope {
        // The lambda receives this coroutine scope, and coroutineScope does not return until any
        // children started in it have finished. filterIsInstance then drops every result that is
        // not a ListItem, including nulls.
        GetTableSnippetType1Lambda(this@MultiLineTextTableSnippetType1Data, curator).invoke(this)
    }.filterIsInstance<ListItem>()

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present);
    // the list additionally writes its size before the elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainer.writeToParcel(parcel, flags)
        }
        if (bottomContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the list's presence flag, and each null element is a single 0. The
            // list [a, null] is written as 1, 2, 1, a's data, 0.
            parcel.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        if (outsideContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes two ints: a presence flag and then 1 or 0. So null is written as
            // 0, true as 1, 1, and false as 1, 0.
            parcel.writeInt(if (outsideContainer) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiLineTextTableSnippetType1Data> {
        override fun createFromParcel(parcel: Parcel): MultiLineTextTableSnippetType1Data {
            val topContainer = if (parcel.readInt() == 0) null else TopContainerData.CREATOR.createFromParcel(parcel)
            val bottomContainer =
                if (parcel.readInt() == 0) null else BottomContainerData.CREATOR.createFromParcel(parcel)
            val items: ArrayList<MultiLineTextTableSnippetType1ItemData?>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                // The size serves as both the ArrayList capacity and the loop bound, so a size of
                // 0 gives an empty list rather than null. A negative size makes the ArrayList
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                items = ArrayList(size)
                var index = 0
                while (index != size) {
                    items.add(
                        if (parcel.readInt() == 0) null
                        else MultiLineTextTableSnippetType1ItemData.CREATOR.createFromParcel(parcel)
                    )
                    index++
                }
            }
            // The first readInt is the presence flag and the second is the value, where any
            // non-zero value reads as true.
            val outsideContainer = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return MultiLineTextTableSnippetType1Data(topContainer, bottomContainer, items, outsideContainer)
        }

        override fun newArray(size: Int): Array<MultiLineTextTableSnippetType1Data?> {
            return arrayOfNulls(size)
        }
    }
}
