package com.zomato.chatsdk.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.init.ChatSdkInitializer

/**
 * Opens a chat support deep link (the "uri" extra, else the intent's data): the conversation the
 * link names opens in the chat screen, then this trampoline finishes.
 */
class ChatSDKDeepLinkRouter : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deeplink = intent?.getStringExtra("uri") ?: intent?.dataString
        with(ChatSdkInitializer) {
            startActivity(
                this@ChatSDKDeepLinkRouter.createIntent(
                    conversationId = getConversationId(deeplink),
                    openedSource = "deeplink"
                )
            )
        }
        finish()
    }

    companion object {
        /**
         * The conversation a chat deep link names: its "conversationId" query parameter (the name
         * the kit gives the conversation in the parameters it adds to its links and requests,
         * MessageFeedbackFragment, SnippetTitleUpdater, WebviewFallbackData); null when the link is
         * missing, malformed or names none.
         */
        fun getConversationId(deeplink: String?): String? =
            deeplink?.let { runCatching { Uri.parse(it).getQueryParameter("conversationId") }.getOrNull() }
    }
}
