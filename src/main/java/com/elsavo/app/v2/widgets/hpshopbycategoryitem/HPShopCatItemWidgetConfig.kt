/*
 * Parcelable data for one subcategory tile, holding the parent and the subcategory and reporting a
 * type name and view type. copy() passes neither type nor typeInt, so a copy always takes the
 * defaults; it then calls copyFrom with the original.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryitem

import android.annotation.SuppressLint
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class HPShopCatItemWidgetConfig(
    val parentCategory: Category? = null,
    val subCategory: Category? = null,
    val type: String = "hp_shop_by_category_item_widget",
    val typeInt: Int = 6,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig {
        return HPShopCatItemWidgetConfig(
            parentCategory?.let { parentCategory.copy() },
            subCategory?.let { subCategory.copy() }
        ).also { it.copyFrom(this) }
    }
}
