/*
 * Carries the data for a category header widget: optional header text and blur flag, plus the type
 * name and view-type number that getTypeName and getViewType report.
 */
package com.elsavo.app.v2.widgets.hporderedItemcategory

import com.elsavo.app.hpuikit.utilities.copyString
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderedItemCategoryWidgetConfig(
    val headerText: String? = null,
    val isBlur: Boolean? = null,
    val type: String = "hp_ordered_item_category_widget",
    val typeInt: Int = 16
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Creates a new instance from headerText and isBlur only, so type and typeInt revert to their
     * defaults. copyFrom then brings over the base-class state.
     */
    override fun copy(): HPWidgetConfig {
        return HPOrderedItemCategoryWidgetConfig(copyString(headerText), isBlur).apply {
            copyFrom(this@HPOrderedItemCategoryWidgetConfig)
        }
    }
}
