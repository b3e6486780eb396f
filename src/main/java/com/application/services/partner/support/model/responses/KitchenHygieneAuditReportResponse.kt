/*
 * Describes the kitchen hygiene audit report screen as Gson decodes it: a header, an upload
 * section, a titled list of action items, a positive button, a top banner and ticket data as an
 * SFTicket. Every property is nullable, so any section absent from the JSON arrives as null and
 * callers must handle that.
 */
package com.application.services.partner.support.model.responses

import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType2ItemConfig
import com.application.services.partner.ui.snippet.model.UploadViewData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property's JSON key is the snake_case form given in its SerializedName, such as
 * positive_btn for positiveBtn.
 */
data class KitchenHygieneAuditReportResponse(
        @Expose
        @SerializedName("header")
        val header: GenericSnippetHeader?,

        @Expose
        @SerializedName("upload_header_title")
        val uploadHeaderTitle: ZMTextConfig?,

        @Expose
        @SerializedName("upload_view_data")
        val uploadViewData: UploadViewData?,

        @Expose
        @SerializedName("action_header_title")
        val actionHeaderTitle: ZMTextConfig?,

        @Expose
        @SerializedName("actions")
        val actions: List<ImageTextSnippetType2ItemConfig>?,

        @Expose
        @SerializedName("positive_btn")
        val positiveBtn: ZMButtonConfig?,

        @Expose
        @SerializedName("ticket_data")
        val ticketData: SFTicket?,

        @Expose
        @SerializedName("top_banner")
        val topBanner: ImageTextSnippetType2ItemConfig?
)
