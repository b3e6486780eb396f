/*
 * Parcelable data for a category row: the category and its subcategory widget configs, plus a type
 * name and view type. copy() copies the category and runs the list through extractWidgetConfigs.
 * It leaves type and typeInt at their defaults, then calls copyFrom with the original.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryrow

import android.annotation.SuppressLint
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class HPShopCatRowWidgetConfig(
    val category: Category? = null,
    val subcategoryList: List<HPWidgetConfig>? = null,
    val type: String = "hp_shop_by_category_row_widget",
    val typeInt: Int = 7,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig {
        return HPShopCatRowWidgetConfig(
            category?.let { it.copy() },
            subcategoryList?.let {
                it.extractWidgetConfigs()
            },
        ).also { it.copyFrom(this) }
    }
}
