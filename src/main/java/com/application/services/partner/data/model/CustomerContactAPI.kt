/*
 * Gson model of a contact response with message, number and status; only number is readable from
 * outside.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerContactAPI(
    @SerializedName("message")
    @Expose
    private val message: String,

    @SerializedName("number")
    @Expose
    val number: String,

                 @SerializedName("status")
    @Expose
    private val status: String)
