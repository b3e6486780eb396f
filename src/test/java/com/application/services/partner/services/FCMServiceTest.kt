package com.application.services.partner.services

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.DeepLinkRouterActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.SettingsFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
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
import org.robolectric.Shadows.shadowOf
import com.application.services.partner.SettingsManager
import com.application.services.partner.network.PartnerNetworkCache
import com.library.zomato.jumbo2.JumboEventManager

@RunWith(AppTestRunner::class)
class FCMServiceTest {
    @get:Rule val api = AppServer()

    /** The support chat's client (ChatNetworkPreferences.getServer) is pointed at the same server. */
    @get:Rule val chat = AppServer("CHAT") { url ->
        object : NetworkPreferencesInterface by ChatNetworkPreferences() {
            override fun getServer(): String = url
        }
    }

    /** A push that asks for a notification shows it; its tap opens the push's link on the home. */
    @Test
    fun pushShowsItsNotificationWhichOpensItsScreen() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()

        // The system hands a push to the service that the manifest declares for it.
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        val service = Robolectric.buildService(Class.forName(declared.single().serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setMessageId("m-1").setData(mapOf(
            "show_notification" to "1", "title" to "Settings changed", "message" to "Review your outlet's settings",
            "deeplink" to "partnerapp://settings",
        )).build())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence("android.title") == "Settings changed" }
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(TabbedMainActivity::class.java.name, tap.component?.className)
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, tap).setup().get()
        val opened = { home.supportFragmentManager.fragments.any { it is SettingsFragment } }
        repeat(2) { api.awaitMain(opened) } // the home sets up its tabs within 5 s, then opens the link
        assertTrue(opened())
    }

    /** A push that asks to open the app, while the app is in the background, shows a priority notification whose tap opens the push's link. */
    @Test
    fun priorityPushNotificationTapOpensItsLink() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        // The app's process is in the background.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))

        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        val service = Robolectric.buildService(Class.forName(declared.single().serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setMessageId("m-1").setData(mapOf(
            "show_notification" to "1", "should_open" to "true", "title" to "Outlet paused", "message" to "Resume taking orders",
            "deeplink" to "partnerapp://settings",
        )).build())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence("android.title") == "Outlet paused" }
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(TabbedMainActivity::class.java.name, tap.component?.className)
        assertEquals("partnerapp://settings", tap.dataString)
    }

    /** Two support pushes of a conversation show one notification with both messages; its tap opens that conversation's chat. */
    @Test
    fun supportPushShowsItsMessagesAndOpensTheChat() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                return if (request.path!!.endsWith("chat/access-token")) MockResponse().setBody("""{"token": "t-1"}""") else MockResponse().setBody("{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()

        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        val service = Robolectric.buildService(Class.forName(declared.single().serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)).create().get()
        for ((id, message) in listOf("m-1" to "Your payout is on its way", "m-2" to "It reaches you tomorrow")) {
            service.onMessageReceived(RemoteMessage.Builder("push@fcm").setMessageId(id).setData(mapOf(
                "title" to "Support", "message" to message, "group_type" to "chat",
                "deeplink" to "partnerapp://unified-support?conversationId=c-5",
            )).build())
        }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence("android.title") == "Support" }
        assertEquals(listOf("Your payout is on its way", "It reaches you tomorrow"),
            shown.extras.getCharSequenceArray("android.textLines")!!.map { it.toString() })
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeepLinkRouterActivity::class.java.name, tap.component?.className)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        var toChat: Intent? = null
        repeat(2) { // the home sets up its tabs within 5 s, then opens the link
            api.awaitMain {
                toChat = toChat ?: generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == ChatSDKDeepLinkRouter::class.java.name }
                toChat != null
            }
        }
        val chatRouter = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, toChat).setup().get()
        val screen = Robolectric.buildActivity(ChatSDKMainActivity::class.java, shadowOf(chatRouter).nextStartedActivity).setup().get()
        val window = { screen.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()?.view?.isShown == true }
        api.awaitMain { window() && asked.any { it.startsWith("/chat?") && "conversationId=c-5" in it } }

        assertTrue(asked.toString(), asked.any { it.endsWith("chat/access-token") })
        assertTrue("chat not shown", window())
        assertTrue(asked.toString(), asked.any { it.startsWith("/chat?") && "conversationId=c-5" in it })
    }

    /** A new-order notification tapped while the home already runs is the tap the home tracks, with the notification's tab. */
    @Test
    fun newOrderNotificationTapOnRunningHomeIsTracked() {
        val posted = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/events") posted += request.body.readUtf8()
                return MockResponse().setBody("{}")
            }
        }
        PartnerSettings.putString("jumbo_url", api.server.url("/events").toString())
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // A new order is pending while the app is in the background, so the app posts its new-order notification.
        PartnerNetworkCache.pendingKeys.add("o-1")
        SettingsManager.showNotification(0, "t-42", app)
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent }.single { it.getStringExtra("tabId") == "t-42" }
        home.newIntent(tap)
        val tracked = {
            posted.any { "new_order_notification_tap" in it && "t-42" in it } ||
                JumboEventManager.getInstance().cacheManager.readableDatabase
                    .rawQuery("SELECT count(*) FROM cache WHERE cache_data LIKE ? AND cache_data LIKE ?", arrayOf("%new_order_notification_tap%", "%t-42%"))
                    .use { it.moveToFirst(); it.getInt(0) } > 0
        }
        api.awaitMain(tracked)
        PartnerNetworkCache.pendingKeys.remove("o-1")
        PartnerSettings.putString("jumbo_url", "https://analytics.example/events")

        assertTrue(tracked())
    }
}
