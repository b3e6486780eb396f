package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.promos.viewrenderers.PromoActionListener
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Combines the list, promo and item click callbacks with a billing-info callback so one listener
 * can serve every renderer here.
 */
interface AdsBillingClickListener : ItemActionListener, PromoActionListener, ItemClickListener {
    fun onBillingInfoClicked(clickableInfo: AdsBillingClickableInfo?)
}
