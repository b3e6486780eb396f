package com.application.services.partner.epicentre.kamchat.domain

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class KamChatListFragmentTest {
    @get:Rule val api = AppServer()

    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    private fun openChats(): () -> KamChatListFragment? {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-kam-chats?city=5" in request.path!!) { asked += request.path!!; """{"res_list":[{"name":"Test Kitchen","res_id":"11",""" +
                    """"user_list":[{"name":"Asha","role":"KAM","deeplink":"partnerapp://chat"}]}]}""" } else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://epicentre-kam-chat?city=5"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<KamChatListFragment>().firstOrNull() }
        api.awaitMain { screen()?.adapterLazy?.itemCount ?: 0 > 1 }
        return screen
    }

    /** The KAM chats screen (partnerapp://epicentre-kam-chat) lists the outlets' chats in its list. */
    @Test
    fun listsTheChats() {
        val list = openChats()()!!.binding!!.rv!!
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        assertTrue(texts(list).toString(), texts(list).any { "Test Kitchen" in it })
    }

    /** Once the chats have come, the loading spinner is hidden. */
    @Test
    fun hidesTheLoaderOnceTheChatsCome() {
        val loader = openChats()()!!.binding!!.pbLoader!!
        assertEquals(View.GONE, loader.visibility)
    }

    /** Pulling the list down asks for the chats again and the spinner stops when they come. */
    @Test
    fun pullToRefreshReloadsAndStops() {
        val pull = openChats()()!!.binding!!.viewSwipeRefresh!!
        pull.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        api.awaitMain { asked.size > 1 && !pull.isRefreshing }
        assertFalse(pull.isRefreshing)
    }
}
