package com.elsavo.app.v2.locationaccuracy

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HpCurrentLocationCheckActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** An action asking for the outlet's location (VERIFY_LOCATION) opens the location check with the server's texts; its search CTA opens the place search. */
    @Test
    fun verifyLocationItemOpensTheLocationCheck() {
        val (_, started) = openAccountItem(api, """{"ActionType":"VERIFY_LOCATION","ActionData":{"Header":{"Heading":"Where is your outlet?"},
            "SecondaryCTA":{"Text":"Search area","Action":{"ActionType":"GET_RES_LOCATION_DETAILS"}}}}""", emptyMap())
        assertEquals(HpCurrentLocationCheckActivity::class.java.name, started?.component?.className)

        val check = Robolectric.buildActivity(HpCurrentLocationCheckActivity::class.java, started).setup().get()
        assertEquals("Where is your outlet?", check.binding.headingHitv.text.toString())
        assertEquals("Search area", check.binding.secondaryCtaMb.text.toString())
        check.binding.secondaryCtaMb.performClick()
        assertEquals(HpSearchLocationActivity::class.java.name, shadowOf(check).nextStartedActivity?.component?.className)
    }
}
