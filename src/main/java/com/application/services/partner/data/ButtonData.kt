package com.application.services.partner.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A server-sent button: its text, background colour (a colour string), deeplink and the callbacks
 * to run in order when it is tapped.
 */
@Parcelize
data class ButtonData(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: String? = null,
    @SerializedName("deeplink") @Expose val deepLink: String? = null,
    @SerializedName("on_click_callback") @Expose val onClickCallback: List<ClickCallback?>? = null,
    // The button's icon (an icon-font code) and text colour (a colour string), drawn by ButtonDrawableFactory.
    @SerializedName("icon_font") @Expose val iconFont: String? = null,
    @SerializedName("text_color") @Expose val textColor: String? = null,
) : Parcelable {

    /** The button's action type: the type of its first tap callback. */
    val type: String?
        get() = onClickCallback?.firstOrNull()?.type

    /**
     * One action of a tap; type names it, for example "login", "logout" or "close_app".
     */
    @Parcelize
    data class ClickCallback(
        @SerializedName("type") @Expose val type: String? = null,
    ) : Parcelable
}
