/*
 * A Gson-mapped list item for a banner: the url and title come from JSON, and textMarkdown is not
 * annotated for it. Layout configuration is delegated to a ConfigHolder.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeoutBannerData(@Expose @SerializedName("url") internal val bannerUrl: String?
                             , @Expose @SerializedName("title") private val bannerText: ZMTextConfig?
                             , val textMarkdown: CharSequence?): ListItem, LayoutConfigurable by ConfigHolder() {

    /**
     * The key is the url followed by the title's string form, so a null title adds the text
     * "null". With no url, the key falls back to the data-class hash of all three fields.
     */
    override fun getItemKey(): String {
        return bannerUrl?.plus(bannerText)
            ?: hashCode().toString()
    }

    fun getBannerText() = bannerText

    fun getBannerUrl() = bannerUrl
}
