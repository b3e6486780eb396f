/*
 * Holds the settings for a single category tile: the Category data and a mutable layoutType,
 * defaulting to Carousel, which the view uses to size the tile.
 */
package com.elsavo.app.v2.widgets.hpcagetory

import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.beans.LayoutType
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCategoryWidgetConfig(
    val category: Category? = null,
    var layoutType: LayoutType = LayoutType.Carousel,
    val type: String = "hp_category_widget",
    val typeInt: Int = 2
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {}

    /**
     * Copies category with copy() and carries layoutType over, then applies copyFrom(this); type
     * and typeInt revert to their defaults.
     */
    override fun deepCopy(): HPWidgetConfig {
        return HPCategoryWidgetConfig(
            category = category?.copy(),
            layoutType = this@HPCategoryWidgetConfig.layoutType
        ).also { it.copyFrom(this) }
    }

}
