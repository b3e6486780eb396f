/*
 * Gson model for the reply to a cuisine update: a status and message, the cuisines under
 * "updated_cuisines", and an optional dialog. All four fields are nullable.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCuisineResponse(
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("message") val message: String?,
        @Expose @SerializedName("updated_cuisines") val cuisine: ResCuisine?,
        @Expose @SerializedName("dialog") val dialogData: DialogData?
)
