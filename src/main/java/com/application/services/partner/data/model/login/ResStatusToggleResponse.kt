package com.application.services.partner.data.model.login

import com.application.services.partner.data.model.ScheduledOffWarningResponse
import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to turning the restaurant (or its delivery) on or off. "success" in status means the
 * change went through; needConfirmation asks the user to confirm first. refreshOrder is 1 when the
 * order list must be fetched again.
 */
data class ResStatusToggleResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("need_confirmation") val needConfirmation: Boolean? = null,
    @Expose @SerializedName("refresh_order") var refreshOrder: Int? = null,
    @Expose @SerializedName("res_on_time") val resOnTime: String? = null,
    @Expose @SerializedName("success_dialog") val successDialog: DialogData? = null,
    @Expose @SerializedName("positive_action_dialog_data") val positiveActionDialogData: DialogData? = null,
    @Expose @SerializedName("scheduled_off_warning_response") val scheduledOffWarningResponse: ScheduledOffWarningResponse? = null,
) {
    /**
     * The schedule flag the toggle was sent with (1: the restaurant comes back on by itself the
     * next day); set by the app after the answer arrives, not read from the server.
     */
    @Transient
    var autoOnNextDay: Int? = null

    fun setAutoOnNextDay(isScheduleSet: Int) {
        autoOnNextDay = isScheduleSet
    }
}
