package com.elsavo.app.v2.widgets.hpexigencybanner

import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * The exigency banner shown above a listing or on the home page; built without a banner it is the
 * home page's placeholder slot.
 */
@Parcelize
data class HPExigencyBannerWidgetConfig(
    val banner: Banner? = null,
    val type: String = "hp_exigency_banner_widget",
    val typeInt: Int = 51
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * The banner is shared with the copy; type and typeInt keep their defaults and the state held
     * by HPWidgetConfig comes over through copyFrom.
     */
    override fun copy(): HPWidgetConfig =
        HPExigencyBannerWidgetConfig(banner = banner).apply {
            copyFrom(this@HPExigencyBannerWidgetConfig)
        }
}
