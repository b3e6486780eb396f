/*
 * Parcelable config that holds an optional drawer Header and returns its type name and view type
 * from the type fields.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

import com.elsavo.app.v2.beans.Header
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPDrawerHeaderWidgetConfig(
    val header: Header? = null,
    val type: String = "hp_drawer_header",
    val typeInt: Int = 62,
) : HPWidgetConfig() {

    companion object {}

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt
    /**
     * Copies the header, leaves type and typeInt at their defaults, then copyFrom brings over the
     * base-class fields.
     */
    override fun copy(): HPWidgetConfig = HPDrawerHeaderWidgetConfig(header = header?.copy()).also { it.copyFrom(this) }


}
