/*
 * Carries the details of a rejection as Gson parses them from JSON, matching each property to the
 * key in its SerializedName annotation. It is a plain data class and does not implement
 * Parcelable, unlike the neighbouring order models.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property except policyText and policyType has a default, so Kotlin callers must pass those
 * two explicitly. id falls back to 0 and the others to null, and the three AppMessage fields hold
 * nested objects rather than strings.
 */
data class RejectionDetails (@SerializedName("cancellationText")
                             @Expose
                              val cancellationText: String? = null,
                             @SerializedName("comments")
                             @Expose
                              val comments: String? = null,
                             @SerializedName("id")
                             @Expose
                              val id: Int = 0,
                             @SerializedName("message")
                             @Expose
                              val message: String? = null,
                             @SerializedName("penaltyText")
                             @Expose
                              val penaltyText: String? = null,
                             @SerializedName("reason")
                             @Expose
                              val reason: String? = null,
                             @SerializedName("rejectedBy")
                             @Expose
                              val rejectedBy: String? = null,
                             @SerializedName("tagMessage")
                             @Expose
                              val tagMessage: String? = null,
                             @SerializedName("rejectionTitle")
                             @Expose
                              val rejectionTitle : AppMessage? = null,
                             @SerializedName("rejectionSubtitle")
                             @Expose
                              val rejectionSubtitle : AppMessage? = null,
                             @SerializedName("returnMessage")
                             @Expose
                              val returnMessage : AppMessage? = null,
                             @SerializedName("policyText")
                             @Expose
                             val policyText : String?,
                             @SerializedName("policyType")
                             @Expose
                             val policyType : String?)
