/*
 * Wraps one main question string that Gson reads from main_question, and that is null if absent.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateMeetingQuestionConfig(
    @field:SerializedName("main_question")
    @field:Expose
    val mainQuestion: String? = null
)
