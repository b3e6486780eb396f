/*
 * Describes a categories section: header text, media URL, row and section counts, a layout type
 * and a list of child widget configs. type and typeInt are fixed by their defaults and returned as
 * the widget's name and view type.
 */
package com.elsavo.app.v2.widgets.hpcategories

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.LayoutType
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCategoriesWidgetConfig(
    var headerText: String? = null,
    var mediaURL: String? = null,
    val rowCount: Int? = null,
    var sectionCount: Int = 2,
    var layoutType: LayoutType = LayoutType.Carousel,
    val categoryList: List<HPWidgetConfig>? = null,
    val type: String = "hp_categories_widget",
    val typeInt: Int = 3
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Strings go through JsonUtils.copyString and children through extractWidgetConfigs. type and
     * typeInt are not passed, so a copy always gets the defaults. copyFrom then brings over the
     * base-class fields.
     */
    override fun copy(): HPWidgetConfig {
        return HPCategoriesWidgetConfig(
            headerText = JsonUtils.copyString(headerText),
            mediaURL = JsonUtils.copyString(mediaURL),
            rowCount = rowCount,
            sectionCount = sectionCount,
            layoutType = layoutType,
            categoryList = categoryList?.extractWidgetConfigs()
        ).also { it.copyFrom(this) }
    }
}
