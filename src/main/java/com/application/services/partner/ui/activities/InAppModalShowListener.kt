/*
 * Reacts to an in-app modal being shown. It marks the view model as refreshing and acknowledges
 * the asset impression when the modal data asks for it. It then sends an impression analytics
 * event tagged with the restaurant, asset and entity identifiers.
 */
package com.application.services.partner.ui.activities

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.InAppModalData
import com.application.services.partner.utils.PartnerSettings

class InAppModalShowListener(
    private val activity: TabbedMainActivity,
    private val modalData: InAppModalData
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        activity.viewModel.isRefreshing = true
        modalData.run {
            // acknowledge is nullable, and null counts as false, so only an explicit true triggers
            // the acknowledgement call.
            if (acknowledge == true) {
                activity.viewModel.acknowledgeAssetImpression(assetId, entityType, entityId)
            }
            // Parameter order is restaurant id, asset id, entity type, entity id; null entries
            // are passed through as null.
            arrayOf(
                PartnerSettings.resId,
                assetId?.toString(),
                entityType,
                entityId,
            )
        }.also {
            AnalyticsEvent(
                eventName = "in_app_popup_impression",
                tags = it
            ).send()
        }
    }
}
