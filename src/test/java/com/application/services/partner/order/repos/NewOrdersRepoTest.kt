package com.application.services.partner.order.repos

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.order.viewmodels.NewOrdersRepoProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class NewOrdersRepoTest {
    @get:Rule val api = AppServer()

    /** The orders screen's repo (as its view model factory builds it) lists the live orders of the outlets. */
    @Test
    fun listsLiveOrders() = runBlocking {
        // Answered by path: a request that an earlier test's screen still sends gets no order list.
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("order/get-all" in request.path!!) """{"order_ids":[{"tab_id":"T1"},{"tab_id":"T2"}],"chunk_size":10}""" else "{}"
            )
        }
        val repo = NewOrdersRepoProvider(RuntimeEnvironment.getApplication()).invoke()

        val result = repo.fetchAllOrders(setOf("11", "12"), false).getOrThrow()

        assertEquals(listOf("T1", "T2"), result.orderIds!!.map { it.tabId })
        val path = generateSequence { api.nextRequest() }.map { it.path!! }.first { "order/get-all" in it }
        assertTrue(path, path.startsWith("/merchant-gw/app/order/get-all?") && "res_id=11%2C12" in path)
    }
}
