/*
 * Holds the heading and attachment-button data of one upload step, both null when the reply omits
 * them.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadFSSAIData(

    @Expose
    @SerializedName("heading")
    val heading : String?,

    @Expose
    @SerializedName("attachment_button")
    val attachmentButton : InputTextData2?

)
