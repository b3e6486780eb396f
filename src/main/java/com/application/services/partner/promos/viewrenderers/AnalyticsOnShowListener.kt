package com.application.services.partner.promos.viewrenderers

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.utils.AppPreferences2

internal class AnalyticsOnShowListener(
    val pairInfo: Pair<String, String>?,
    val renderer: PromoItemRenderer,
    val item: PromoCuratorItem
): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Sends nothing when pairInfo is null; only the pair's second value is used as the event
        // page.
        pairInfo?.let {pair->
            val eventPage = pair.second
            eventPage?.let {
                // Attributes are sent in this order: source page, res id, user id, item id.
                AnalyticsEvent(
                    eventPage = it,
                    extraAttributes = arrayOf(
                        renderer.sourcePage, AppPreferences2.resId,
                        AppPreferences2.userId, item.id
                    )
                ).send()
            }
        }
    }
}
