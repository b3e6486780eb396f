package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the report and settlement download calls: the status, message and optional dialog of
 * [BaseResponse].
 */
class PayoutReport : BaseResponse() {
    /** The url of the file to download (settlements). PLACEHOLDER JSON key. */
    @Expose
    @SerializedName("file_url")
    val fileUrl: String? = null
}
