/*
 * Gson-mapped payload for the image upload page, carrying an optional preview-mode flag that stays
 * null when absent.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenImageUploadPageData(
    @Expose @SerializedName("preview_mode") val isPreviewMode: Boolean? = null
) : Serializable
