/*
 * Parcelable config that carries optional banner data and reports the type name and view type
 * stored in its own fields.
 */
package com.elsavo.app.v2.widgets.hpdismissbanner

import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPDismissBannerWidgetConfig(
    val banner: DynamicBannerData? = null,
    val type: String = "HP_DISMISS_BANNER_WIDGET",
    val typeInt: Int = 142
) : HPWidgetConfig() {

    companion object {}

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt
    /**
     * The banner is duplicated through its copy(), but type and typeInt take their defaults;
     * copyFrom then carries over the base-class state.
     */
    override fun copy(): HPWidgetConfig = HPDismissBannerWidgetConfig(banner = banner?.copy()).also { it.copyFrom(this) }

}
