/*
 * Shows the bound item's tooltip text in a tooltip anchored to the second view. The first view is
 * ignored.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CopyTextClickHandler2(
    private val viewHolder: ViewBindingViewHolder<TwoTextWithToolTipModel>
) : (View, View) -> Unit {

    override fun invoke(textView: View, toolTipView: View) {
        viewHolder.item?.toolTipText?.let {
            // Blank or empty text shows no tooltip.
            if (!it.isNullOrBlank())
                ColorUtils.showToolTip(toolTipView, it)
        }
    }
}
