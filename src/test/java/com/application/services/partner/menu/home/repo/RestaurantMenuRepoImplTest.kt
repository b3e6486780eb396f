package com.application.services.partner.menu.home.repo

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.menu.RestaurantMenuRepoProvider
import com.application.services.partner.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class RestaurantMenuRepoImplTest {
    @get:Rule val api = AppServer()

    private val repo get() = RestaurantMenuRepoProvider(RuntimeEnvironment.getApplication() as MerchantApp).repository

    /** The menu screen's repo fetches the menu, then its info, and hands both to the curator. */
    @Test
    fun fetchesTheMenuAndItsInfo() = runBlocking {
        api.reply("""{"message":"menu","isPriceParityEnabled":true}""")
        api.reply("""{}""")

        val model = repo.fetchRestaurantMenuData("ORDER").getOrThrow()

        assertEquals("menu", model.menuResponse!!.message)
        assertTrue(model.menuResponse!!.isPriceParityEnabled)
        assertTrue(api.request().path!!.startsWith("/merchant-app/v3/menu/get?serviceRole=ORDER"))
        assertTrue(api.request().path!!.startsWith("/merchant-app/v3/menu/info?"))
    }

    /** A failed menu call fails the fetch with the server's message and never asks for the info. */
    @Test
    fun failedMenuStopsBeforeTheInfo() = runBlocking {
        api.reply("""{"message":"menu locked"}""", code = 500)

        val error = repo.fetchRestaurantMenuData("ORDER").exceptionOrNull()

        assertEquals("menu locked", error!!.message)
        api.request()
        assertNull("info asked after a failed menu", api.nextRequest())
    }

    /** The menu info is optional: when only its call fails the menu still loads, without info. */
    @Test
    fun menuLoadsWithoutItsInfo() = runBlocking {
        api.reply("""{"message":"menu"}""")
        api.reply("""{"message":"info down"}""", code = 503)

        val model = repo.fetchRestaurantMenuData("ORDER").getOrThrow()

        assertEquals("menu", model.menuResponse!!.message)
        assertNull(model.menuInfoResponse)
    }

    /** With the server unreachable the fetch fails with the app's generic message. */
    @Test
    fun unreachableServerGivesTheGenericMessage() = runBlocking {
        api.server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        val error = repo.fetchRestaurantMenuData("ORDER").exceptionOrNull()

        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.something_went_wrong), error!!.message)
    }
}
