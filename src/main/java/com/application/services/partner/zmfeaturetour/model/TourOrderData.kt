/*
 * Gson model holding the sample order shown during the feature tour. Every display text and the
 * rider fields are nullable Strings defaulting to null, so a missing JSON key leaves them null.
 * The two duration values are required non-null Longs. The @Expose annotations only take effect
 * when Gson is built to exclude fields that lack them.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass orderIdText, though it may be null, and must pass both duration Longs,
 * because only these three properties lack defaults.
 */
data class TourOrderData(
    @SerializedName("orderIdText")
    @Expose
    val orderIdText: String?,

    @SerializedName("orderTimeText")
    @Expose
    val orderTimeText: String? = null,

    @SerializedName("instructionText")
    @Expose
    val instructionText: String? = null,

    @SerializedName("creatorCountText")
    @Expose
    val creatorCountText: String? = null,

    @SerializedName("firstDishText")
    @Expose
    val firstDishText: String? = null,

    @SerializedName("firstDishPrice")
    @Expose
    val firstDishPrice: String? = null,

    @SerializedName("secondDishText")
    @Expose
    val secondDishText: String? = null,

    @SerializedName("secondDishPrice")
    @Expose
    val secondDishPrice: String? = null,

    @SerializedName("totalBillText")
    @Expose
    val totalBillText: String? = null,

    @SerializedName("riderName")
    @Expose
    val riderName: String? = null,

    @SerializedName("riderImageUrl")
    @Expose
    val riderImageUrl: String? = null,

    @SerializedName("riderSubtitleText")
    @Expose
    val riderSubtitleText: String? = null,

    @SerializedName("riderQuestionText")
    @Expose
    val riderQuestionText: String? = null,

    @SerializedName("acceptDurationSeconds")
    @Expose
    val acceptDurationSeconds: Long,

    @SerializedName("kptDurationSeconds")
    @Expose
    val kptDurationSeconds: Long

)
