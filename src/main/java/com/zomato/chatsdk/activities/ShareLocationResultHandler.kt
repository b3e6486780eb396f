/*
 * Applies a location-share response to the share screen. Each call first restores the send button
 * from shareData and hides the progress bar, then branches on the response status ordinal. Ordinal
 * 0 blanks the button text and shows the progress bar. Ordinal 1 returns the location data, the
 * bottom-sheet text, the reply data and the quick reply pill id with result code 11, then closes.
 * Ordinal 2 shows a retry toast, and ordinal 3 closes with result code 1.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.view.View
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZButton
import java.io.Serializable

class ShareLocationResultHandler(private val chatSdkShareLocationActivity: ChatSdkShareLocationActivity) :
    Function1<ChatCoreBaseResponse<*>, Unit> {
    override fun invoke(response: ChatCoreBaseResponse<*>) {
        val button = chatSdkShareLocationActivity.sendLocationButton
        val shareLocationButtonData = chatSdkShareLocationActivity.shareData?.shareLocationButton
        // Because this reset runs first, the blank text and visible progress bar set by ordinal 0
        // are cleared by whatever status arrives next.
        ZButton.setButtonData(
            button,
            shareLocationButtonData
        )
        chatSdkShareLocationActivity.shareLocationProgressBar.setVisibility(View.GONE)
        // Branches follow the declaration order of the response status values
        when (response.status.ordinal) {
            0 -> {
                chatSdkShareLocationActivity.sendLocationButton.setText("")
                chatSdkShareLocationActivity.shareLocationProgressBar.setVisibility(View.VISIBLE)
            }
            1 -> {
                val resultIntent = Intent()
                resultIntent.putExtra("DATA", (response.data as Serializable?))
                resultIntent.putExtra("INITIAL_INPUT_TEXT", chatSdkShareLocationActivity.bottomSheetEditText.getText().toString())
                resultIntent.putExtra("REPLY_DATA", chatSdkShareLocationActivity.replyData)
                // Copies the pill id from the launching intent, or -1 when it was not passed.
                resultIntent.putExtra("QUICK_REPLY_PILL_ID", chatSdkShareLocationActivity.getIntent().getIntExtra("QUICK_REPLY_PILL_ID", -1))
                chatSdkShareLocationActivity.setResult(11, resultIntent)
                chatSdkShareLocationActivity.finish()
            }
            2 -> {
                val context = chatSdkShareLocationActivity
                val str: String = ChatUiKitAccessor.getStringResource(R.string.chat_sdk_retry_toast)
                showToast(context, str)
            }
            3 -> {
                chatSdkShareLocationActivity.setResult(1)
                chatSdkShareLocationActivity.finish()
            }
        }
    }
}
