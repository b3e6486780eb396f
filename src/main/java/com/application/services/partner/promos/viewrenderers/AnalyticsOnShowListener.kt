package com.application.services.partner.promos.viewrenderers

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.utils.AppPreferences2

internal class AnalyticsOnShowListener(
    val pairInfo: Triple<String, String, String>?,
    val renderer: PromoItemRenderer,
    val item: PromoCuratorItem
): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Sends nothing when pairInfo is null; only the triple's third value, the impression event,
        // is used as the event page.
        pairInfo?.let {pair->
            val eventPage = pair.third
            eventPage?.let {
                // Attributes are sent in this order: source page, res id, user id, item id.
                AnalyticsEvent(
                    eventName = it,
                    tags = arrayOf(
                        renderer.sourcePage, AppPreferences2.resId,
                        AppPreferences2.userId, item.id
                    )
                ).send()
            }
        }
    }
}
