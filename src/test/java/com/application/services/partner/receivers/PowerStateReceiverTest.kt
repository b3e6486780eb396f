package com.application.services.partner.receivers

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PowerStateReceiverTest {
    @get:Rule val api = AppServer()

    /** The battery runs low while the home is open: the system's broadcast reaches the home, whose status strip warns of it. */
    @Test
    fun lowBatteryShowsOnTheHome() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        val home = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)) as TabbedMainActivity
        val strip = { home.binding.tvInfo.text?.toString() }

        // The system keeps the battery's state (sticky) and tells the apps that it is low.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_BATTERY_LOW, true)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        api.awaitMain { strip() == app.getString(R.string.battery_low) }
        assertEquals(app.getString(R.string.battery_low), strip())
    }

    /** Starts [start] and follows the activities it starts, as the system would; returns the last one. */
    private fun launch(start: Intent?): Activity {
        var intent = start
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
