package com.zomato.chatsdk.activities

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatNetworkPreferences
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ChatSDKMainActivityTest {
    /** The app's server hands out the chat's access token. */
    @get:Rule val app = AppServer()

    /** The support chat takes its URLs from its network client's server ("CHAT", ChatNetworkPreferences.getServer). */
    @get:Rule val api = AppServer("CHAT") { url ->
        object : NetworkPreferencesInterface by ChatNetworkPreferences() {
            override fun getServer(): String = url
        }
    }

    /** Support chat opened with a message to send (as a deeplink does) sends it into the conversation. */
    @Test
    fun sendsTheMessageItIsOpenedWith() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.endsWith("user/users/sendMessage")) sent += request.body.readUtf8()
                return when {
                    path.endsWith("merchant-app/chat/access-token") -> MockResponse().setBody("""{"token": "t-1"}""")
                    // The conversation's session (the chat's base URL) is a chat with an agent.
                    request.method == "POST" && path == "/" -> MockResponse().setBody("""{"session": {"chat_type": "chat"}}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        val intent = with(ChatSdkInitializer) {
            RuntimeEnvironment.getApplication().createIntent(conversationId = "c-1", sendMessageText = "Where is my payout?")
        }

        Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("no message sent", sent.any { "Where is my payout?" in it })
    }
}
