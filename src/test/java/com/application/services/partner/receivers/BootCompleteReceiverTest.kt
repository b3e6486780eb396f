package com.application.services.partner.receivers

import android.content.Intent
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BootCompleteReceiverTest {
    @get:Rule val api = AppServer()

    /** The device's boot starts the live orders service of a logged-in outlet. */
    @Test
    fun bootStartsTheSocketService() {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        assertTrue(app.packageManager.queryBroadcastReceivers(boot, 0).any { it.activityInfo.name == BootCompleteReceiver::class.java.name })
        while (shadowOf(app).nextStartedService != null) Unit // services that the app's start asked for

        app.sendBroadcast(boot)
        api.awaitMain { shadowOf(app).peekNextStartedService() != null }
        assertEquals(SocketService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
