/*
 * Holds a banner row's content and reports its impression once. The list asks shouldTrack, which
 * stays true until trackImpression sets impressionTracked and sends one analytics event built from
 * the banner's ids and deeplink.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CustomBannerData(
    val id: String?,
    val titleData: TextData?,
    val subtitleData: TextData?,
    val buttonData: ButtonData?,
    val imageUrl: String?,
    val drawable: GradientDrawable?,
    val isCancellable: Boolean,
    val shouldAcknowledge: Boolean,
    val deeplink: String?,
    val entityType: String?,
    val entityId: String?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val topTag: TextData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    val sourceScreen : String,
    val viewBannerLayoutConfigData: LayoutConfigData = LayoutConfigData.createBaseMargins(),
): ListItem,
    LayoutConfigurable, TrackableItem ,BackgroundConfigurable{
        /**
         * Prefers the id, then the title's text, and falls back to an empty string when both are
         * null.
         */
        override fun getTitleText(): String =  id ?:  titleData?.text?.toString() ?: ""

        /**
         * Declared in the body, so it is left out of equals, hashCode and copy, and a copied item
         * starts untracked again.
         */
        var impressionTracked = false
        override fun shouldTrack(): Boolean {
            return !impressionTracked
        }
        companion object {
            const val DEFAULT_INDEX = 0
        }
    override fun trackImpression(position: Int) {
        impressionTracked = true
        // The arguments go in a fixed order. By toString, a null entityId, entityType or deeplink
        // is sent as the text "null".
        AnalyticsEvent(
            "common_banner_impression",
            arrayOf(
                sourceScreen,
                AppPreferences.getResId(),
                id,
                AppPreferences.getAppId(),
                entityId.toString(),
                entityType.toString(),
                deeplink.toString()
            )
        ).send()
    }
}
