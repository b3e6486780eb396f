/*
 * Gson model for one tour step. Steps point to their neighbours by string IDs rather than by list
 * position, so a null previousStepId or nextStepId can mark the ends of the chain.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "stepID", "previousStepID" and "nextStepID" differ in case from their properties.
 * Renaming a key means changing the annotation, not the property.
 */
data class TourStepData(
    @SerializedName("stepID")
    @Expose
    val id: String?,

    @SerializedName("stepTitle")
    @Expose
    val stepTitle: String? = null,

    @SerializedName("stepDescription")
    @Expose
    val stepDescription: String? = null,

    @SerializedName("descHighlight")
    @Expose
    val descHighlight: String? = null,

    @SerializedName("stepMessage")
    @Expose
    val stepMessage: String? = null,

    @SerializedName("previousStepID")
    @Expose
    val previousStepId: String? = null,

    @SerializedName("nextStepID")
    @Expose
    val nextStepId: String? = null,

    @SerializedName("stepNumber")
    @Expose
    val stepNumber: Int = 0,

    @SerializedName("userActionRequired")
    @Expose
    val userActionRequired: Boolean = false
)
