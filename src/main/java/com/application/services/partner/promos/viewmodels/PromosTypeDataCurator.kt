package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.viewrenderers.ImageTextArrowVR
import com.application.services.partner.promos.viewrenderers.PromoTypeRowVR
import com.application.services.partner.ui.viewrenderers.BannerVR2
import com.application.services.partner.ui.viewrenderers.ResourceMappings
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Renderers of the promo type list, one for each row curatePromoTypeData builds: the banner, the
 * view-promos row, the promo rows and the FAQ link. Every row reports its taps to the listener.
 */
class PromosTypeDataCurator {

    fun getItemViewBinders(listener: ItemActionListener): ArrayList<ItemViewBinder<*, *>> = arrayListOf(
        BannerVR2(listener),
        ImageTextArrowVR(listener),
        PromoTypeRowVR(listener),
        ResourceMappings(listener),
    )
}
