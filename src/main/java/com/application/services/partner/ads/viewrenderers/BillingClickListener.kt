/*
 * Click callback for an ad campaign row that passes the bound item's billing clickable info to the
 * renderer's interaction listener.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class BillingClickListener(val holder: ViewBindingViewHolder<AdsCampaignItemRvData>, val renderer: AdsCampaignRenderer) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // Nothing is reported when the holder has no item or the item has no clickable info.
        holder.item?.clickableInfo?.let { renderer.interactionListener.onBillingInfoClick(it) }
    }
}
