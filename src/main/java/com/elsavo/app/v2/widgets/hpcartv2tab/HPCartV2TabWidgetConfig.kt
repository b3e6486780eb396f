/*
 * Parcelable configuration for the cart tab widget, holding an optional heading tag, cart segments
 * and a background colour. It reports the type name "hp_cart_tab_widget_v2" and view type 145 from
 * its constructor fields. copy rebuilds the instance from copied nested values, then copies
 * base-class state with copyFrom.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import com.elsavo.app.hpuikit.utilities.deepCopy
import com.elsavo.app.v2.beans.CartSegments
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCartV2TabWidgetConfig(
    val cartHeadingTag: Tag? = null,
    val cartSegments: CartSegments? = null,
    val bgColor: String? = null,
    val type: String = getType(),
    val typeInt: Int = getViewType()
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    companion object {

        fun getType() = "hp_cart_tab_widget_v2"

        fun getViewType() = 145


    }

    /**
     * type and typeInt are not passed here, so the copy takes the companion defaults rather than
     * this instance's values.
     */
    override fun copy(): HPWidgetConfig {
        return HPCartV2TabWidgetConfig(
            cartHeadingTag = cartHeadingTag?.copy(),
            cartSegments = cartSegments?.copy(),
            bgColor = bgColor?.deepCopy()
        ).apply {
            copyFrom(this@HPCartV2TabWidgetConfig)
        }
    }

}
