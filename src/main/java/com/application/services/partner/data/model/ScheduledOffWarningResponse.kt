/*
 * Describes a scheduled-off warning page: a page title, a top image, a title, offline slot details
 * and primary and secondary buttons, all optional and read by Gson from snake_case keys.
 * @Parcelize generates the Parcelable code from the six constructor properties, so the whole
 * response can be put in a Bundle or Intent. The hand-written equals, hashCode and toString each
 * cover the same six fields.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ScheduledOffWarningResponse(
    @Expose
    @SerializedName("page_title")
    val pageTitle: String?,
    @Expose
    @SerializedName("top_image")
    val topImage: ZMImageConfig?,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("offline_slot_details")
    val offlineSlotDetails: OfflineSlotDetails?,
    @Expose
    @SerializedName("primary_button")
    val primaryButton: ZMButtonConfig?,
    @Expose
    @SerializedName("secondary_button")
    val secondaryButton: ZMButtonConfig?
) : Parcelable{

    /**
     * Any field mismatch, including null against non-null, makes the two unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledOffWarningResponse) return false

        if (pageTitle != other.pageTitle) return false
        if (topImage != other.topImage) return false
        if (title != other.title) return false
        if (offlineSlotDetails != other.offlineSlotDetails) return false
        if (primaryButton != other.primaryButton) return false
        if (secondaryButton != other.secondaryButton) return false

        return true
    }

    /**
     * Same field order as equals; with every field null the result is 0, and a pageTitle with hash
     * h and the rest null gives h * 31^5.
     */
    override fun hashCode(): Int {
        var result = pageTitle?.hashCode() ?: 0
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (offlineSlotDetails?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScheduledOffWarningResponse(pageTitle=$pageTitle, topImage=$topImage, title=$title, offlineSlotDetails=$offlineSlotDetails, primaryButton=$primaryButton, secondaryButton=$secondaryButton)"
    }

}
