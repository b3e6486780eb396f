package com.application.services.partner.data

import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of an error body; every field is nullable because any key may be missing.
 */
data class ErrorResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("code") @Expose val code: Int?,
    @SerializedName("display") @Expose val displayData: ErrorDisplayData?,
    @SerializedName("empty_state") @Expose val emptyState: ZMEmptyStateConfig?,
) {
    // The function forms of the fields, for the repositories that read them as calls.
    @JvmName("codeValue")
    fun getCode(): Int? = code

    @JvmName("displayDataValue")
    fun getDisplayData(): ErrorDisplayData? = displayData

    @JvmName("messageValue")
    fun getMessage(): String? = message

    /** The display data under the name some repositories read it by. */
    val errorDisplayData: ErrorDisplayData?
        get() = displayData
}
