/*
 * Holds the three optional CTAs that fill the ordered-item header slots, plus the type name and
 * view-type number reported to the widget system.
 */
package com.elsavo.app.v2.widgets.hporderedItemheader

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderedItemHeaderWidgetConfig(
    val titleCTA: CTA?,
    val subTitleCTA: CTA?,
    val rightCTA: CTA?,
    val type: String = "hp_ordered_item_header_widget",
    val typeInt: Int = 83
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Each non-null CTA is copied with its own copy(), and null stays null. type and typeInt take
     * their defaults, and copyFrom then brings over the base-class state.
     */
    override fun copy(): HPWidgetConfig {
        return HPOrderedItemHeaderWidgetConfig(
            titleCTA?.copy(), subTitleCTA?.copy(), rightCTA?.copy()
        ).apply {
            copyFrom(this@HPOrderedItemHeaderWidgetConfig)
        }
    }
}
