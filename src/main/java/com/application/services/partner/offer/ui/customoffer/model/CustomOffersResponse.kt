/*
 * Maps the custom offers JSON onto snippets, screen and button texts and an optional preview
 * config. Gson accepts either "snippets" or "tiles" for the list, and previewConfig stays null
 * when its key is absent.
 */
package com.application.services.partner.offer.ui.customoffer.model

import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomOffersResponse(
    @SerializedName(alternate = ["tiles"], value = "snippets")
    @Expose
    val snippets: List<SnippetData>,

    @SerializedName("screen_title")
    @Expose
    val screenTitle: String?,

    @SerializedName("button_text")
    @Expose
    val buttonText: String?,

    @SerializedName("preview_config")
    @Expose
    val previewConfig: CustomOffersPreviewConfig?
) {
    /** Holds the custom offer screen's copy helpers (CustomOffersResponseCopies.kt). */
    companion object
}
