package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.R
import com.application.services.partner.AppTestRunner
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.NavigationHelpers
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatNetworkPreferences
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionView
import com.zomato.chatsdk.chatuikit.snippets.PlaceholderBubble
import com.zomato.chatsdk.chatuikit.snippets.TypingBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ZiaSingleSelectOptionView
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.commons.network.NetworkPreferencesInterface
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
    private val posted = CopyOnWriteArrayList<String>()

    /** Opens the support chat of conversation c-1 in [session]; the server records the messages sent and all posts. */
    private fun openChat(sendMessageText: String? = null, messages: String? = null, session: String = """{"chat_type": "chat"}""",
        config: String = "{}", sendReply: String = "{}", poll: String = """{"shouldContinue": false}""",
        conversation: ConversationResponse? = null, replies: Map<String, MockResponse> = emptyMap(), link: String? = null): ChatSDKMainActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = request.body.readUtf8()
                if (path.endsWith("user/users/sendMessage")) sent += body
                else if (request.method == "POST") posted += "$path $body"
                replies.entries.firstOrNull { path.endsWith(it.key) }?.let { return it.value }
                return when {
                    path.endsWith("merchant-app/chat/access-token") -> MockResponse().setBody("""{"token": "t-1"}""")
                    // The conversation's session (the chat's base URL) is a chat with an agent.
                    request.method == "POST" && path == "/" -> MockResponse().setBody("""{"session": $session}""")
                    path.endsWith("user/appConfigV2") -> MockResponse().setBody(config)
                    // The answer names the message sent ($id) by its id.
                    path.endsWith("user/users/sendMessage") -> MockResponse().setBody(sendReply.replace("\$id", Regex("\"messageId\":\"(.*?)\"").find(body)?.groupValues?.get(1).orEmpty()))
                    path.startsWith("/user/users/pollmessages") -> MockResponse().setBody(poll)
                    // An upload started echoes the file's key with an upload id; its part is put to this server, which tags it.
                    path.endsWith("user/media/upload/initiate") -> MockResponse().setBody("""{"files": [{"key": "${Regex("\"key\":\"(.*?)\"").find(body)?.groupValues?.get(1)}", "uploadID": "u-1"}]}""")
                    path.endsWith("user/media/upload/parts") -> MockResponse().setBody("""{"requests": [{"partNumber": 1, "url": "${api.server.url("/part-1")}"}]}""")
                    request.method == "PUT" -> MockResponse().setHeader("ETag", "\"e-1\"")
                    // The conversation's messages offer a quick reply.
                    path.startsWith("/chat?") && messages != null -> MockResponse().setBody(messages)
                    path.startsWith("/chat?") -> MockResponse().setBody("""{"actions": [{"type": "quick_reply_pills", "content": {"pills": [{"button": {"text": "Yes"},
                        "action": {"type": "text_message", "content": {"inputText": "Yes, refund it", "pillId": 1}}}]}}]}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        val intent = link?.let { routed(it) } ?: with(ChatSdkInitializer) {
            RuntimeEnvironment.getApplication().createIntent(conversationId = "c-1", conversation = conversation, sendMessageText = sendMessageText)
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

    /** The chat screen a link into the app opens: the app's link screen hands it to the chat kit's router, which opens the chat. */
    private fun routed(link: String): Intent {
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, link, null)
        val external = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val router = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, shadowOf(external).nextStartedActivity).setup().get()
        return shadowOf(router).nextStartedActivity
    }

    /** A support chat link (unified-support, as the app routes chat links) opens the conversation it names: its messages are asked for and shown. */
    @Test
    fun opensTheLinkedConversation() {
        val chat = openChat(link = "partnerapp://unified-support?conversationId=c-7", messages = """{"success": true, "messages": [{"messageId": "m-1",
            "contentType": "text_message", "content": {"version": 1, "data": {"content": "Your payout is on its way"}}, "timestamp": 1700000000, "sessionID": "s-1"}]}""")
        val window = { chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()?.view }
        api.awaitMain { window()?.let { hasText(it, "Your payout is on its way") } == true }

        assertTrue("fetched message not shown", hasText(window()!!, "Your payout is on its way"))
        assertTrue(generateSequence { api.nextRequest() }.any { it.path!!.startsWith("/chat?") && "conversationId=c-7" in it.path!! })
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

    /** A rating offered with the session is sent when tapped. */
    @Test
    fun sendsTheTappedRating() {
        val chat = openChat(session = """{"chat_type": "chat", "feedback": {"ratingTitle": "Rate us", "questionnaireV2": [{"ratingId": 7,
            "feedbackRatingId": "r-7", "rating": 5, "ratingName": "Great", "unselectedImageUrl": "u", "selectedImageUrl": "s"}]}}""")
        val rate = { window(chat)?.feedbackRateView?.takeIf { it.childCount > 0 && it.isShown } }
        api.awaitMain { rate() != null }
        rate()!!.getChildAt(0).performClick()
        api.awaitMain { posted.any { "user/users/csat" in it } }

        assertTrue("no rating sent", posted.any { "user/users/csat" in it && "\"ratingId\":7" in it })
    }

    /** A bot session that is typing (as the session and the conversation's page tell) shows the typing bubble at the end of the chat. */
    @Test
    fun showsTheBotTyping() {
        val typing = """{"chat_type": "bot", "refresh_state": {"enable_bot_typing": true}}"""
        val chat = openChat(session = typing, messages = """{"success": true, "sessionInfo": $typing}""",
            config = """{"success": true, "config": {"chatWindow": {"typing_bubble": {"owner_image": {"url": "o"}, "typing_animation": {"url": "a"}}}}}""")
        api.awaitMain { window(chat)?.view?.let { find(it) { v -> v is TypingBubbleView } } == true }

        assertTrue("bot typing not shown", find(window(chat)!!.view!!) { it is TypingBubbleView })
    }

    /** The answer to a sent message reaches the window: the agent ends the chat, and its closing banner is shown. */
    @Test
    fun showsTheEndOfTheChatASentMessageIsAnsweredWith() {
        val chat = openChat(sendMessageText = "Thanks", sendReply = """{"success": true, "internalMessageId": "im-1",
            "sessionInfo": {"chat_type": "chat", "closing_banner": {"title": {"text": "This chat has ended"}}}}""")
        val ended = { window(chat)?.view?.let { hasText(it, "This chat has ended") } == true }
        api.awaitMain { ended() }

        assertTrue("end of the chat not shown", ended())
    }

    /** The restart link of a chat that has ended asks the server to restart the conversation. */
    @Test
    fun restartsTheEndedChat() {
        val chat = openChat(session = """{"chat_type": "chat", "closing_banner": {"title": {"text": "This chat has ended"}}}""")
        api.awaitMain { window(chat)?.view?.let { hasText(it, "This chat has ended") } == true }
        window(chat)!!.restartChatLink.performClick()
        api.awaitMain { posted.any { "\"action\":\"restart\"" in it } }

        assertTrue("no restart asked for", posted.any { it.startsWith("/ ") && "\"action\":\"restart\"" in it })
    }

    /** The read state of a conversation's messages, fetched again by the polling that runs while there is no live connection, is shown on the bubble of the message read. */
    @Test
    fun showsTheReadStateOfAMessage() {
        val message = { id: String, read: Boolean -> """{"messageId": "m-$id", "internalMessageId": "im-$id", "contentType": "text_message",
            "content": {"version": 1, "data": {"content": "Payout $id"}}, "timestamp": 1700000000, "sessionID": "s-1", "isReadByAll": $read}""" }
        val page = """{"success": true, "messages": [${message("1", false)}, ${message("2", true)}]}"""
        val chat = openChat(messages = page, poll = page, config = """{"success": true, "config": {"message": {
            "defaultFixedDelayPollingInitiationTime": 0, "defaultRandomDelayInPollingInitiationTime": 0, "defaultPollingTimeInterval": 300}}}""")
        val status = { window(chat)?.chatWindow?.findMessageById("m-2")?.second?.interactionHelper }
        api.awaitMain { status() == DeliveryStatus2.READ }

        assertEquals("read state not shown", DeliveryStatus2.READ, status())
        window(chat)!!.viewModel!!.stopMessagePolling("test done")
    }

    /** The close icon in the header of a conversation's chat finishes the chat. */
    @Test
    fun closesFromTheHeader() {
        val chat = openChat(conversation = ConversationResponse(true, "Support", null, "c-1", null, null, null, emptyList()))
        val close = { window(chat)?.view?.findViewById<ViewGroup>(R.id.right_icons)?.takeIf { it.childCount > 0 } }
        api.awaitMain { close() != null }
        close()!!.getChildAt(0).performClick()

        assertTrue("chat not closed", chat.isFinishing)
    }

    /** Options to pick from, offered with the conversation's messages, open the options page over the chat. */
    @Test
    fun opensTheOptionsOffered() {
        val chat = openChat(messages = """{"actions": [{"type": "item_selection_v2", "content": {"header": {"text": "Pick an order"}}}]}""")
        val page = { chat.supportFragmentManager.fragments.filterIsInstance<ItemSelectionV2Fragment>().firstOrNull() }
        api.awaitMain { page() != null }

        assertTrue("options not opened", page()!!.isAdded)
    }

    /** The options page the window opens (for the bot's question q-1) loads its options; one added to the option's initial count and submitted is sent into the chat. */
    @Test
    fun sendsTheOptionsSubmitted() {
        val chat = openChat(replies = mapOf("fetch-page?page_name=q-1&conversation_id=c-1" to MockResponse().setBody("""{"options": [{"type": "stepper_v2", "id": 1,
            "content": {"labels": [{"text": "Tea"}], "action": {"type": "stepper", "content": {"initValue": 1, "maxValue": 5}}}}], "button": {"label": {"text": "Send"}}}""")))
        api.awaitMain { window(chat) != null }
        chat.onOptionSelected(ItemSelectionV2ChatAction(null, null), "q-1", "c-1")
        val page = { chat.supportFragmentManager.fragments.filterIsInstance<ItemSelectionV2Fragment>().firstOrNull()?.takeIf { it.submitButton?.isShown == true } }
        val row = { page()?.recyclerView?.getChildAt(0) as? ItemSelectionView }
        api.awaitMain { row() != null }
        row()!!.stepperView!!.getChildAt(2).performClick()
        page()!!.submitButton!!.performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("options not sent", sent.any { "2 x Tea" in it })
    }

    /** A bot question fetched with a bot's conversation shows as the bot's bubble; its option opens the options page for that question. */
    @Test
    fun opensTheOptionsPageFromTheBotsQuestion() {
        val chat = openChat(session = """{"chat_type": "bot"}""", messages = botMessage("bot_question", """{"view": {"content": {"labels": [{"text": "Which items?"}],
            "optionInfo": {"options": [{"id": 1, "valueId": "v-1", "content": {"labels": [{"text": "Pick items"}], "action": {"type": "item_selection_v2", "content": {}}}}]}}}}"""))
        val option = { window(chat)?.view?.let { v -> all(v).firstOrNull { it is ZiaSingleSelectOptionView } } }
        api.awaitMain { option() != null }
        assertTrue("bot's question not shown", hasText(window(chat)!!.view!!, "Which items?"))
        option()!!.performClick()
        val page = { chat.supportFragmentManager.fragments.filterIsInstance<ItemSelectionV2Fragment>().firstOrNull() }
        api.awaitMain { page() != null }

        assertEquals("options page not opened for the question", "q-1", page()?.arguments?.getString(ItemSelectionV2Fragment.ARG_QUESTION_ID))
    }

    /** A bot card fetched with a bot's conversation shows in the chat window: its header and its key-value rows. */
    @Test
    fun showsTheBotsCard() {
        val chat = openChat(session = """{"chat_type": "bot"}""", messages = botMessage("card", """{"header": {"text": "Order 42"},
            "segments": [{"type": "pair", "content": {"items": [{"key": {"text": "Status"}, "value": {"text": "Delivered"}}]}}]}"""))
        api.awaitMain { window(chat)?.view?.let { hasText(it, "Delivered") } == true }

        assertTrue("bot's card not shown", hasText(window(chat)!!.view!!, "Order 42") && hasText(window(chat)!!.view!!, "Delivered"))
    }

    /** A bot card with an image as its media, in the chat a support link opens, shows its picture's bubble (ChatMessageView) with the card's header, offering the picture's download. */
    @Test
    fun showsTheBotsCardMedia() {
        val chat = openChat(link = "partnerapp://unified-support?conversationId=c-1", session = """{"chat_type": "bot"}""", messages = botMessage("card", """{"header": {"text": "Order 42"},
            "media": {"media_type": "image", "media_content": {"url": "https://img.test/order.png", "key": "k-1", "width": 400, "height": 300}}}"""))
        val media = { window(chat)?.view?.let(::all)?.filterIsInstance<com.zomato.chatsdk.chatuikit.snippets.ChatMessageView>()?.firstOrNull() }
        api.awaitMain { media()?.currentMessage != null && hasText(window(chat)!!.view!!, "Order 42") }

        assertEquals("https://img.test/order.png", media()!!.currentMessage!!.image?.url)
        assertTrue("card's header not shown", hasText(media()!!, "Order 42"))
        assertEquals(View.VISIBLE, media()!!.progressBar.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Picking a bot question's option sends the answer and hides the question's options. */
    @Test
    fun hidesTheBotsOptionsOncePicked() {
        val chat = openChat(session = """{"chat_type": "bot"}""", messages = botMessage("bot_question", """{"view": {"content": {"labels": [{"text": "Resolved?"}],
            "optionInfo": {"options": [{"id": 1, "valueId": "v-1", "content": {"labels": [{"text": "Yes"}]}}]}}}}"""))
        val option = { window(chat)?.view?.let { v -> all(v).firstOrNull { it is ZiaSingleSelectOptionView } } }
        api.awaitMain { option()?.isShown == true }
        option()!!.performClick()
        api.awaitMain { sent.isNotEmpty() && option()?.isShown == false }

        assertTrue("picked option not sent", sent.any { "\"message\":\"Yes\"" in it })
        assertTrue("options still shown after the answer", option()?.isShown != true)
    }

    /** Text asked for with the conversation's messages is typed into the text sheet that opens, and its submit button sends it. */
    @Test
    fun sendsTheTextTypedIntoTheTextSheet() {
        val chat = openChat(messages = """{"actions": [{"type": "text", "content": {"labels": [{"text": "Tell us more"}]}}]}""")
        val sheet = { chat.supportFragmentManager.fragments.filterIsInstance<TextInputBottomSheetChatSDKFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { sheet() != null }
        sheet()!!.editText!!.setText("The order was late")
        sheet()!!.submitButton!!.performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("typed text not sent", sent.any { "The order was late" in it })
    }

    /** A form offered with the conversation's messages opens in a sheet; its submit posts the form, and the answer (the agent ends the chat) reaches the window. */
    @Test
    fun submitsTheFormOffered() {
        val chat = openChat(replies = mapOf("form/submit" to MockResponse().setBody("""{"success": true, "session": {"chat_type": "chat",
            "closing_banner": {"title": {"text": "This chat has ended"}}}}""")),
            messages = """{"actions": [{"type": "formBottomSheet", "content": {"title": {"text": "Tell us"}, "form": {"sections": []}, "bottom_button":
            {"button": {"text": "Submit"}, "buttonAction": {"type": "request", "content": {"requestType": "POST", "url": "form/submit"}}}}}]}""")
        val submit = { chat.supportFragmentManager.fragments.filterIsInstance<ChatFormBottomSheetFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ChatFormFragment>()?.firstOrNull()?.submitButton }
        api.awaitMain { submit() != null }
        submit()!!.performClick()
        api.awaitMain { window(chat)?.view?.let { hasText(it, "This chat has ended") } == true }

        assertTrue("form not posted", posted.any { "form/submit" in it })
    }

    /** The attachment button of the chat's input opens the attachment options, and their audio opens the voice note sheet. */
    @Test
    fun opensTheVoiceNoteFromTheAttachmentOptions() {
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_audio_message": false}}}""")
        firstAttachmentOption(chat).performClick()
        api.awaitMain { chat.supportFragmentManager.fragments.any { it is AudioInputBottomSheetChatSDKFragment } }

        assertTrue("voice note sheet not opened", chat.supportFragmentManager.fragments.any { it is AudioInputBottomSheetChatSDKFragment })
    }

    /** The camera of the attachment options, with the camera allowed, opens the media kit's camera with its capture button. */
    @Test
    fun opensTheCameraFromTheAttachmentOptions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_camera_upload": false}}}""")
        firstAttachmentOption(chat).performClick()
        val opened = shadowOf(chat).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(CameraActivity::class.java, opened).setup().get()

        assertEquals(CameraActivity::class.java.name, opened.component?.className)
        assertTrue("camera's capture button not shown", camera.findViewById<View>(R.id.camera_button).isShown)
    }

    /** A photo taken with the camera of the attachment options (its file under the app's files) is previewed, then uploaded and sent from the preview in an image message. */
    @Test
    fun sendsAPhotoTakenWithTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_camera_upload": false}}}""",
            sendReply = """{"success": true, "internalMessageId": "${'$'}id", "files": [{"key": "k-1", "url": "https://files.example/photo.jpg"}]}""")
        val photo = File(chat.filesDir, "camera.jpg").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        firstAttachmentOption(chat).performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(CameraActivity.KEY_IMAGE_PATHS, arrayListOf(photo.path)))
        val page = { chat.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().firstOrNull()?.view
            ?.takeIf { it.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 } }
        api.awaitMain { page() != null }
        page()!!.findViewById<View>(R.id.submit_button).performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("photo not sent with its upload", sent.any { "\"type\":\"image\"" in it && "\"uploadID\":\"u-1\"" in it })
    }

    /** A PDF picked from the attachment options is uploaded, and then sent in a message with its uploaded file; the send's answer marks its bubble sent. */
    @Test
    fun sendsAPickedFile() {
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_doc_upload": false}}}""",
            sendReply = """{"success": true, "internalMessageId": "${'$'}id", "files": [{"key": "k-1", "url": "https://files.example/report.pdf"}]}""")
        firstAttachmentOption(chat).performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/1")))
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("file not uploaded", posted.any { "user/media/upload/parts" in it })
        assertTrue("message not sent with the uploaded file", "\"uploadID\":\"u-1\"" in sent.last() && "\"eTag\":\"e-1\"" in sent.last())
        val bubble = { window(chat)?.chatWindow?.universalAdapter?.items?.filterIsInstance<DocBubbleData>()?.firstOrNull() }
        api.awaitMain { bubble()?.interactionHelper == DeliveryStatus2.SENT }
        assertEquals("bubble still sending", DeliveryStatus2.SENT, bubble()?.interactionHelper)
    }

    /** A photo picked from the library of the attachment options opens its preview, which shows it. */
    @Test
    fun previewsAPickedPhoto() {
        val page = pickPhoto(openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_library_upload": false}}}"""))

        assertTrue("picked photo not previewed", page.findViewById<View>(R.id.image_preview)?.isShown == true)
    }

    /** A photo sent from its preview shows at once as the user's bubble, is uploaded and sent in an image message with its uploaded file; the send's answer marks its bubble sent. */
    @Test
    fun sendsAPickedPhoto() {
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_library_upload": false}}}""",
            sendReply = """{"success": true, "internalMessageId": "${'$'}id", "files": [{"key": "k-1", "url": "https://files.example/photo.jpg"}]}""")
        pickPhoto(chat).findViewById<View>(R.id.submit_button).performClick()
        val bubble = { window(chat)?.chatWindow?.universalAdapter?.items?.filterIsInstance<ImageBubbleData>()?.firstOrNull() }
        api.awaitMain { sent.isNotEmpty() && bubble()?.interactionHelper == DeliveryStatus2.SENT }

        assertTrue("photo not sent with its upload", "\"type\":\"image\"" in sent.last() && "\"uploadID\":\"u-1\"" in sent.last())
        assertEquals("photo's bubble not shown as sent", DeliveryStatus2.SENT, bubble()?.interactionHelper)
    }

    /** Picks a photo from the library of the attachment options, and gives the preview page that opens. */
    private fun pickPhoto(chat: ChatSDKMainActivity): View {
        val photo = Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeText("JFIF") })
        firstAttachmentOption(chat).performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        val page = { chat.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().firstOrNull()?.view
            ?.takeIf { it.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 } }
        api.awaitMain { page() != null }
        return page()!!
    }

    /** A location sent from the share-location screen that the attachment options open is shown at once as the user's bubble and sent as a location message. */
    @Test
    fun sendsASharedLocation() {
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_location_message": false}}}""")
        firstAttachmentOption(chat).performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, 11, Intent().putExtra("DATA", SendLocationData("https://maps.example/1.png", 12.5, 77.5)))
        val bubble = { window(chat)?.chatWindow?.universalAdapter?.items?.any { it is ImageBubbleData && it.locationLatitude == 12.5 } == true }
        api.awaitMain { sent.isNotEmpty() && bubble() }

        assertTrue("location not sent", "\"type\":\"location\"" in sent.last() && "\"latitude\":12.5" in sent.last())
        assertTrue("no location bubble", bubble())
    }

    /** A shared location whose sending failed is sent again, under its own id, from the resend dialog its failed icon opens. */
    @Test
    fun resendsAFailedLocation() {
        val replies = mutableMapOf("user/users/sendMessage" to MockResponse().setResponseCode(400))
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_location_message": false}}}""", replies = replies)
        firstAttachmentOption(chat).performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, 11, Intent().putExtra("DATA", SendLocationData("https://maps.example/1.png", 12.5, 77.5)))
        val failed = { window(chat)?.chatWindow?.universalAdapter?.items?.filterIsInstance<ImageBubbleData>()?.firstOrNull { it.interactionHelper == DeliveryStatus2.FAILED } }
        api.awaitMain { failed() != null }
        val id = failed()!!.messageId
        replies.clear()
        sent.clear()
        window(chat)!!.view!!.findViewById<View>(R.id.chat_left_icon).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.resend_dialog_resend_button).performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("failed location not sent again", sent.any { "\"type\":\"location\"" in it && "\"latitude\":12.5" in it })
        assertTrue("failed location sent under a new id", sent.all { "\"messageId\":\"$id\"" in it })
    }

    /** A picked photo whose sending failed is sent again, under its own id, from the resend dialog its failed icon opens. */
    @Test
    fun resendsAFailedPhoto() {
        val replies = mutableMapOf("user/users/sendMessage" to MockResponse().setResponseCode(400))
        val chat = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_library_upload": false}}}""", replies = replies)
        pickPhoto(chat).findViewById<View>(R.id.submit_button).performClick()
        val failed = { window(chat)?.chatWindow?.universalAdapter?.items?.filterIsInstance<ImageBubbleData>()?.firstOrNull { it.interactionHelper == DeliveryStatus2.FAILED } }
        api.awaitMain { failed() != null }
        val id = failed()!!.messageId
        replies.clear()
        sent.clear()
        window(chat)!!.view!!.findViewById<View>(R.id.chat_left_icon).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.resend_dialog_resend_button).performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("failed photo not sent again under its id", "\"type\":\"image\"" in sent.last() && "\"messageId\":\"$id\"" in sent.last())
    }

    /** A picked file whose sending failed shows as failed, and is uploaded and sent again when the chat is opened again. */
    @Test
    fun sendsAFailedFileAgainOnReopening() {
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        val first = openChat(session = """{"chat_type": "chat", "refresh_state": {"features_override": {"disable_doc_upload": false}}}""",
            replies = mapOf("user/users/sendMessage" to MockResponse().setResponseCode(400)))
        firstAttachmentOption(first).performClick()
        shadowOf(first).receiveResult(shadowOf(first).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/1")))
        val bubble = { window(first)?.chatWindow?.universalAdapter?.items?.filterIsInstance<DocBubbleData>()?.firstOrNull() }
        api.awaitMain { bubble()?.interactionHelper == DeliveryStatus2.FAILED }
        assertEquals("failed file not shown as failed", DeliveryStatus2.FAILED, bubble()?.interactionHelper)
        sent.clear()
        openChat()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("failed file not sent again", "\"type\":\"pdf\"" in sent.last())
    }

    /** A PDF in the conversation is downloaded from the server by its tap, and the next tap opens it: a chooser of viewers for its content URI, which the app serves with the file's bytes. */
    @Test
    fun opensADownloadedPdf() {
        val chat = openChat(messages = """{"success": true, "messages": [{"messageId": "m-1", "internalMessageId": "im-1", "contentType": "pdf_message", "timestamp": 1700000000,
            "sessionID": "s-1", "content": {"version": 1, "data": {"key": "k-1", "url": "${api.server.url("/files/report.pdf")}", "pdfAttributes": {"displayFileName": "report.pdf"}}}}]}""",
            replies = mapOf("/files/report.pdf" to MockResponse().setBody("%PDF-1.4 payout")))
        val bubble = { window(chat)?.view?.let { all(it) }?.filterIsInstance<PlaceholderBubble>()?.firstOrNull { it.document != null } }
        api.awaitMain { bubble()?.downloadButton?.isShown == true }
        bubble()!!.findViewById<View>(R.id.doc_bubble).performClick()
        api.awaitMain { bubble()?.document?.isDownloading == false && bubble()?.downloadButton?.visibility == View.GONE }
        bubble()!!.findViewById<View>(R.id.doc_bubble).performClick()
        val chooser = shadowOf(chat).nextStartedActivity
        val viewer = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("application/pdf", viewer.type)
        assertEquals("${chat.packageName}.chatFileProvider", viewer.data?.authority)
        assertTrue("viewer not allowed to read", viewer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("%PDF-1.4 payout", chat.contentResolver.openInputStream(viewer.data!!)!!.bufferedReader().readText())
    }

    /** The file picker's document: report.pdf. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("report.pdf", 8)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "report.pdf").apply { writeText("%PDF-1.4") }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /** A message that could not be sent is sent again when the chat is opened again. */
    @Test
    fun sendsAFailedMessageAgainOnReopening() {
        val first = openChat(sendMessageText = "Where is my payout?", replies = mapOf("user/users/sendMessage" to MockResponse().setResponseCode(400)))
        api.awaitMain { window(first)?.viewModel?.repository?.messageSendLiveData?.value?.second?.status == ResponseStatus.ERROR }
        openChat()
        api.awaitMain { posted.any { "sendMessages" in it } }

        assertTrue("failed message not sent again", posted.any { "sendMessages" in it && "\"message\":\"Where is my payout?\"" in it })
    }

    /** A message whose sending failed is sent again from the resend dialog its failed icon opens. */
    @Test
    fun resendsAFailedMessage() {
        val replies = mutableMapOf("user/users/sendMessage" to MockResponse().setResponseCode(400))
        val chat = openChat(sendMessageText = "Where is my payout?", replies = replies)
        api.awaitMain { window(chat)?.chatWindow?.getFailedMessages()?.isNotEmpty() == true }
        replies.clear()
        val icon = { window(chat)!!.view!!.findViewById<View>(R.id.chat_left_icon) }
        api.awaitMain { icon()?.isShown == true }
        assertTrue("failed icon not shown", icon().isShown)
        icon().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.resend_dialog_resend_button).performClick()
        api.awaitMain { sent.size > 1 }

        assertTrue("failed message not sent again", "Where is my payout?" in sent.last())
        assertTrue("chat closed", !chat.isFinishing)
    }

    /** A button of the action sheet offered with the conversation's messages runs its action: here it sends its text. */
    @Test
    fun sendsTheActionSheetsButton() {
        val chat = openChat(messages = """{"actions": [{"type": "bottomSheet", "content": {"title": {"text": "Need help?"}, "buttons": [{"button": {"text": "Refund"},
            "buttonAction": {"type": "text_message", "content": {"inputText": "Refund it"}}}]}}]}""")
        val buttons = { chat.supportFragmentManager.fragments.filterIsInstance<ActionInputBottomSheetFragmentType1>().firstOrNull()?.buttonsLayout?.takeIf { it.childCount > 0 } }
        api.awaitMain { buttons() != null }
        buttons()!!.getChildAt(0).performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue("button's text not sent", sent.any { "Refund it" in it })
    }

    /** Opens the attachment options with the attachment button of the chat's input, and gives their first option. */
    private fun firstAttachmentOption(chat: ChatSDKMainActivity): View {
        val attach = { window(chat)?.chatInputSnippet?.takeIf { it.getInteraction() != null }?.findViewById<View>(R.id.left_button)?.takeIf { it.visibility == View.VISIBLE } }
        api.awaitMain { attach() != null }
        attach()!!.performClick()
        val option = { chat.supportFragmentManager.fragments.filterIsInstance<AddAttachmentFragment>().firstOrNull()?.view
            ?.findViewById<AttachmentContainer>(R.id.attachment_container)?.let { (it.getChildAt(0) as RecyclerView).getChildAt(0) } }
        api.awaitMain { option() != null }
        return option()!!
    }

    /** A bot's conversation messages holding one bot message of [type] with [data]. */
    private fun botMessage(type: String, data: String) = """{"success": true, "sessionInfo": {"chat_type": "bot"}, "messages": [{"messageId": "m-1",
        "internalMessageId": "q-1", "contentType": "$type", "timestamp": 1700000000, "sessionID": "s-1", "content": {"version": 1, "data": $data}}]}"""

    private fun window(chat: ChatSDKMainActivity) =
        chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()?.takeIf { it.view != null }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun find(v: View, match: (View) -> Boolean): Boolean =
        match(v) || (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it), match) })

    private fun hasText(v: View, text: String): Boolean =
        (v is android.widget.TextView && text in v.text.toString()) || (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })
}
