/*
 * Wraps a typed payload with status, message and optional dialog data.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson must receive the parameterized type, e.g. via TypeToken, to read data as T.
 */
class GenericBaseResponse<T>(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("data") val data: T? = null,
    @Expose @SerializedName("dialog") val dialogData: DialogData? = null

)
