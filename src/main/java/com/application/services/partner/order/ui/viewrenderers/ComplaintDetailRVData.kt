/*
 * Holds everything one customer complaint card shows and plugs into the list as an item that can
 * be laid out and tracked. Most fields are read-only data with null or preset defaults, so callers
 * only pass what a given screen needs. Impression tracking runs only once per instance: the list
 * asks shouldTrack, calls trackImpression, and from then on shouldTrack is false. Each impression
 * sends an analytics event and also bumps a count stored in AppPreferences.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.ComplaintStatusData
import com.application.services.partner.data.model.order.RealtimeRefundActionData
import com.application.services.partner.data.model.order.ServiceRecovery
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.TimelineItemRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Only layoutConfigData is a var, as LayoutConfigurable requires, and it starts from the base
 * margin preset. Any field declared in this constructor counts in equals, hashCode and copy.
 */
data class ComplaintDetailRVData(
    val orderId: String?,
    val issue: TextData?,
    val subIssue: CharSequence?,
    val issueStatus: String?,
    val refundInfoText: CharSequence?,
    val itemIssueCountDisplayText: CharSequence?,
    val comments: CharSequence?,
    val customerName: CharSequence?,
    val customerImageUrl: String?,
    val customerSegmentation: String?,
    val kptProgressData: List<TimelineItemRVData>?,
    val isComplaintResolved: Boolean,
    val sourceScreen: String? = null,
    val infoText: CharSequence? = null,
    val refundAmountMessage: AppMessage?,
    val isVerifiedByPlatform: Boolean = false,
    val customerOrderCount: CharSequence? = null,
    val shouldShowRefundBtn: Boolean = true,
    val statusTagText: TextData? = null,
    val serviceRecovery: ServiceRecovery? = null,
    val complaintStatusData: ComplaintStatusData? = null,
    val cardHeaderBgColor: BgConfigData? = null,
    val issueSubIssueTextColor: Int? = null,
    val itemsRVDataList: List<TwoTextHorizontalData>? = null,
    val secondaryBtnList: List<TitleData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.Presets.createBaseMargins(),
    val verificationData: List<ListItem>? = null,
    val complaintStatusTitle: TextData? = null,
    val complaintStatusSubtitle: TextData? = null,
    val complaintStatusActionTextData: TextData? = null,
    val ticketTitle: String? = null,
    val ticketSubtitle: TextData? = null,
    val ticketTag: TextData? = null,
    val realtimeRefundActionData: RealtimeRefundActionData? = null,
    val positiveActionBtn: ButtonData? = null,
    val negativeActionBtn: ButtonData? = null,
    val headerTitleTextData: TextData? = null,
    val isPartialRefundAllowed: Boolean = true,
) : ListItem, TrackableItem, LayoutConfigurable {
    init {
        ConfigHolder()
    }

    /** The complaint screens' names for the platform verification flag and the status action text. */
    val isVerified: Boolean
        get() = isVerifiedByPlatform
    val actionTextInfo: TextData?
        get() = complaintStatusActionTextData

    // With a null orderId this returns the text "null", so every item without an order ID gets the
    // same ID.
    override fun getItemId() = orderId.toString()

    // Declared in the class body, not the constructor, so equals and hashCode ignore it and copy()
    // gives a new instance that has not been tracked yet.
    private var impressionTracked = false
    override fun shouldTrack(): Boolean = !impressionTracked
    // Sets the flag before sending, so shouldTrack turns false even if sending the event throws.
    override fun trackImpression(position: Int) {
        impressionTracked = true
        // The event values are sent in this order: order ID, restaurant ID, user ID, then the
        // source screen, and any of them may be null.
        AnalyticsEvent(
            "customer_complaint_item_impression",
            arrayOf(orderId, AppPreferences.getResId(), AppPreferences.getUserId(), sourceScreen)
        ).track()
        // Read and write the same key, value first and then key: a stored 4 becomes 5, and a
        // missing key counts as 0 and becomes 1.
        AppPreferences.putLong(
            AppPreferences.getLong("complaints_see_more_impression", 0L) + 1L,
            "complaints_see_more_impression"
        )
    }

    companion object
}
