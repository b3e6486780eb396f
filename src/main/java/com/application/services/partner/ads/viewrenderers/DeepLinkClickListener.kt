/*
 * Opens the bound item's deep link through the delegate's handler when its view pair is clicked.
 * It does nothing if the item or its link is missing.
 */
package com.application.services.partner.ads.viewrenderers

import android.net.Uri
import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class DeepLinkClickListener(
    private val holder: ViewBindingViewHolder<TextWithCtaRvData>,
    private val delegate: TitleWithCtaDelegate,
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // A null, empty or whitespace-only link ends the click here.
        val deepLink = holder.item?.deepLink.takeIf { !it.isNullOrBlank() } ?: return
        androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(
            delegate.deepLinkHandler,
            Uri.parse(deepLink),
            2
        )
    }
}
