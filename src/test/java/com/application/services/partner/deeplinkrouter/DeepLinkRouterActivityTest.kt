package com.application.services.partner.deeplinkrouter

import android.content.Intent
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.SettingsFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeepLinkRouterActivityTest {
    @get:Rule val api = AppServer()

    /** A push's link (its "deeplink" extra, as FCMService hands it to DeepLinkRouterActivity) opens its screen on the home. */
    @Test
    fun pushLinkOpensItsScreen() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, Intent().putExtra("deeplink", "partnerapp://settings")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(TabbedMainActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, next).setup().get()
        val shown = { home.supportFragmentManager.fragments.any { it is SettingsFragment } }
        repeat(2) { api.awaitMain(shown) } // the home sets up its tabs within 5 s, then opens the link
        assertTrue(shown())
    }
}
