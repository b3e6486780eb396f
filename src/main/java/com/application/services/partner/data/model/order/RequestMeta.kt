/*
 * Wraps an optional redressal type from JSON; REDRESSAL_TYPE_INIT holds the literal "init" value.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestMeta(
    @SerializedName("redressal_type")
    @Expose
    val redressalType: String?
) {
    companion object {
        const val REDRESSAL_TYPE_INIT = "init"
    }
}
