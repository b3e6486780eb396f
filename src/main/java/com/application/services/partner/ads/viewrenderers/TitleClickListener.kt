/*
 * Click callback for an ad campaign row that opens the bound item's performance deeplink through
 * the renderer's interaction listener.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class TitleClickListener(val holder: ViewBindingViewHolder<AdsCampaignItemRvData>, val renderer: AdsCampaignRenderer) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The deeplink is read at click time. A missing item or a null deeplink means no call is
        // made.
        holder.item?.viewPerformanceDeeplink?.let { url -> renderer.interactionListener.onUrlClick(url) }
    }
}
