/*
 * Holds an optional title config read from the JSON key title, left null when the key is absent.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenGalleryBottomSheet(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null
)
