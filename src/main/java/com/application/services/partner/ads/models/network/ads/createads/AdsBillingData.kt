/*
 * Models the ads billing page: a title, a list of generic snippets, layout info, confirm button
 * info and the billing request entries for creating ads, each decoded by Gson from its snake_case
 * key.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBillingData(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("snippets")
    val snippets: List<SnippetData>?,
    @Expose
    @SerializedName("layout_info")
    val layoutInfo: BillingLayoutInfo? = null,
    @Expose
    @SerializedName("button_info")
    val bottomButtonInfo: AdsBillingButtonInfo? = null,
    @Expose
    @SerializedName("ad_creation_data")
    val adCreationData: List<BillingRequestData>? = null
) {
    /** The page title ("title") and the confirm buttons ("button_info"), as the video ads billing page reads them. */
    val pageTitle: String?
        get() = title

    /**
     * Reads through to bottomButtonInfo, so the button_info key feeds both names and they cannot
     * hold different values.
     */
    val buttonInfo: AdsBillingButtonInfo?
        get() = bottomButtonInfo

    /**
     * Prints only the constructor properties, so the aliases pageTitle and buttonInfo never appear
     * in the output.
     */
    override fun toString(): String {
        return "AdsBillingData(title=$title, snippets=$snippets, layoutInfo=$layoutInfo, bottomButtonInfo=$bottomButtonInfo, adCreationData=$adCreationData)"
    }
}
