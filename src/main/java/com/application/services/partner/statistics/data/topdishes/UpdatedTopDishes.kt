/*
 * Gson envelope for a dish-ranking response. It carries status, message, and code strings, plus
 * best-selling and worst-selling sections that both use the same TopDishes shape.
 */
package com.application.services.partner.statistics.data.topdishes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Status, message, and code have no defaults, so Kotlin callers must pass them explicitly, while
 * the two sections may be omitted.
 */
data class UpdatedTopDishes(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("code")
    val code: String?,

    @Expose
    @SerializedName("best_selling")
    val topDishes: TopDishes? = null,

    @Expose
    @SerializedName("worst_selling")
    val worstDishes: TopDishes? = null,
)
