/*
 * Parcelable configuration for the section widget: it holds an optional quick-links section and
 * layout settings, reports a fixed type name and view type, and can produce a copy.
 */
package com.elsavo.app.v2.widgets.hpsection

import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.beans.QuickLinksSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSectionWidgetConfig(
    val section: QuickLinksSection? = null,
    var layoutConfig: LayoutConfig? = null,
    val type: String = "hp_section_widget",
    val typeInt: Int = 166
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * The copy gets the section's own copy() and the same layoutConfig reference, keeps the
     * default type and typeInt, and then has copyFrom(this) applied.
     */
    override fun copy(): HPWidgetConfig {
        val item = HPSectionWidgetConfig(section?.copy(), layoutConfig)
        item.copyFrom(this)
        return item
    }

}
