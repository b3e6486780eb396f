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

        val data1: IconData = c1?.icon ?: run {
            val data2 = if (selected) ColorData("red", "600") else ColorData("green", "500")
            val data3 = if (selected) ColorData("red", "100") else ColorData("green", "100")
            // Icon colour and background follow the same red or green choice as the track.
            IconData(code = "E9BA", color = data2, bgColor = data3)
        }
        val data2: ColorData = c1?.indicatorColor ?: if (selected) ColorData("red", "100") else ColorData("grey", "300")
        val data3: ColorData = c1?.trackColor ?: if (selected) ColorData("red", "600") else ColorData("green", "500")
        // The success title shows start and end counts, e.g. 2 of 5 uploaded files.
        val title: TextData2 = c1?.title ?: if (selected) TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_uploading_failed)) else TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_uploaded_files, start, end))
        val a_: TextData2? = if (c1 != null && c1.subTitle != null) c1.subTitle else if (selected) TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_please_try_again)) else TextData2(ChatSdkInitializer.getApplication().resources.getString(R.string.chat_please_wait))

        // The retry button is only offered in the failed state
        val data: ButtonData? = if (selected && (c1 == null || c1.positiveButton == null)) {
            ButtonData().apply {
                text = ChatSdkInitializer.getApplication().resources.getString(R.string.chat_sdk_retry_small)
                type = "solid"
                size = "large"
                bgColor = ColorData("green", "500")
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
            color = ColorData("green", "500")
        }

        // The same start and end values drive both the title and the progress bar.
        NewTicketActivity.showSubmitPopup(a1, ChatSDKDialogViewData(null, null, ChatProgressBarData(data1, title, a_, start, end, false, data2, data3), data, data4, true))
    }
}
