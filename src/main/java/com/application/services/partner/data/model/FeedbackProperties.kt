/*
 * Carries one optional callback number from the callback_number key, which stays null when the key
 * is absent.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackProperties(
    @Expose @SerializedName("callback_number") val callbackNumber: String? = null
                                          )
