package com.elsavo.app.v2.notification

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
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

@RunWith(AppTestRunner::class)
class HPNotificationActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** A tapped notification is marked read and opens its action (here the cart). */
    @Test
    fun notificationOpensItsAction() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.method + " " + request.path + " " + request.body.readUtf8() }
                .setBody("""{"response":{"UserNotifications":[{"NotificationId":"n-1","Payload":"{\"data\":{\"actionType\":\"CART\"}}"}]}}""")
        }
        val list = Robolectric.buildActivity(HPNotificationActivity::class.java).setup().get()
        api.awaitMain { list.binding.resultsList.findViewHolderForAdapterPosition(0) != null }
        list.binding.resultsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        api.awaitMain { shadowOf(list).peekNextStartedActivity() != null && sent.any { it.startsWith("PUT /notification-mark-as-read") } }

        assertEquals(HPCartActivityV4::class.java.name, shadowOf(list).nextStartedActivity?.component?.className)
        assertTrue(sent.toString(), sent.any { it.startsWith("PUT /notification-mark-as-read") && "n-1" in it })
    }
}
