package com.application.services.partner.services

import android.app.NotificationManager
import android.content.Intent
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.SettingsFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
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
class FCMServiceTest {
    @get:Rule val api = AppServer()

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
}
