/*
 * A two-view callback that copies the bound tooltip model's tooltip text to the clipboard through
 * the second view, skipping null or blank text.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PromoAddCustomisationItem(
    val holder: ViewBindingViewHolder<TextWithToolTipModel>
) : (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        val copyContent = holder.item?.toolTipText
        if (copyContent.isNullOrBlank().not())
            ColorUtils.copyToClipboard(v2, copyContent!!)
    }
}
