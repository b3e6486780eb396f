/*
 * Gson model for an NPS question, holding the main question text and a prefix for child questions.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NPSQuestion(
    @Expose
    @SerializedName("main_question")
    val mainQuestion: String? = null,
    @Expose
    @SerializedName("child_question_prefix")
    val childQuestionPrefix: String? = null
)
