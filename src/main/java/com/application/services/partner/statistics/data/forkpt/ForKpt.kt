/*
 * Server data for a widget that is also a list row. Gson fills the annotated fields, and the row
 * keeps two kinds of client state: the tap choice in actionType and whether its impression has
 * been reported. trackImpression must run once before shouldTrack turns false. actionType has no
 * @Expose, so a Gson instance that requires @Expose neither reads nor writes it.
 */
package com.application.services.partner.statistics.data.forkpt

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.data.resops.ResOpsEndDate
import com.application.services.partner.statistics.data.resops.ResOpsStartDate
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.zmcommonskit.BasePreferenceManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForKpt(
    @Expose
    @SerializedName("title")
    var title: String?,
    @Expose
    @SerializedName("learn_more_data")
    var learnMoreData: ForKptLearnMore?,
    @Expose
    @SerializedName("order_ready_info")
    var orderReadyInfo: ForKptLearnMore?,
    @Expose
    @SerializedName("banner_img")
    var banner: String?,
    @Expose
    @SerializedName("subtitle")
    var subtitle: String?,
    @Expose
    @SerializedName("min_date")
    var minDate: String?,
    @Expose
    @SerializedName("start_date")
    var startDate: ResOpsStartDate?,
    @Expose
    @SerializedName("end_date")
    var endDate: ResOpsEndDate?,
    @Expose
    @SerializedName("data")
    var forKptData: ForKptData?,
    @Expose
    @SerializedName("no_order_image")
    var noOrderImage: String?,
    var actionType: Int? = null
) : ListItem, TrackableItem {

    /**
     * Declared in the body and not in the constructor, so equals, hashCode, copy and toString
     * ignore it. A copied item starts untracked again.
     */
    var impressionTracked: Boolean = false

    /**
     * What the tap on the row asked for (1 date range, 2 learn more, 3 order-ready info), under the
     * names the renderer and its click handler set it by; kept in actionType.
     */
    var selectedOption: Int?
        get() = actionType
        set(value) {
            actionType = value
        }

    /**
     * This is a second alias over actionType. Writing clickType or selectedOption overwrites the
     * same value, so the last setter called wins.
     */
    var clickType: Int?
        get() = actionType
        set(value) {
            actionType = value
        }

    /**
     * Always returns an empty string, whatever the fields hold.
     */
    fun getHeaderText() = ""

    /**
     * True until trackImpression runs. Nothing in this class resets the flag.
     */
    override fun shouldTrack() = !impressionTracked

    override fun trackImpression(position: Int) {
        // Set before the event is sent, so the flag stays true even if sending throws.
        impressionTracked = true
        // Parameters go in a fixed order: the mx_stats tag, then PartnerSettings.resId and userId
        // as read at the moment of the call.
        AnalyticsEvent(
            "insights_kpt_widget_impression",
            arrayOf(
                "mx_stats",
                PartnerSettings.resId,
                PartnerSettings.userId
            )
        ).send()
        // Persists the shown flag outside this object, so it outlives the item. This class only
        // ever writes true.
        BasePreferenceManager.saveBoolean("for_kpt_banner_shown", true)
    }

    /**
     * Includes actionType but leaves out impressionTracked, matching what equals uses.
     */
    override fun toString(): String {
        return "ForKpt(title=$title, learnMoreData=$learnMoreData, orderReadyInfo=$orderReadyInfo, banner=$banner, subtitle=$subtitle, minDate=$minDate, startDate=$startDate, endDate=$endDate, forKptData=$forKptData, noOrderImage=$noOrderImage, actionType=$actionType)"
    }
}
