/*
 * Groups support contact details mapped by Gson: a user guide link, email address and subject, and
 * a helpline number.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so callers can replace values after parsing.
 */
data class DineOut(
        @Expose
        @SerializedName("user_guide")
        var userGuidUrl: String?,
        @Expose
        @SerializedName("support_email_address")
        var supportEmailAddress: String?,
        @Expose
        @SerializedName("support_email_subject")
        var supportEmailSubject: String?,
        @Expose
        @SerializedName("helpline_number")
        var helplineNumber: String?,
)
