/*
 * Gson model of one notification subscription row, either a plain toggle or a choice among Option
 * entries described by OptionsMeta. The computed properties re-expose the serialized fields under
 * the names readers use.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * optionsExist is the only non-null field; if its key is missing Gson leaves it false, so isToggle
 * reports true.
 */
data class NotificationSubscription(
    @Expose
    @SerializedName("id")
    val id: Int?,

    @Expose
    @SerializedName("subscription_status")
    val subscriptionStatus: Boolean?,

    @Expose
    @SerializedName("icon")
    val iconFont: String?,

    @Expose
    @SerializedName("header")
    val header: String?,

    @Expose
    @SerializedName("subheader")
    val subHeader: String?,

    @Expose
    @SerializedName("options")
    val options: List<Option>?,

    @Expose
    @SerializedName("options_exist")
    val optionsExist: Boolean,

    @Expose
    @SerializedName("options_meta")
    val optionsMeta: OptionsMeta?

) {
    /** A plain on/off subscription (one without options). */
    val isToggle: Boolean get() = !optionsExist

    val title: String? get() = header

    val subtitle: String? get() = subHeader

    /** The icon font code of the row. */
    val icon: String? get() = iconFont

    /**
     * Null when subscription_status was absent, which is distinct from false.
     */
    val isSubscribed: Boolean? get() = subscriptionStatus
}
