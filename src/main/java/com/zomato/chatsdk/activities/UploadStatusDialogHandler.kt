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

/**
 * Builds the upload progress popup; "selected" marks the failed state, picking the error config
 * and red colours, otherwise the progress config with green and grey.
 */
class UploadStatusDialogHandler(private val activity: NewTicketActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val b_ = o as SelectionState
        val start = b_.start
        val end = b_.end
        val selected = b_.selected
        val a1 = activity
        val a0 = a1.ticketResponse
        // With no stored ticket response, every value below falls back to a local default.
        val c1: TicketPopupConfig? = if (selected) {
            a0?.raiseTicketProgressPopupConfig
        } else {
            a0?.raiseTicketErrorPopupConfig
        }

        val data1: IconData? = if (c1 != null && c1.icon != null) {
            c1.icon
        } else {
            val data2 = if (selected) ColorData("red", "600", null, null, null, null, null, 124, null) else ColorData("green", "500", null, null, null, null, null, 124, null)
            val data3 = if (selected) ColorData("red", "100", null, null, null, null, null, 124, null) else ColorData("green", "100", null, null, null, null, null, 124, null)
            // Icon colour and background follow the same red or green choice as the track.
            IconData("E9BA", null, null, data2, null, null, null, null, null, null, data3, null, null, 7158, null)
        }
        val data2: ColorData? = if (c1 != null && c1.indicatorColor != null) c1.indicatorColor else if (selected) ColorData("red", "100", null, null, null, null, null, 124, null) else ColorData("grey", "300", null, null, null, null, null, 124, null)
        val data3: ColorData? = if (c1 != null && c1.trackColor != null) c1.trackColor else if (selected) ColorData("red", "600", null, null, null, null, null, 124, null) else ColorData("green", "500", null, null, null, null, null, 124, null)
        // The success title shows start and end counts, e.g. 2 of 5 uploaded files.
        val title: TextData2? = if (c1 != null && c1.title != null) c1.title else if (selected) TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_uploading_failed)) else TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_uploaded_files, start, end))
        val a_: TextData2? = if (c1 != null && c1.subTitle != null) c1.subTitle else if (selected) TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_please_try_again)) else TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_please_wait))

        // The retry button is only offered in the failed state
        val data: ButtonData? = if (selected && (c1 == null || c1.positiveButton == null)) {
            ButtonData().apply {
                text = ChatSdkInitializer.getApplication().resources.getString(R.string.chat_sdk_retry_small)
                type = "solid"
                size = "large"
                bgColor = ColorData("green", "500", null, null, null, null, null, 124, null)
            }
        } else if (selected) {
            c1?.positiveButton
        } else {
            null
        }

        // The cancel button is always present, from config or a green text default.
        val data4: ButtonData? = if (c1 != null && c1.neutralButton != null) c1.neutralButton else ButtonData().apply {
            text = ChatSdkInitializer.getApplication().resources.getString(R.string.chat_cancel)
            type = "text"
            size = "large"
            color = ColorData("green", "500", null, null, null, null, null, 124, null)
        }

        // The same start and end values drive both the title and the progress bar.
        NewTicketActivity.showSubmitPopup(a1, ChatSDKDialogViewData(null, null, ChatProgressBarData(data1, title, a_, start, end, false, data2, data3, 32, null), data, data4, true, 3, null))
    }
}
