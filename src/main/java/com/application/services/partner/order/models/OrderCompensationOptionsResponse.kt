/*
 * Carries a compensation options reply: a list of preset RefundOptions, a custom entry and a
 * review entry, both CustomRefundOption, plus titles, notes and button data. Gson fills each
 * property through its SerializedName key. Every property is nullable, so consumers must handle
 * any missing piece.
 */
package com.application.services.partner.order.models

import com.application.services.partner.data.ButtonData
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.RefundOptions
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys mix camelCase and snake_case, as with positive_button beside primaryButton. Several
 * Kotlin names differ from their keys, such as errorText to customOptionErrorText and currency to
 * currencyText. MaxRefundAmount and minRefundAmount are strings, so range checks must parse them
 * first.
 */
data class OrderCompensationOptionsResponse(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("compensationOptions")
    @Expose
    val compensationOptions: List<RefundOptions>?,
    @SerializedName("customOption")
    @Expose
    val customRefundOption: CustomRefundOption?,
    @SerializedName("headerTitle")
    @Expose
    val headerTitle: String?,
    @SerializedName("sourceTitle")
    @Expose
    val sourceTitle: String?,
    @SerializedName("customTitle")
    @Expose
    val customTitle: String?,
    @SerializedName("promoTitle")
    @Expose
    val promoTitle: String?,
    @SerializedName("note")
    @Expose
    val noteText: AppMessage?,
    @SerializedName("positive_button")
    @Expose
    val positiveButtonData: ButtonData?,
    @SerializedName("negative_button")
    @Expose
    val negativeButtonData: ButtonData?,
    @SerializedName("errorText")
    @Expose
    val customOptionErrorText: String?,
    @SerializedName("currency")
    @Expose
    val currencyText: String?,
    @SerializedName("maxRefundAmount")
    @Expose
    val maxRefundAmount: String?,
    @SerializedName("minRefundAmount")
    @Expose
    val minRefundAmount: String?,
    @SerializedName("compensationNote")
    @Expose
    val compensationNote: AppMessage?,
    @SerializedName("reviewOption")
    @Expose
    val reviewOption: CustomRefundOption?,
    @SerializedName("primaryButton")
    @Expose
    val primaryButton: ZMButtonConfig?
)
