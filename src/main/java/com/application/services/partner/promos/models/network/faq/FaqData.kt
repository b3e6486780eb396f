/*
 * One FAQ entry with its numeric id, question and answer text, mapped from matching JSON keys.
 */
package com.application.services.partner.promos.models.network.faq

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FaqData(
    @SerializedName("id")
    @Expose
    var id: Int?,

    @SerializedName("answer")
    @Expose
    var answer: String?,

    @SerializedName("question")
    @Expose
    var question: String?
)
