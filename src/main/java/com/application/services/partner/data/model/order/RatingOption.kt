/*
 * One answer option for a rating question, mapped from JSON; childQuestionId comes from the
 * childId key, while optionId and isSelected are var and can change after parsing.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingOption(

    @Expose
    @SerializedName(value = "optionId")
    var optionId: Int = 0,

    @Expose
    @SerializedName(value = "name")
    val optionName: String?,

    @Expose
    @SerializedName(value = "childId")
    val childQuestionId: Int,

    @Expose
    @SerializedName(value = "isSelected")
    var isSelected: Boolean

)
