/*
 * Configuration for the category-separator widget; its type name and view type come from
 * constructor values that default to a fixed string and 84, and copy starts from a default
 * instance before calling copyFrom(this).
 */
package com.elsavo.app.v2.widgets.hpordereditemcategoryseparator

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderedItemCategorySeparatorWidgetConfig(
    val type: String = "hp_ordered_item_category_separator_widget",
    val typeInt: Int = 84
) : HPWidgetConfig() {
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        return HPOrderedItemCategorySeparatorWidgetConfig().also {
            it.copyFrom(this)
        }
    }
}
