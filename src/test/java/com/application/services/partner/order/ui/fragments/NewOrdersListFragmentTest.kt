package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.network.socket.SocketEventHandler
import com.application.services.partner.network.socket.SocketManager
import com.application.services.partner.order.ui.fragments.customerissues.RealtimeComplaintRefundBottomSheet
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.ProgressButtonView
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NewOrdersListFragmentTest {
    @get:Rule val api = AppServer()

    private fun order(state: String, more: String = "") =
        """{"id":"T1","resId":"11","state":"$state","deliveryMode":"delivery","createdAt":"2026-12-16T02:00:00Z","acceptExpiryTime":1900000000$more}"""

    /** A new order shows in the new orders sheet; its Accept button sends the acceptance and the orders list then shows the order preparing. */
    @Test
    fun acceptsANewOrder() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        var state = "NEW" // the order's state on the server: preparing once accepted
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=NEW" in path -> """{"entities":[{"tab_id":"T1","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T1" in path -> """{"status":"success","order":${order(state)}}"""
                    "orders/v2/delivery-tab-response" in path -> """{"status":"success","order":${order("PREPARING".also { state = it })}}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        val home = home()
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        val accepts = { rows()?.let { r -> (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<View>(R.id.btnPositive) as? ProgressButtonView }.firstOrNull() } }
        api.awaitMain { accepts() != null }

        val countdown = (accepts()!!.binding!!.firstView as ProgressBar)
        api.awaitMain { countdown.progress > 0 }
        assertTrue("accept countdown runs", countdown.progress in 1..countdown.max)
        accepts()!!.performClick()
        val listed = { OrdersVM.getInstance(home).ordersData.value?.data.orEmpty().filterIsInstance<OrderItem>().map { it.id + ":" + it.status } }
        api.awaitMain { listed().isNotEmpty() }

        val accept = JSONObject(sent.single { "delivery-tab-response" in it.path!! }.body.readUtf8())
        assertEquals("T1" to "accept", accept.getString("tab_id") to accept.getString("action"))
        assertEquals(listOf("T1:PREPARING"), listed())
    }

    /** The acceptance sent by a new order's Accept button names the customer's location as the destination: its latitude and its longitude. */
    @Test
    fun acceptSendsTheCustomersLocation() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        val location = ""","creator":{"name":"Asha","address":{"location":{"latitude":12.9,"longitude":77.6}}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=NEW" in path -> """{"entities":[{"tab_id":"T1","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T1" in path -> """{"status":"success","order":${order("NEW", location)}}"""
                    "orders/v2/delivery-tab-response" in path -> """{"status":"success","order":${order("PREPARING", location)}}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        val home = home()
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        val accepts = { rows()?.let { r -> (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<View>(R.id.btnPositive) as? ProgressButtonView }.firstOrNull() } }
        api.awaitMain { accepts() != null }
        accepts()!!.performClick()
        api.awaitMain { sent.any { "delivery-tab-response" in it.path!! } }

        val accept = JSONObject(sent.single { "delivery-tab-response" in it.path!! }.body.readUtf8())
        assertEquals("12.9" to "77.6", accept.getString("dest_lat") to accept.getString("dest_lng"))
    }

    /**
     * A delivery status alert shows its row (the outlet's alert config) in the new orders sheet; its keep-online button turns
     * the outlet on, and the outlet's status update (the socket's) then ends the alert.
     */
    @Test
    fun deliveryStatusAlertKeepsOutletOnline() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(when {
                    "delivery-alert-config" in request.path!! -> """{"title":"Still taking orders?","positiveBtnText":"Yes","negativeBtnText":"No","ref_id":"R1"}"""
                    "toggle-status" in request.path!! -> """{"status":"success"}"""
                    else -> "{}"
                })
            }
        }
        val home = home()
        LiveConnectionManager.alertEvent.value = AlertEvent.DeliveryStatusAlert(System.currentTimeMillis() + 600_000, false, false, true, "R1")
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        val row = { rows()?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Still taking orders?" } } }
        api.awaitMain { row() != null }

        row()!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        api.awaitMain { sent.any { "toggle-status" in it.path!! } }
        // A post of LiveConnectionManager's status that an earlier test's thread queued at that test's later clock runs
        // first: the status update's post (the same LiveData's) would else wait behind it.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        // A value that an earlier test's thread posted after that test's looper was dropped stays pending, and the
        // LiveData takes no later post (a device's looper drops nothing): that post is delivered now.
        val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
        if (field("mPendingData").get(LiveConnectionManager.intFlag) !== field("NOT_SET").get(null))
            (field("mPostValueRunnable").get(LiveConnectionManager.intFlag) as Runnable).run()
        SocketManager.listener = LiveConnectionManager
        SocketEventHandler("res_status_update").call("1")
        api.awaitMain { SettingsManager.deliveryAlertData == null }
        val ended = SettingsManager.deliveryAlertData == null
        SocketManager.listener = null
        LiveConnectionManager.intFlag.value = null
        SettingsManager.deliveryAlertData = null
        LiveConnectionManager.alertEvent.value = null
        assertEquals(1, JSONObject(sent.first { "toggle-status" in it.path!! }.body.readUtf8()).getInt("toggle_status"))
        assertTrue("the status update ends the alert", ended)
    }

    /** A delivery status alert that a push brings (scheduled, shown until its expiry) goes to its worker to be shown now, not at its expiry. */
    @Test
    fun pushedDeliveryStatusAlertIsShownNow() {
        home()
        LiveConnectionManager.eventBus.postEvent(AlertEvent.DeliveryStatusAlert(System.currentTimeMillis() + 600_000, true, false, true, "R2"))
        val work = { MerchantApp.getInstance().getWorkManager().getWorkInfosForUniqueWork("delivery_status_alert_R2").get().firstOrNull() }
        api.awaitMain { work() != null }
        assertTrue(work()!!.nextScheduleTimeMillis <= System.currentTimeMillis())
        // The work is dropped once seen, so that its alert (posted as the worker runs) reaches no other test.
        MerchantApp.getInstance().getWorkManager().cancelUniqueWork("delivery_status_alert_R2").result.get()
    }

    /** An order being prepared whose details hold a customer instruction shows its instruction row in the new orders sheet. */
    @Test
    fun showsAnOrdersInstruction() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_show_item_level_instruction" to true))
        val details = order("PREPARING").dropLast(1) + ""","instruction":{"id":"I1","status":"ADDED","text":"No onions"}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "orders/get-all?state=" in request.path!! -> """{"entities":[{"tab_id":"T1","updated_timestamp":1}],"count":1}"""
                "orders/v2/order-details?tab_id=T1" in request.path!! -> """{"status":"success","order":$details}"""
                else -> "{}"
            })
        }
        val home = home()
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        val row = { rows()?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.confirmInstructionBtn) != null } } }
        api.awaitMain { row() != null }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_show_item_level_instruction" to false))
        assertTrue(row()!!.findViewById<TextView>(R.id.tvOrderId).text.contains("T1"))
    }

    /** An instruction row whose dish instruction is answered (accepted, not yet sent) sends its answer on confirm. */
    @Test
    fun confirmsAnOrdersInstruction() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_show_item_level_instruction" to true))
        val dish = """{"name":"Soup","quantity":1,"instruction":{"id":"I1","entityType":"DISH","status":"ACCEPTED","text":"Less spicy","actions":[{"name":"SPICE","actionStatus":"ACTION_STATUS_ADDED"}]}}"""
        val details = order("PREPARING").dropLast(1) + ""","cartDetails":{"items":{"title":"Items","dishes":[$dish]}}}"""
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "orders/get-all?state=" in request.path!! -> """{"entities":[{"tab_id":"T1","updated_timestamp":1}],"count":1}"""
                "orders/v2/order-details?tab_id=T1" in request.path!! -> """{"status":"success","order":$details}"""
                else -> "{}".also { sent += request }
            })
        }
        val home = home()
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        val confirm = { rows()?.let { r -> (0 until r.childCount).firstNotNullOfOrNull { r.getChildAt(it).findViewById<View>(R.id.confirmInstructionBtn) } } }
        api.awaitMain { confirm()?.isEnabled == true }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_show_item_level_instruction" to false))
        confirm()!!.performClick()
        api.awaitMain { sent.any { "update-instructions-status" in it.path!! } }
        val body = JSONObject(sent.first { "update-instructions-status" in it.path!! }.body.readUtf8())
        assertEquals("T1", body.getString("tab_id"))
        assertEquals("I1" to true, body.getJSONArray("instructions").getJSONObject(0).let { it.getString("id") to it.getBoolean("status") })
    }

    /** A live complaint (its alert) shows its row in the new orders sheet; its give refund runs the refund sheet, which sends the refund and shows it done. */
    @Test
    fun refundsALiveComplaint() {
        val issue = """{"referenceId":"C1","realtime_refund_action_data":{"refund_action_ttl_in_sec":900000000,"live_complaint_created_at":"2026-12-16T02:00:00Z","refund_action_screen_data":{"time":0}}}"""
        val details = order("DELIVERED").dropLast(1) + ""","serviceRecovery":{"customerIssues":[$issue]}}"""
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "orders/v2/order-details?tab_id=T1" in request.path!! -> """{"status":"success","order":$details}"""
                else -> "{}".also { sent += request }
            })
        }
        val home = home()
        LiveConnectionManager.alertEvent.value = AlertEvent.AlertExpiryEvent("T1", 0L, "live_customer_complaint")
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull() }
        val row = { sheet()?.binding?.recyclerView?.let { r -> (0 until r.childCount).firstNotNullOfOrNull { r.getChildViewHolder(r.getChildAt(it)) as? OrderItemViewHolder } } }
        api.awaitMain { row()?.viewBinding?.bottomActionBtnLL?.btnPositive?.isVisible == true }
        LiveConnectionManager.alertEvent.value = null

        row()!!.viewBinding.bottomActionBtnLL.btnPositive.performClick()
        val refund = { sheet()?.childFragmentManager?.fragments?.filterIsInstance<RealtimeComplaintRefundBottomSheet>()?.firstOrNull() }
        api.awaitMain { refund()?.screenState == "post_refund" }
        assertEquals("post_refund", refund()?.screenState)
        assertTrue(sent.single { "customer-issue/update" in it.path!! }.body.readUtf8().contains("C1"))
    }

    /** The home as the login leaves it (the tokens and the chosen outlet), reached from the launcher. */
    private fun home(): TabbedMainActivity {
        // No alert of an earlier test (static) is left.
        LiveConnectionManager.alertEvent.value = null
        SettingsManager.deliveryAlertData = null
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        return launch() as TabbedMainActivity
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
