/*
 * Holds the cart summary Tag and InfoTag for a summary widget and reports its type name and view
 * type. copy duplicates both beans and then copyFrom carries over the base config's state.
 */
package com.elsavo.app.v2.widgets.hpcartv2summary

import com.elsavo.app.v2.beans.InfoTag
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCartV2SummaryWidgetConfig(
    val cartSummary: Tag? = null,
    val infoSummary: InfoTag? = null,
    val type: String = ITEM,
    val typeInt: Int = DEFAULT
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {
        const val ITEM = "hp_cart_summary_widget_v2"
        const val DEFAULT = 0x8c
    }

    override fun copy(): HPWidgetConfig {
        return HPCartV2SummaryWidgetConfig(cartSummary?.copy(), infoSummary?.copy()).also {
            it.copyFrom(this)
        }
    }

}
