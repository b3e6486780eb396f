/*
 * Gson model for one entry in the verify_data list of a contact-details update reply, carrying the
 * value and its type, title and subtitle texts, an image, a resend URL and a resend wait.
 * resendRequestWait is the only field declared as a non-null Int.
 */
package com.application.services.partner.screens.editcontactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyData(
    @Expose
    @SerializedName("value")
    val value: String?,

    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,

    @Expose
    @SerializedName("resend_url")
    val resendUrl: String?,

    @Expose
    @SerializedName("resend_request_wait")
    val resendRequestWait: Int,

    @Expose
    @SerializedName("image_url")
    val imageUrl: String?
)
