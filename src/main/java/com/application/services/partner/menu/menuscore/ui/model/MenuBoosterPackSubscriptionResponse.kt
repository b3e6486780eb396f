/*
 * Holds the result of a booster pack subscription call: a status string and optional dialog data.
 */
package com.application.services.partner.menu.menuscore.ui.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys here are camelCase, unlike the snake_case request.
 */
data class MenuBoosterPackSubscriptionResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("dialogData")
    @Expose
    val dialogData: DialogData?,
)
