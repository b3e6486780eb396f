/*
 * Marks a drawer line row, with type name "hp_drawer_line" and view type 64 by default and no
 * other content.
 */
package com.elsavo.app.v2.widgets.hpdrawerline

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPDrawerLineWidgetConfig @JvmOverloads constructor(
    val type : String = "hp_drawer_line",
    val typeInt: Int = 64
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    
    /**
     * Starts from the default values, then takes the shared widget state through copyFrom.
     */
    override fun copy(): HPWidgetConfig {
        return HPDrawerLineWidgetConfig().also { it.copyFrom(this) }
    }
}
