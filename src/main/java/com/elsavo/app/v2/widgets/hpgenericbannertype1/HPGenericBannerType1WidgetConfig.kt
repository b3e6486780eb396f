/*
 * Parcelable wrapper around one banner that reports this widget's type name and view type.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype1

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPGenericBannerType1WidgetConfig(
    val banner: HomeBannerData,
    val type: String = HPGenericBannerType1Widget.TYPE_NAME,
    val typeInt: Int = HPGenericBannerType1View.VIEW_TYPE,
): HPWidgetConfig(){

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Copies the banner and passes nothing else, so type and typeInt take their defaults before
     * copyFrom runs.
     */
    override fun copy(): HPWidgetConfig {
        return HPGenericBannerType1WidgetConfig(
            banner = banner.copy()
        ).also {
            it.copyFrom(this)
        }
    }
}
