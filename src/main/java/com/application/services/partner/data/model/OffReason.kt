/*
 * Pairs an integer id with a nullable message, both mutable, read from JSON keys id and message.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OffReason(@SerializedName("id")
                     @Expose var id : Int,
                     @SerializedName("message")
                     @Expose var message: String?)
