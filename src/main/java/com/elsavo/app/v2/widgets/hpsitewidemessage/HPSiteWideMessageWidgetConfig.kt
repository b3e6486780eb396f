/*
 * Holds the settings for the site-wide message widget: an optional banner, an edge-to-edge flag,
 * and the type name and view type returned through the HPWidgetConfig overrides. copy builds a
 * separate instance whose banner is deep-copied.
 */
package com.elsavo.app.v2.widgets.hpsitewidemessage

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSiteWideMessageWidgetConfig(
    val banner: HomeBannerData? = null,
    val isEdgeToEdgeBanner: Boolean = true,
    val type: String = "HP_SITE_WIDE_MESSAGE_WIDGET",
    val typeInt: Int = 121
) : HPWidgetConfig(){

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        return HPSiteWideMessageWidgetConfig(
            banner = banner?.run {
                // Deep copy through a JSON round trip; a failed copy leaves the banner empty
                try {
                    val gson = GsonHolder.gson
                    gson.fromJson(gson.toJson(this), HomeBannerData::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            isEdgeToEdgeBanner = isEdgeToEdgeBanner
        ).also {
            // Only banner and isEdgeToEdgeBanner are passed in, so type and typeInt fall back to
            // their defaults before copyFrom(this) is applied to the new instance.
            it.copyFrom(this)
        }
    }

    companion object
}
