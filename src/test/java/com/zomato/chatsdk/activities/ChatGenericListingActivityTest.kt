package com.zomato.chatsdk.activities

import android.content.Intent
import android.view.ViewGroup
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.utils.PartnerSettings
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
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

@RunWith(AppTestRunner::class)
class ChatGenericListingActivityTest {
    @get:Rule val app = AppServer()

    @get:Rule val api = AppServer("CHAT") { url ->
        object : NetworkPreferencesInterface by ChatNetworkPreferences() {
            override fun getServer(): String = url
        }
    }

    /** A support hub item opens its own listing page, which asks the chat server for that page with the item's ids. */
    @Test
    fun requestsTheListingPage() {
        val paths = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return MockResponse().setBody(if ("token" in request.path!!) """{"token": "t-1"}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatGenericListingActivity::class.java)
            .putExtra("genericListingPayloadVars", hashMapOf<String, Any?>("component_id_1" to "c1"))

        Robolectric.buildActivity(ChatGenericListingActivity::class.java, intent).setup()
        api.awaitMain { paths.any { "support-hub/get-user-page" in it } }

        assertTrue(paths.toString(), paths.any { "support-hub/get-user-page" in it && "component_id_1=c1" in it })
    }

    /** Turning the phone on a listing page keeps one listing page on screen, not a second one over the first. */
    @Test
    fun showsOneListingPageAfterTurningThePhone() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().setBody(if ("token" in request.path!!) """{"token": "t-1"}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatGenericListingActivity::class.java)
            .putExtra("genericListingPayloadVars", hashMapOf<String, Any?>("component_id_1" to "c1"))

        val listing = Robolectric.buildActivity(ChatGenericListingActivity::class.java, intent).setup().recreate().get()

        assertEquals(1, listing.findViewById<ViewGroup>(R.id.fragment_container_view).childCount)
    }
}
