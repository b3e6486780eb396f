/*
 * Describes the shop-by-category widget: an optional headerText and an optional list of nested
 * widget configs, plus a type name and a view-type number. The parcel holds, in order, the header,
 * a list marker, the list size and items when a list is present, and then type and typeInt.
 * Creator must read in exactly that order. For a two-item list the middle part reads 1, 2, item,
 * item.
 */
package com.elsavo.app.v2.widgets.hpshopbycategory

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPShopCatWidgetConfig(
    val headerText: String? = null,
    val categoryList: List<HPWidgetConfig>? = null,
    val type: String = "hp_shop_by_category_widget",
    val typeInt: Int = 8,
) : HPWidgetConfig() {
    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * A null headerText stays null in the copy. The list goes through
     * extractWidgetConfigs, and the base class then copies shared state.
     */
    override fun copy(): HPWidgetConfig {
        return HPShopCatWidgetConfig(
            headerText = headerText,
            categoryList = categoryList?.extractWidgetConfigs()
        ).apply {
            this.copyFrom(this@HPShopCatWidgetConfig)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        // A 0 marks a null list; otherwise 1, the size and the items follow
        val list = categoryList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }


    class Creator : Parcelable.Creator<HPShopCatWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPShopCatWidgetConfig {
            val headerText = parcel.readString()
            // Marker 0 gives a null list, so a null list and an empty one stay distinct after
            // unparcelling.
            val categoryList: ArrayList<HPWidgetConfig>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HPWidgetConfig>(size)
                repeat(size) {
                    // Items are read with this class's class loader so their concrete config
                    // classes can be found, and !! throws on a null item.
                    list.add(parcel.readParcelable<HPWidgetConfig>(HPShopCatWidgetConfig::class.java.classLoader)!!)
                }
                list
            }
            // Named arguments are evaluated in the order written, so type and typeInt are read
            // after the list, matching writeToParcel.
            return HPShopCatWidgetConfig(
                headerText = headerText,
                categoryList = categoryList,
                type = parcel.readString()!!,
                typeInt = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HPShopCatWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPShopCatWidgetConfig> = Creator()
    }
}
