package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OrderRejectionFragmentTest {
    @get:Rule val api = AppServer()

    private val order = """{"id":"T4","resId":"11","state":"NEW","deliveryMode":"delivery","createdAt":"2026-12-16T02:00:00Z"}"""

    /** A new order's Reject button opens the reject sheet with the server's reasons; choosing one and rejecting sends the decline with that reason. */
    @Test
    fun rejectsWithAReason() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=NEW" in path -> """{"entities":[{"tab_id":"T4","updated_timestamp":1}],"count":1}"""
                    "tab_id=T4" in path && "order-details" in path -> """{"status":"success","order":$order}"""
                    "orders/rejection-detail?tab_id=T4" in path ->
                        """{"data":{"rejection_reasons":[{"id":2,"text":"Kitchen is full"},{"id":5,"text":"Closing soon"}]}}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }

        rows()!!.getChildAt(0).findViewById<View>(R.id.btnNegative)!!.performClick()
        val sheet = {
            home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderRejectionFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<RejectBottomSheetFragment>()?.firstOrNull()?.binding
        }
        api.awaitMain { (sheet()?.rgReasons?.childCount ?: 0) > 0 }
        sheet()!!.rgReasons.check(0)
        sheet()!!.btnRejectOrder.performClick()
        api.awaitMain { sent.any { "delivery-tab-response" in it.path!! } }

        val decline = JSONObject(sent.single { "delivery-tab-response" in it.path!! }.body.readUtf8())
        assertEquals(listOf("T4", "decline", "2"), listOf("tab_id", "action", "message_id").map(decline::getString))
    }

    /** A reject of an order the server asks to keep shows the convince screen first; its reject goes on to the reasons, and the decline is sent. */
    @Test
    fun convinceScreenThenRejects() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=NEW" in path -> """{"entities":[{"tab_id":"T4","updated_timestamp":1}],"count":1}"""
                    "tab_id=T4" in path && "order-details" in path -> """{"status":"success","order":$order}"""
                    "orders/rejection-detail?tab_id=T4" in path ->
                        """{"data":{"convince_screen":{"title":"Keep this order?"},"rejection_reasons":[{"id":3,"text":"Out of stock"}]}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }

        rows()!!.getChildAt(0).findViewById<View>(R.id.btnNegative)!!.performClick()
        val rejection = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderRejectionFragment>().firstOrNull() }
        val convince = { rejection()?.childFragmentManager?.fragments?.filterIsInstance<SaveRejectionFragment>()?.firstOrNull()?.bottomSheetBinding }
        api.awaitMain { convince()?.tvRejectionTitle?.text?.toString() == "Keep this order?" }
        convince()!!.btnRejectOrder.performClick()
        val reasons = { rejection()?.childFragmentManager?.fragments?.filterIsInstance<RejectBottomSheetFragment>()?.firstOrNull()?.binding }
        api.awaitMain { (reasons()?.rgReasons?.childCount ?: 0) > 0 }
        reasons()!!.rgReasons.check(0)
        reasons()!!.btnRejectOrder.performClick()
        api.awaitMain { sent.any { "delivery-tab-response" in it.path!! } }

        val decline = JSONObject(sent.single { "delivery-tab-response" in it.path!! }.body.readUtf8())
        assertEquals(listOf("T4", "decline", "3"), listOf("tab_id", "action", "message_id").map(decline::getString))
    }

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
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
