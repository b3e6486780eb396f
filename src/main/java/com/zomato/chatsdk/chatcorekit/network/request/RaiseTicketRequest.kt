/*
 * Forms a ticket-raising request body that sends a list of FormResponse entries under the
 * "form_response" key.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RaiseTicketRequest(
    @Expose @SerializedName("form_response") private val formResponse: List<FormResponse>
) : Serializable
