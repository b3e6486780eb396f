package com.application.services.partner.promos.view

import com.application.services.partner.promos.curator.DeliveryPromoCurator
import com.application.services.partner.promos.viewrenderers.ExpandableTextVR
import com.application.services.partner.promos.viewrenderers.ExpandableTitleVR
import com.application.services.partner.promos.viewrenderers.MetricsVR
import com.application.services.partner.promos.viewrenderers.PromoHeaderVR
import com.application.services.partner.promos.viewrenderers.PromoItemAdapterDelegate
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/**
 * The renderers of a promo's detail rows (what getDeliveryPromoDetail lists): the header, the
 * expandable detail blocks with their text rows, spacers and end markers, the nested detail
 * headers and selectable rows, and the performance metrics. Taps on the blocks go to [listener].
 */
fun DeliveryPromoCurator.Companion.build(listener: PromoListParams): ArrayList<ItemViewBinder<*, *>> =
    arrayListOf(
        PromoHeaderVR(),
        ExpandableTitleVR(listener),
        SimpleTextViewVR(listener),
        SpaceVR(),
        DummyViewVR(),
        ExpandableTextVR(listener),
        PromoItemAdapterDelegate(listener),
        MetricsVR()
    )

/** [build] under the name the history page calls. */
fun DeliveryPromoCurator.Companion.buildItems(listener: PromoListParams): ArrayList<ItemViewBinder<*, *>> =
    build(listener)
