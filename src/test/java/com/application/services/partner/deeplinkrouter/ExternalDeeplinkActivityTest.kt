package com.application.services.partner.deeplinkrouter

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.statistics.view.StatisticsHomeFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.c_2
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ExternalDeeplinkActivityTest {
    @get:Rule val api = AppServer()

    /** An app link opened outside a screen (a notification's tap, a no-content button) shows its screen, which loads its data. */
    @Test
    fun opensTheLinkedScreen() {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()

        c_2.n0(app, "partnerapp://insights", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        api.awaitMain { activity.supportFragmentManager.fragments.any { it is StatisticsHomeFragment && it.isResumed } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is StatisticsHomeFragment && it.isResumed })
        assertTrue(api.request().path!!.contains("merchant-stats/get-home"))
    }
}
