package com.elsavo.app.profile

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.elsavo.app.model.WApplication
import com.elsavo.app.profile.views.nameHitv
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class HPProfileActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** The profile shows the signed-in user's account: their name on the account card. */
    @Test
    fun profileShowsTheUsersName() {
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                okhttp3.mockwebserver.MockResponse().setBody("""{"response":{"user":{"name":"Asha Rao"}}}""")
        }
        val profile = Robolectric.buildActivity(HPProfileActivity::class.java).setup().get()
        val name = { profile.supportFragmentManager.fragments.filterIsInstance<HPProfileFragment>().firstOrNull()?.binding?.nameHitv?.text?.toString() }
        api.awaitMain { name() == "Asha Rao" }

        assertEquals("Asha Rao", name())
    }
}
