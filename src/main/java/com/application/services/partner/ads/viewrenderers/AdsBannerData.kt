/*
 * Holds one ads banner row for a recycler list: an optional background gradient and optional
 * styled text, read by Gson from bg_gradient and text.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ui.snippet.model.GradientConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBannerData(
    @SerializedName("bg_gradient") @Expose val gradientConfig: GradientConfig?,
    @SerializedName("text") @Expose val stylisedText: List<StylisedText2>? = null
) : ListItem {
    /**
     * The id comes from the data class hashCode, so two banners with equal gradient and text get
     * the same id.
     */
    override fun getItemId(): String = hashCode().toString()
}
