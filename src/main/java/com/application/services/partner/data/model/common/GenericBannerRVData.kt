/*
 * Holds one banner row with its link, close button and entity details, and sends one impression
 * event when first tracked. The tracking flag lives on the instance.
 */
package com.application.services.partner.data.model.common

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GenericBannerRVData(
    val id: Int?,
    val fullScreenUrl: String? = null,
    val deeplink: String? = null,
    val hasCloseButton: Boolean = false,
    val entityType: String?,
    val entityId: String?,
    val acknowledge: Boolean? = false,
    private val sourceScreen: String? = "order_screen",
    val enableTouchFeedback: Boolean = true
) : ListItem, TrackableItem {
    /**
     * A null id becomes the string "null".
     */
    override fun getStableId(): String {
        return id.toString()
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; a copy starts untracked again.
     */
    private var isTracked = false
    override fun shouldTrack(): Boolean = !isTracked
    override fun trackImpression(adapterPosition: Int) {
        isTracked = true
        // Values go in a fixed order: screen, the two AppPreferences2 ids, banner id, then entity
        // and deeplink, with nulls sent as "null".
        AnalyticsEvent(
            "common_banner_impression", arrayOf(
                sourceScreen, AppPreferences2.resId, id.toString(), AppPreferences2.appId,
                this.entityId.toString(), this.entityType.toString(), this.deeplink.toString()
            )
        ).send()
    }

}
