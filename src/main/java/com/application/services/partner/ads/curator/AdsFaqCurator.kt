package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.faq.AdsFaqResponse
import com.application.services.partner.ads.viewrenderers.AdsFAQItemVR
import com.application.services.partner.ads.viewrenderers.AdsSupportItemVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/** The rows of the ads FAQ screen (support row, header, questions) and their renderers. */
class AdsFaqCurator {

    fun curate(response: AdsFaqResponse): List<ListItem> = AdsFaqCurateRvDataSuspend(response).curateRvData()

    fun getViewRenderers(listener: ItemActionListener?): ArrayList<ItemViewBinder<*, *>> = arrayListOf<ItemViewBinder<*, *>>(
        AdsSupportItemVR(listener),
        SimpleTextViewVR(listener),
        AdsFAQItemVR(listener),
    )
}
