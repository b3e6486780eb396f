/*
 * Parcelable config for a drawer section: id, header, child widget configs, and view type 108 by
 * default.
 */
package com.elsavo.app.v2.widgets.hpdrawersection

import com.elsavo.app.hpuikit.utilities.deepCopy
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPDrawerSectionWidgetConfig(
    val sectionId: String? = null,
    val sectionHeader: String? = null,
    val sectionItemConfigList: List<HPWidgetConfig?>? = null,
    val type: String = "HP_DRAWER_SECTION_WIDGET",
    val typeInt: Int = 108,
) : HPWidgetConfig() {
    override fun getViewType(): Int {
        return typeInt
    }

    override fun getTypeName() = type

    /**
     * The copy takes deep copies of the id and header and the extracted child configs, while type
     * and typeInt take the constructor defaults. copyFrom then runs on the new object with this
     * one as its source.
     */
    override fun copy(): HPWidgetConfig {
        return HPDrawerSectionWidgetConfig(
            sectionId.deepCopy(),
            sectionHeader.deepCopy(),
            sectionItemConfigList?.extractWidgetConfigs(),
        ).apply {
            copyFrom(this@HPDrawerSectionWidgetConfig)
        }
    }
}
