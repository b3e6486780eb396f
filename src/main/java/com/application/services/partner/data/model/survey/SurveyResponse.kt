package com.application.services.partner.data.model.survey

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The survey shown in the survey sheet: its id, on top of the base status and message. */
class SurveyResponse(
    @Expose @SerializedName("survey_id") val surveyId: String? = null,
) : BaseResponse()
