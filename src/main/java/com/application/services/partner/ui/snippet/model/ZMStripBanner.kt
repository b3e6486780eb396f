/*
 * Carries a strip banner's title, its impression analytics data and its click action as read by
 * Gson, with value equality written by hand over those three fields.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

/**
 * Strip banner with a title, an impression event and a click action.
 */
class ZMStripBanner(
      @SerializedName("title") @Expose val title: ZMTextConfig? = null,
      @SerializedName("impression_event") @Expose val impressionEvent: BannerAnalyticsData? = null,
      @SerializedName("click_action") @Expose val clickAction: ClickActionData? = null
) {
    /**
     * Two banners are equal only when title, impressionEvent and clickAction are each equal, with
     * a null field matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZMStripBanner) return false

        if (title != other.title) return false
        if (impressionEvent != other.impressionEvent) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Folds the same three fields with the multiplier 31 and counts null as 0, keeping the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (impressionEvent?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZMStripBanner(title=$title, impressionEvent=$impressionEvent, clickAction=$clickAction)"
    }
}
