/*
 * Describes a button page: its title, button text, action string, email details and confirmation
 * reasons, each read from a snake_case key. All fields are private and nullable.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ButtonActionData(
    @Expose @SerializedName("page_title")
    private val title: String? = null,
    @Expose @SerializedName("button_text")
    private val buttonTitle: String? = null,
    @Expose @SerializedName("button_action")
    private val confirmButtonAction: String? = null,
    @Expose @SerializedName("email")
    private val emailObject: EmailObject? = null,
    @Expose @SerializedName("ads_confirmation_reason")
    private val confirmationReasons: List<AdsConfirmationReason>? = null
) {
    /**
     * Named action strings; this class never compares its own action field against them.
     */
    companion object {
        const val BUTTON_ACTION_CONFIRM = "CONFIRM"
        const val BUTTON_ACTION_REASON = "REASON"
        const val BUTTON_ACTION_REDIRECT = "REDIRECT"
        const val BUTTON_ACTION_SUPPORT = "SUPPORT"
        const val BUTTON_ACTION_UPDATE_AD = "UPDATE_AD"
    }
}
