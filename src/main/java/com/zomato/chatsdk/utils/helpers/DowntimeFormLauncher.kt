/*
 * Opens a web form for the signed-in user in place of the current screen. A record is built from
 * the user id, a fixed platform tag, the app client id and the chat type, then serialized to JSON
 * and URL-encoded into the meta query parameter. An impression event is logged before the web view
 * activity starts and the caller is finished.
 */
package com.zomato.chatsdk.utils.helpers

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.webview.ui.ZPLWebViewActivity
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.WebviewFallbackData
import java.net.URLEncoder

object DowntimeFormLauncher {

    @JvmStatic
    fun openDowntimeForm(activity: FragmentActivity?, chatType: String?) {
        val context = ChatSdkInitializer.application
        val userId = ChatSdkInitializer.getInitInterface().getUserId()
        val appClientId = ApiEndpoints.appClientId
        val fcmToken = ChatSdkInitializer.getInitInterface().getFcmToken()

        // Without a user id nothing happens: no event is logged and no screen opens.
        if (userId == null) return

        val data =
            WebviewFallbackData(userId, "app_android_v2", appClientId, chatType)

        var metaEncoded = ""
        // If serialization or encoding throws, the exception is logged and the URL is still built
        // with a blank meta parameter.
        try {
            val metaJson = ChatJsonUtils.toJson(data)
            metaEncoded = URLEncoder.encode(metaJson, Charsets.UTF_8.name())
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
        }

        val url = "https://www.app.example/os-lite?meta=$metaEncoded"

        // This is logged before the activity check, so the impression is counted even when no
        // screen opens.
        ChatEventTracker.trackEventWithDetails(
            "OS_DOWNTIME_FORM_IMPRESSION",
            appClientId
        )

        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val intent = ZPLWebViewActivity.newInstance(
                context = it,
                url = url,
                title = null,
                isToolbarDark = false,
                hexColor = "",
                postBackParams = null,
                shouldHideBackButton = false,
                shouldHideToolbar = true,
                postBody = null,
                isOpaque = true
            )
            it.startActivity(intent)
            it.finish()
        }
    }
}
