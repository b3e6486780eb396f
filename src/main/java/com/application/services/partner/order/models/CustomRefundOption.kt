/*
 * Describes a free-form refund entry field as Gson reads it from JSON. The keys placeholder and
 * type land in placeholderText and refundType. Both limits arrive as strings and must be parsed
 * before any numeric check.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomRefundOption(
    @SerializedName("id")
    @Expose
    val id: Int?,
    @SerializedName("placeholder")
    @Expose
    val placeholderText: String?,
    @SerializedName("upperLimit")
    @Expose
    val upperLimit: String?,
    @SerializedName("lowerLimit")
    @Expose
    val lowerLimit: String?,
    @SerializedName("type")
    @Expose
    val refundType: String? = null,
    @SerializedName("isMandatory")
    @Expose
    val isMandatory: Boolean?,
    @SerializedName("title")
    @Expose
    val title: String?
)
