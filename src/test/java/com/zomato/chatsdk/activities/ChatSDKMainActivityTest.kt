package com.zomato.chatsdk.activities

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.R
import com.application.services.partner.AppTestRunner
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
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

    private val sent = CopyOnWriteArrayList<String>()

    /** Opens the support chat of conversation c-1; the server records the messages sent. */
    private fun openChat(sendMessageText: String? = null, messages: String? = null): ChatSDKMainActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.endsWith("user/users/sendMessage")) sent += request.body.readUtf8()
                return when {
                    path.endsWith("merchant-app/chat/access-token") -> MockResponse().setBody("""{"token": "t-1"}""")
                    // The conversation's session (the chat's base URL) is a chat with an agent.
                    request.method == "POST" && path == "/" -> MockResponse().setBody("""{"session": {"chat_type": "chat"}}""")
                    // The conversation's messages offer a quick reply.
                    path.startsWith("/chat?") && messages != null -> MockResponse().setBody(messages)
                    path.startsWith("/chat?") -> MockResponse().setBody("""{"actions": [{"type": "quick_reply_pills", "content": {"pills": [{"button": {"text": "Yes"},
                        "action": {"type": "text_message", "content": {"inputText": "Yes, refund it", "pillId": 1}}}]}}]}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        val intent = with(ChatSdkInitializer) {
            RuntimeEnvironment.getApplication().createIntent(conversationId = "c-1", sendMessageText = sendMessageText)
        }
        return Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
    }

    /** Support chat opened with a message to send (as a deeplink does) sends it into the conversation. */
    @Test
    fun sendsTheMessageItIsOpenedWith() {
        openChat(sendMessageText = "Where is my payout?")
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("no message sent", sent.any { "Where is my payout?" in it })
    }

    /** A message typed into the chat's input is sent by its send button. */
    @Test
    fun sendsTheTypedMessage() {
        val chat = openChat()
        val input = { chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()?.chatInputSnippet }
        api.awaitMain { input()?.getInteraction() != null }
        input()!!.setText("Where is my payout?")
        input()!!.findViewById<View>(R.id.right_button).performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("no message sent", sent.any { "Where is my payout?" in it })
    }

    /** A quick reply offered with the conversation's messages is shown, and tapping it sends it. */
    @Test
    fun sendsTheTappedQuickReply() {
        val chat = openChat()
        val window = { chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()?.takeIf { it.view != null } }
        val pills = { window()?.quickPills?.findViewById<RecyclerView>(R.id.recyclerView) }
        api.awaitMain { (pills()?.childCount ?: 0) > 0 }
        assertTrue("quick reply not shown", window()!!.quickPills.visibility == View.VISIBLE)
        ((pills()!!.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("no quick reply sent", sent.any { "Yes, refund it" in it })
    }

    /** A text message fetched with the conversation is shown as a bubble. */
    @Test
    fun showsAFetchedTextMessage() {
        val chat = openChat(messages = """{"success": true, "messages": [{"messageId": "m-1", "contentType": "text_message",
            "content": {"version": 1, "data": {"content": "Your payout is on its way"}}, "timestamp": 1700000000, "sessionID": "s-1"}]}""")
        val window = { chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()?.view }
        api.awaitMain { window()?.let { hasText(it, "Your payout is on its way") } == true }

        assertTrue("fetched message not shown", hasText(window()!!, "Your payout is on its way"))
    }

    private fun hasText(v: View, text: String): Boolean =
        (v is android.widget.TextView && text in v.text.toString()) || (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })
}
