package com.elsavo.app.v2.wallet

import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.network.GsonHolder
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
class HPWalletActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** The wallet's add money button opens what its button data names (here the cart). */
    @Test
    fun addMoneyOpensItsAction() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/payment-options")) """{"response":{"Wallet":{"ButtonData":{"Text":"Add money","Action":{"ActionType":"CART"}}}}}""" else "{}")
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":5}}""", SignedInUserResponse::class.java)
        val wallet = Robolectric.buildActivity(HPWalletActivity::class.java).setup().get()
        api.awaitMain { wallet.findViewById<View>(R.id.cta_add_money).hasOnClickListeners() }
        wallet.findViewById<View>(R.id.cta_add_money).performClick()
        assertEquals(HPCartActivityV4::class.java.name, shadowOf(wallet).nextStartedActivity?.component?.className)
    }
}
