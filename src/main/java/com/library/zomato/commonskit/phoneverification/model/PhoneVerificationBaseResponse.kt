/*
 * Gson model for the fields shared by phone verification responses. These cover the message,
 * status, message UUID, OAuth flag, attempts left for each channel and button visibility flags.
 * Subclasses inherit all of these fields.
 */
package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any key absent from the JSON stays null. The status field is typed
 * Any, so it keeps whatever JSON type arrives. The message and status fields are private, so other
 * classes cannot read them directly.
 */
open class PhoneVerificationBaseResponse(
    @SerializedName("message") @Expose private var message: String? = null,
    @SerializedName("status") @Expose private var status: Any? = null,
    @SerializedName("message_uuid") @Expose var messageUuid: String? = null,
    @SerializedName("is_oauth_enabled") @Expose var isOauthEnabled: Boolean? = null,
    @SerializedName("are_message_attempts_left") @Expose var areMessageAttemptsLeft: Boolean? = null,
    @SerializedName("are_call_attempts_left") @Expose var areCallAttemptsLeft: Boolean? = null,
    @SerializedName("are_whatsapp_attempts_left") @Expose var areWhatsappAttemptsLeft: Boolean? = null,
    @SerializedName("show_call_button") @Expose var showCallButton: Boolean? = null,
    @SerializedName("show_whatsapp_button") @Expose var showWhatsappButton: Boolean? = null
)
