/*
 * Describes one refund text choice, whose JSON "placeholder_text" key fills freeTextHint;
 * isOptional has no default.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefundTextInfo(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("placeholder_text") @Expose val freeTextHint: String? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean
){
    /**
     * "radio" and "text" are the two type strings named here.
     */
    companion object{
        const val RADIO_BUTTON_TYPE = "radio"
        const val TEXT_TYPE = "text"
    }
}
