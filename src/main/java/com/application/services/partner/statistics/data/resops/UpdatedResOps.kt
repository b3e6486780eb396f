/*
 * Wraps status, message and code strings around an optional ResOperations payload read from the
 * "res_operations" key.
 */
package com.application.services.partner.statistics.data.resops

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatedResOps(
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
    @SerializedName("res_operations")
    val resOperations: ResOperations?
)
