package com.application.services.partner.network.socket

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.NewOrdersListFragment
import com.application.services.partner.ui.customviews.ProgressButtonView
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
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
class SocketServiceTest {
    @get:Rule val api = AppServer()

    /** The live orders service connects to the socket server; the server's next new order (res_order) joins the new orders sheet. */
    @Test
    fun newOrderFromTheSocketReachesTheOrdersList() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_socket_new_order_enabled" to true))
        val heard = CopyOnWriteArrayList<String>()
        val requested = CopyOnWriteArrayList<String>()
        // The socket server, speaking engine.io's frames: open, namespace connect, then the event.
        val socketServer = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""0{"sid":"e1","upgrades":[],"pingInterval":25000,"pingTimeout":20000,"maxPayload":1000000}""")
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                heard += text
                if (text.startsWith("40")) {
                    webSocket.send("""40{"sid":"s1"}""")
                    webSocket.send("""42["res_order",{"tabId":"T9","shouldRing":false,"shouldOpen":false}]""")
                }
            }
        }
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requested += path
                if (path.startsWith("/socket.io/")) return MockResponse().withWebSocketUpgrade(socketServer)
                return MockResponse().setBody(when {
                    "orders/get-all?state=NEW" in path -> """{"entities":[{"tab_id":"T1","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=" in path -> """{"status":"success","order":${order(path.substringAfter("tab_id=").take(2))}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("socket_url", api.server.url("/").toString())
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        val home = launch() as TabbedMainActivity

        val accepts = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView
            ?.let { r -> (0 until r.childCount).count { r.getChildAt(it).findViewById<View>(R.id.btnPositive) is ProgressButtonView } } ?: 0 }
        api.awaitMain { accepts() == 1 }
        // The home starts the live orders service; the system creates it.
        api.awaitMain { shadowOf(app).peekNextStartedService()?.component?.className == SocketService::class.java.name }
        val service = Robolectric.buildService(SocketService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        api.awaitMain { accepts() == 2 }
        val shown = accepts()

        SocketManager.socket?.close()
        SocketManager.socket = null
        service.destroy()
        SocketManager.listener = null
        LiveConnectionManager.alertEvent.value = null
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_socket_new_order_enabled" to false))
        assertTrue("the app joins the socket's namespace", heard.any { it.startsWith("40") })
        assertTrue("the app fetches the socket's new order", requested.any { "order-details?tab_id=T9" in it })
        assertEquals(2, shown)
    }

    private fun order(id: String) =
        """{"id":"$id","resId":"11","state":"NEW","deliveryMode":"delivery","createdAt":"2026-12-16T02:00:00Z","acceptExpiryTime":1900000000}"""

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent?.component != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }
}
