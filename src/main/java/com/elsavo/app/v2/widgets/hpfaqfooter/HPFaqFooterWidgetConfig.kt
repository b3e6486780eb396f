/*
 * Parcelable FAQ footer config holding only the type name and view type that getTypeName and
 * getViewType return.
 */
package com.elsavo.app.v2.widgets.hpfaqfooter

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPFaqFooterWidgetConfig (
    private val type: String = TYPE,
    private val typeInt: Int = DEFAULT_VALUE
) : HPWidgetConfig() {

    companion object {
        const val TYPE = "hp_faq_footer"
        const val DEFAULT_VALUE = 149
    }
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig {
        // Built with defaults, so type and typeInt restart at TYPE and DEFAULT_VALUE before
        // copyFrom.
        return HPFaqFooterWidgetConfig().apply {
            copyFrom(this@HPFaqFooterWidgetConfig)
        }
    }
}
