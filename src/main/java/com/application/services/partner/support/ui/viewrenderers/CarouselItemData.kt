/*
 * Models one support carousel card parsed from JSON: an icon image, a title, two subtitles and an
 * action button. It can be shown in a list and passed as a Parcelable. It sends one impression
 * analytics event per instance, the first time tracking fires.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.os.Parcelable
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselItemData(
    @Expose
    @SerializedName("icon_image")
    val imageUrl: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: String?,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: String?,
    @Expose
    @SerializedName("action")
    val action: SupportButton?
) : ListItem, Parcelable, TrackableItem {

    // Falls back to the item's hash when no title is present
    override fun getUniqueId(): String = title ?: hashCode().toString()

    /**
     * This is not a constructor property, so it is left out of the parcel and out of equals and
     * hashCode; a recreated copy starts untracked again.
     */
    private var impressionTracked = false

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * The flag is set before sending, so shouldTrack then returns false; the event carries the
     * screen name, the partner settings ids, the title and the position as a string, for example 3
     * becomes "3".
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        AnalyticsEvent(
            "support_carousal_impression",
            arrayOf(
                "support_detail_screen",
                PartnerSettings.resId,
                PartnerSettings.userId,
                title,
                position.toString()
            )
        ).send()
    }
}
