/*
 * Holds the optional ReorderItem for a previous-order widget, along with its type name and
 * view-type number, and carries them through a Parcel. The write side puts a presence flag, the
 * item if present, then type and typeInt. CREATOR reads them back in that exact order. copy
 * duplicates the item and then applies copyFrom from this instance.
 */
package com.elsavo.app.v2.widgets.hphomeprevorder

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.ReorderItem
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPrevOrderWidgetConfig(
    val reorderItem : ReorderItem? = null,
    private val type: String = "hp_home_reorder_widget",
    private val typeInt: Int = 42
) : HPWidgetConfig() {
    /**
     * Only the item is passed on, so the copy's type and typeInt start from their defaults.
     */
    override fun copy(): HPWidgetConfig = HPPrevOrderWidgetConfig(reorderItem?.copy()).apply { copyFrom(this@HPPrevOrderWidgetConfig) }

    override fun getTypeName(): String = type

    override fun getViewType(): Int  = typeInt
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The let block never yields null, so writeInt(0) runs only when reorderItem is null.
        reorderItem?.let { order -> out.writeInt(1); order.writeToParcel(out, flags) } ?:  out.writeInt(0)
        out.writeString(type)
        out.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPPrevOrderWidgetConfig> = object : Parcelable.Creator<HPPrevOrderWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPPrevOrderWidgetConfig {
                return HPPrevOrderWidgetConfig(
                    if (parcel.readInt() == 0) null else ReorderItem.CREATOR.createFromParcel(parcel),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<HPPrevOrderWidgetConfig?> = arrayOfNulls(size)
        }
    }

}
