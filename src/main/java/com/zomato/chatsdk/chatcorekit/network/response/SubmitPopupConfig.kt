/*
 * Gson-mapped set of four popup configs, a progress one and an error one for each of two flows:
 * file upload and ticket raising.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null entry means its key was absent from the JSON.
 */
data class SubmitPopupConfig(
    @Expose @SerializedName("upload_progress_popup_config")
    val uploadProgressPopupConfig: TicketPopupConfig?,
    @Expose @SerializedName("upload_error_popup_config")
    val uploadErrorPopupConfig: TicketPopupConfig?,
    @Expose @SerializedName("raise_ticket_progress_popup_config")
    val raiseTicketProgressPopupConfig: TicketPopupConfig?,
    @Expose @SerializedName("raise_ticket_error_popup_config")
    val raiseTicketErrorPopupConfig: TicketPopupConfig?
) : Serializable
