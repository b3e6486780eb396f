/*
 * Holds an email recipient and subject, read from the "to" and "subject" keys.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailObject(
    @Expose @SerializedName("to")
    private val emailTo: String? = null,
    @Expose @SerializedName("subject")
    private val emailSub: String? = null
)
