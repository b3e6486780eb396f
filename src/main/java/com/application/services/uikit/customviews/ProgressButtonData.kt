package com.application.services.uikit.customviews

import com.application.services.uikit.utils.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a ProgressButton shows: the button, the state it is in (blinking, timer ...) and the
 * properties of that state.
 */
class ProgressButtonData(
    rightData: ButtonData?,
    status: ButtonStateType,
    properties: StateProperties,
) {
    val buttonData: ButtonData? = rightData

    val buttonType: ButtonStateType = status

    val stateProperties: StateProperties = properties

    /**
     * The timing and colours of a button state: the colours a blinking button cycles through and
     * the time one cycle takes, the window of a timer (start and expiry, epoch millis) with its
     * bar colours, and when the button moves on to its next state.
     */
    data class StateProperties(
        @SerializedName("blink_colors") @Expose val blinkColors: List<Int> = emptyList(),
        @SerializedName("blink_interval") @Expose val blinkInterval: Long? = null,
        @SerializedName("timer_start_at") @Expose val timerStartAt: Long? = null,
        @SerializedName("expiry_at") @Expose val expiryAt: Long? = null,
        @SerializedName("timer_bg_color") @Expose val timerBgColor: Int? = null,
        @SerializedName("timer_overlay_color") @Expose val timerOverlayColor: Int? = null,
        @SerializedName("trigger_next_state_at") @Expose val triggerNextStateAt: Long? = null,
        @SerializedName("time_stamp_in_millis") @Expose val timeStampInMillis: Long? = null,
    ) : Serializable
}
