/*
 * Holds the Section for a drawer item row and reports "hp_drawer_item" as its type name and 63 as
 * its view type, unless other values are passed in.
 */
package com.elsavo.app.v2.widgets.hpdraweritem

import com.elsavo.app.v2.beans.Section
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPDrawerItemWidgetConfig @JvmOverloads constructor(
    val section: Section? = null,
    val type : String = "hp_drawer_item",
    val typeInt: Int = 63
) : HPWidgetConfig() {

    /**
     * Both values come from constructor properties rather than constants.
     */
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    
    // Copies the section and then the shared widget state from this config
    override fun copy(): HPWidgetConfig{
        return HPDrawerItemWidgetConfig(section = section?.copy()).also { it.copyFrom(this) }
    }
}
