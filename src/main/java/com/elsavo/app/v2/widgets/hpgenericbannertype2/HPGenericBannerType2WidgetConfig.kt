package com.elsavo.app.v2.widgets.hpgenericbannertype2

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPGenericBannerType2WidgetConfig(
    val banner: HomeBannerData,
    val type: String = "HP_GENERIC_BANNER_TYPE2_WIDGET",
    val typeInt: Int = 119
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * copy() is given a copied banner along with the current type and typeInt; copyFrom then
     * carries over the base-class state.
     */
    override fun copy(): HPWidgetConfig = HPGenericBannerType2WidgetConfig(banner.copy(), type, typeInt).also {
        it.copyFrom(this)
    }

    companion object
}
