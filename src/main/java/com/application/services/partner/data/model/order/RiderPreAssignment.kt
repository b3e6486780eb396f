/*
 * A list row for an order's rider pre-assignment, with optional subtitle, icon, actions and
 * expiry, that reports its own impression. Tracking code checks shouldTrack, then calls
 * trackImpression, which sends one analytics event and sets a flag so this instance is not
 * reported again.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class RiderPreAssignment(
    val orderItem: OrderItem,
    val title: CharSequence,
    val titleAction: Int? = null,
    val subtitle: CharSequence? = null,
    val subtitleAction: Int? = null,
    val icon: String? = null,
    val timeUntilExpiry: Long? = null,
    val shouldShowExtraRiderSnippet: Boolean = true
) : ListItem, TrackableItem {
    /**
     * Declared outside the constructor, so it is left out of equals and hashCode, and a copy()
     * starts untracked again.
     */
    private var isTracked = false

    override val displayTitle: String
        get() = title.toString()

    /** Whether the extra rider snippet shows under the name the pre-assignment row reads. */
    val isShouldShowExtraRiderSnippet: Boolean
        get() = shouldShowExtraRiderSnippet

    override fun shouldTrack(): Boolean = !isTracked

    override fun trackImpression(position: Int) {
        isTracked = true
        AnalyticsEvent(
            "rider_pre_assignment_impression", arrayOf("order_screen", PartnerSettings.resId, title.toString())
        ).send()
    }
}
