package com.application.services.partner.data.model.notificationsubscription

import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for one notification preference row. Every field is nullable, so a missing JSON key
 * arrives as null rather than failing parsing.
 */
data class PreferenceItem(
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconConfig?,

    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig?,

    @Expose
    @SerializedName("is_active")
    val isActive: Boolean?,

    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean?,

    @Expose
    @SerializedName("key")
    val key: String?,

    @Expose
    @SerializedName("use_case")
    val useCase: String?
) {
    val isChecked: Boolean? get() = isActive

    /** Enabled unless the payload marks the item disabled; null when it says neither. */
    val isEnabled: Boolean? get() = isDisabled?.not()

    val icon: IconConfig? get() = leftIcon

    /** The preference key sent back when the item is toggled. */
    val id: String? get() = key

    /** The use case (update type) the item's toggle is sent under. */
    val type: String? get() = useCase
}
