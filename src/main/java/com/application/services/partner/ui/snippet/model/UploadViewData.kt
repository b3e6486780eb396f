/*
 * Gson model for an upload view: nullable title, preview action text and footnote text configs, a
 * private background config, and upload limits held in UploadViewMetaData.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadViewData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("preview_action_text")
    @Expose
    val previewActionText: ZMTextConfig?,
    @SerializedName("footnote")
    @Expose
    val footnote: ZMTextConfig?,
    @SerializedName("background")
    @Expose
    private val background: ZMBgConfig?,
    @SerializedName("meta")
    @Expose
    val meta: UploadViewMetaData?
)
