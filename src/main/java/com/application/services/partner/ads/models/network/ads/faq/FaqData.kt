/*
 * Holds one FAQ entry, with an id, a question and an answer, each nullable so that a missing key
 * stays null.
 */
package com.application.services.partner.ads.models.network.ads.faq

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
