/*
 * Groups a stepper's colours by state, one StateColorConfig per state, read from keys such as
 * "active_state". Only the active and active-zero sets are public. The disabled, inactive and
 * out-of-stock sets and the bottom text colour are private, so code outside this class cannot read
 * them.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class StepperColorConfig(
        @SerializedName("disabled_state") @Expose private val disabledStateColorConfig: StateColorConfig? = null,
        @SerializedName("active_state") @Expose val activeStateColorConfig: StateColorConfig? = null,
        @SerializedName("active_zero_state") @Expose val activeZeroStateColorConfig: StateColorConfig? = null,
        @SerializedName("inactive_state") @Expose private val inactiveStateColorConfig: StateColorConfig? = null,
        @SerializedName("out_of_stock_state") @Expose private val outOfStockStateColorConfig: StateColorConfig? = null,
        @SerializedName("bottom_text_color") @Expose private val bottomTextColor: ColorData? = null
) : Serializable {
    /**
     * One state's colours, all nullable. textBgColor is private, while background, icon, border,
     * text and max-count button colours are public.
     */
    data class StateColorConfig(
            @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
            @SerializedName("text_bg_color") @Expose private val textBgColor: ColorData? = null,
            @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
            @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
            @SerializedName("text_color") @Expose val textColor: ColorData? = null,
            @SerializedName("max_count_positive_action_button_color") @Expose val maxCountPositiveActionButtonColor: ColorData? = null
    ) : Serializable
}
