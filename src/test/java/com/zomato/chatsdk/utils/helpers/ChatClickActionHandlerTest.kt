package com.zomato.chatsdk.utils.helpers

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ChatClickActionHandlerTest {
    @get:Rule val app = AppServer()

    @get:Rule val api = AppServer("CHAT") { url ->
        object : NetworkPreferencesInterface by ChatNetworkPreferences() {
            override fun getServer(): String = url
        }
    }

    /** A server action of type open_generic_bottom_sheet, tapped on a chat page, opens the commons kit's generic bottom sheet. */
    @Test
    fun opensTheGenericBottomSheet() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatGenericListingActivity::class.java)
        val activity = Robolectric.buildActivity(ChatGenericListingActivity::class.java, intent).setup().get()
        val action = AtomicLibUtils.providers!!.getGson()!!.fromJson(
            """{"type": "open_generic_bottom_sheet", "open_generic_bottom_sheet": {"header": {"title": {"text": "Payout help"}}, "items": []}}""",
            ActionItemData::class.java
        )

        ChatClickActionHandler.handleClickAction(action, activity, context = activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2"))
    }

    /** A generic bottom sheet open on a chat page is still shown with its title after the page is recreated (a rotation). */
    @Test
    fun genericBottomSheetKeepsItsTitleWhenThePageIsRecreated() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatGenericListingActivity::class.java)
        val page = Robolectric.buildActivity(ChatGenericListingActivity::class.java, intent).setup()
        val action = AtomicLibUtils.providers!!.getGson()!!.fromJson(
            """{"type": "open_generic_bottom_sheet", "open_generic_bottom_sheet": {"header": {"title": {"text": "Refund help"}}, "items": []}}""",
            ActionItemData::class.java
        )
        ChatClickActionHandler.handleClickAction(action, page.get(), context = page.get())
        shadowOf(Looper.getMainLooper()).idle()

        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = page.get().supportFragmentManager.findFragmentByTag("GenericBottomSheetV2")?.view
        assertTrue(sheet?.let(::texts).toString(), sheet?.let(::texts).orEmpty().contains("Refund help"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
