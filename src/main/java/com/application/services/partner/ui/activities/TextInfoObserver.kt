/*
 * Binds the info text view to each emitted TextData, null included, then tracks an impression with
 * the res id as widget name. The sub-widget name is the data's tag when that tag is a String, else
 * null.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindTextView

class TextInfoObserver(private val activity: TabbedMainActivity) : (TextData?) -> Unit {
    override fun invoke(data: TextData?) {
        bindTextView(activity.binding.tvInfo, data)
        val widgetImpressionMetric = MerchantAppMetric(
            eventType = MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
            widgetName = PartnerSettings.getResId(),
            subWidgetName = data?.tag as? String
        )
        widgetImpressionMetric.track()
    }

}
