/*
 * Holds the SearchTopCard shown by HPSearchTopCardView, along with the widget's type name and view
 * type number, and supports copying and parcelling. writeToParcel and createFromParcel share one
 * field order: a presence flag, the card, the type string, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpsearchtopcard

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.SearchTopCard
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchTopCardWidgetConfig(
    val searchTopCard: SearchTopCard? = null,
    val type: String = "HP_SEARCH_TOP_CARD",
    val typeInt: Int = 148
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // Only the card is passed, so type and typeInt take their default values in the copy.
        // copyFrom then runs on the new instance with this config as its source.
        return HPSearchTopCardWidgetConfig(searchTopCard?.copy()).apply {
            copyFrom(this@HPSearchTopCardWidgetConfig)
        }
    }

    override fun getViewType(): Int = typeInt
    override fun getTypeName(): String = type

    companion object CREATOR : Parcelable.Creator<HPSearchTopCardWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchTopCardWidgetConfig {
            // Reads fields in the order writeToParcel writes them; readString()!! throws if the
            // string slot holds null.
            return HPSearchTopCardWidgetConfig(
                if (parcel.readInt() == 0) null else SearchTopCard.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<HPSearchTopCardWidgetConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 when a card follows and 0 when there is none, so the reader knows whether to
        // parse one.
        searchTopCard?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
