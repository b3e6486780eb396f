package com.elsavo.app.v2.checkout

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class HPCheckoutRepositoryTest {
    /** The B2B module takes its server from the "network_info" it saved, restored when the app starts it. */
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** The checkout screen's repository places the order with the cart's params and reads the payment back. */
    @Test
    fun placesTheOrder() = runBlocking {
        api.reply("""{"response":{"PaymentGuid":41,"OnlineAmount":120.5}}""")
        val repository = HPCheckoutVM(RuntimeEnvironment.getApplication()).repository()

        val (response, error) = repository.placeOrder(JsonParser.parseString("""{"mode":"COD"}"""), "cart-7")

        assertNull(error)
        assertEquals(41, response!!.paymentGuid)
        val sent = api.request()
        assertEquals("/place-order", sent.path)
        assertEquals("cart-7", sent.getHeader("CheckoutParams"))
        assertEquals("""{"mode":"COD"}""", sent.body.readUtf8())
    }

    /** A refused order comes back as the server's error with its status; no order is read. */
    @Test
    fun refusedOrderGivesTheServersError() = runBlocking {
        api.reply("""{"error":{"Code":"CART_CHANGED","Message":"Prices changed"}}""", code = 401)
        val repository = HPCheckoutVM(RuntimeEnvironment.getApplication()).repository()

        val (response, error) = repository.placeOrder(JsonParser.parseString("{}"), null)

        assertNull(response)
        assertEquals("Prices changed", error!!.error!!.message)
        assertEquals(401, error.errorCodeInt)
        assertEquals(NetworkErrorMapper.ErrorCode.Unauthorized, error.errorCode)
    }
}
