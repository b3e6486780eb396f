package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OrderListFragmentTest {
    @get:Rule val api = AppServer()

    private fun order(state: String) =
        """{"id":"T2","resId":"11","state":"$state","deliveryMode":"delivery","zomatoDelivered":true,"createdAt":"2026-12-16T02:00:00Z"}"""

    /** The orders list of a link (partnerapp://order-list) shows a preparing order; its card's button marks it ready. */
    @Test
    fun orderCardButtonMarksReady() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=" in path -> """{"entities":[{"tab_id":"T2","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T2" in path -> """{"status":"success","order":${order("PREPARING")}}"""
                    "orders/v2/mark-order-ready" in path -> """{"status":"success","order":${order("READY")}}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://order-list?state=PREPARING"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull()?.binding?.listView }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }
        rows()!!.getChildAt(0).findViewById<View>(R.id.btnPositive)!!.performClick()
        api.awaitMain { sent.any { "mark-order-ready" in it.path!! } }

        val ready = sent.single { "mark-order-ready" in it.path!! }.body.readUtf8()
        assertTrue(ready, ready.contains("tab_id=T2"))
    }

    /** A card of the orders list shows its rows; the header's menu calls the customer (the number is asked for). */
    @Test
    fun orderCardMenuCallsCustomer() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        val order = """{"id":"T3","resId":"11","state":"PREPARING","deliveryMode":"delivery","createdAt":"2026-12-16T02:00:00Z","creator":{"name":"Asha","displayCallButton":true}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=" in path -> """{"entities":[{"tab_id":"T3","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T3" in path -> """{"status":"success","order":$order}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://order-list?state=PREPARING"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull()?.binding?.listView?.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv) }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }
        val header = rows()!!.findViewHolderForAdapterPosition(0) as OrderHeaderViewHolder
        header.itemView.findViewById<View>(R.id.ivOverflow)!!.performClick()
        val menu = header.popupWindow!!.contentView as RecyclerView
        api.awaitMain { menu.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { "Call customer" in texts(it) }.performClick()
        api.awaitMain { sent.any { "get-phone-number" in it.path!! } }

        val asked = sent.single { "get-phone-number" in it.path!! }.body.readUtf8()
        assertTrue(asked, asked.contains("tab_id=T3"))
    }

    /** A card of an order with a rider and a customer's address shows the rider row and the customer row. */
    @Test
    fun orderCardShowsRiderAndCustomerRows() {
        val order = """{"id":"T4","resId":"11","state":"READY","deliveryMode":"delivery","zomatoDelivered":true,"createdAt":"2026-12-16T02:00:00Z",
            "creator":{"name":"Asha","address":{"address":"12 Lake Road","locality":"Lakeside"}},
            "supportingRiderDetails":[{"name":"Ravi","phone":"9000000000","riderStatus":"ASSIGNED"}],
            "cartDetails":{"total":{"amountDetails":{"itemName":"Total bill","displayTotalCost":"200"}}},"paymentDetails":{"paymentType":"PAID"}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=" in path -> """{"entities":[{"tab_id":"T4","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T4" in path -> """{"status":"success","order":$order}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://order-list?state=READY"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull()?.binding?.listView?.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv) }
        api.awaitMain { (rows()?.childCount ?: 0) > 2 }

        val shown = (0 until rows()!!.childCount).map { rows()!!.getChildAt(it) }
        assertTrue(shown.any { it.findViewById<View>(R.id.btnCallRider)?.visibility == View.VISIBLE })
        assertTrue(shown.flatMap { texts(it) }.toString(), shown.any { "Lakeside" in texts(it) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher intent of the app with its feature modules installed, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames =
            arrayOf("zmfeaturelogin", "zmfeaturesupport", "zmfeatureorder", "zmfeaturemenu")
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
