/*
 * Page heading for the important-contacts response, holding a ZMTextConfig title that stays null
 * when absent.
 */
package com.application.services.partner.screens.contactdetails.model

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PageTitle(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null
)
