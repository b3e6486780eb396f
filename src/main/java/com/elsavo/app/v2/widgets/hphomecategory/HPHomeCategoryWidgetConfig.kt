/*
 * Holds the optional Category shown by a home-category widget, along with its type name and
 * view-type number, and carries all three through a Parcel. writeToParcel writes a 1 or 0 presence
 * flag, then the category only when the flag is 1, then type and typeInt. CREATOR reads the fields
 * back in that same order, so any change to one side must be matched on the other. copy duplicates
 * the category and then calls copyFrom on the new object with this one.
 */
package com.elsavo.app.v2.widgets.hphomecategory

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Configuration for the Home Category Widget.
 */
data class HPHomeCategoryWidgetConfig(
    val category: Category? = null,
    private val type: String = "hp_home_category_widget",
    private val typeInt: Int = 135
) : HPWidgetConfig() {

    /**
     * The constructor gets only the category, so type and typeInt in the new object start from
     * their default values.
     */
    override fun copy(): HPWidgetConfig = HPHomeCategoryWidgetConfig(category?.copy()).apply { copyFrom(this@HPHomeCategoryWidgetConfig) }
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (category == null) { out.writeInt(0) } else { out.writeInt(1); category.writeToParcel(out, flags) }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPHomeCategoryWidgetConfig> = object : Parcelable.Creator<HPHomeCategoryWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPHomeCategoryWidgetConfig {
                return HPHomeCategoryWidgetConfig(
                    if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<HPHomeCategoryWidgetConfig?> = arrayOfNulls(size)
        }
    }
}
