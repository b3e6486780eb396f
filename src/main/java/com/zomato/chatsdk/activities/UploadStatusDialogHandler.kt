/*
 * Builds and shows the ticket submit popup as a progress dialog for an upload state. The selected
 * flag picks which popup config of the stored ticket response is read, and each missing field
 * falls back to a built-in default: red styling with failure and try-again text when selected,
 * green and grey styling with an uploaded-count and please-wait text otherwise. The start and end
 * counts feed both the title and the progress bar.
 */
package com.zomato.chatsdk.activities

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.TicketPopupConfig
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatProgressBarData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.chatsdk.viewmodels.helpers.SelectionState
import kotlin.jvm.internal.Lambda

class UploadStatusDialogHandler(private val activity: NewTicketActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val state = o as SelectionState
        val start = state.start
        val end = state.end
        val selected = state.selected
        // Filled from the form response's submit popup config; while it is null, every value below
        // comes from the defaults.
        val ticketResponse = activity.ticketResponse
        val popupConfig: TicketPopupConfig? = if (selected) {
            ticketResponse?.raiseTicketProgressPopupConfig
        } else {
            ticketResponse?.raiseTicketErrorPopupConfig
        }

        val icon: IconData = popupConfig?.icon ?: run {
            val iconColor = if (selected) ColorData("red", "600") else ColorData("green", "500")
            val iconBgColor = if (selected) ColorData("red", "100") else ColorData("green", "100")
            IconData(code = "E9BA", color = iconColor, bgColor = iconBgColor)
        }
        val indicatorColor: ColorData = popupConfig?.indicatorColor ?: if (selected) ColorData("red", "100") else ColorData("grey", "300")
        val trackColor: ColorData = popupConfig?.trackColor ?: if (selected) ColorData("red", "600") else ColorData("green", "500")
        // The default count title passes start and end as the two format arguments of the
        // uploaded-files string, e.g. start 2 and end 5.
        val title: TextData2 = popupConfig?.title ?: if (selected) TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_uploading_failed)) else TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_uploaded_files, start, end))
        val subtitle: TextData2? = if (popupConfig != null && popupConfig.subTitle != null) popupConfig.subTitle else if (selected) TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_please_try_again)) else TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_please_wait))

        // The retry button is only offered in the failed state
        val retryButton: ButtonData? = if (selected && (popupConfig == null || popupConfig.positiveButton == null)) {
            // When selected and the config gives no positive button, a green solid retry button is
            // built; a configured one is used as is.
            ButtonData().apply {
                text = ChatSdkInitializer.getApplication().resources.getString(R.string.chat_sdk_retry_small)
                type = "solid"
                size = "large"
                bgColor = ColorData("green", "500")
            }
        } else if (selected) {
            popupConfig?.positiveButton
        } else {
            null
        }

        // A cancel button is always present: the config's neutral button, or else a green
        // text-style cancel.
        val cancelButton: ButtonData? = if (popupConfig != null && popupConfig.neutralButton != null) popupConfig.neutralButton else ButtonData().apply {
            text = ChatSdkInitializer.getApplication().resources.getString(R.string.chat_cancel)
            type = "text"
            size = "large"
            color = ColorData("green", "500")
        }

        // Each observed state builds a new dialog data object, with start and end also passed to
        // the progress bar alongside the chosen colours.
        NewTicketActivity.showSubmitPopup(activity, ChatSDKDialogViewData(null, null, ChatProgressBarData(icon, title, subtitle, start, end, false, indicatorColor, trackColor), retryButton, cancelButton, true))
    }
}
