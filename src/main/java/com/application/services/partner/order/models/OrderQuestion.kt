/*
 * A titled question whose options arrive as QuestionOption2 entries under either optionList or
 * optionsList in the JSON.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderQuestion(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("optionList", alternate = ["optionsList"])
    val optionList: List<QuestionOption2>?
)
