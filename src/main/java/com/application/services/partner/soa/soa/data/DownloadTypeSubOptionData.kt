/*
 * One sub-option inside DownloadTypeData, with an id, title and subtitle text, string-to-string
 * postback parameters, and SOAMetaData read from the "meta" key.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadTypeSubOptionData(

    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: HashMap<String, String>?,

    @SerializedName("meta")
    @Expose
    val metaData: SOAMetaData?
) {
    /**
     * Declared without members, so extension functions can attach to it as
     * DownloadTypeSubOptionData.Companion.
     */
    companion object
}
