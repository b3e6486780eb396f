package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.ui.fragments.customerdelight.DelightContainerFragment
import com.application.services.partner.order.ui.fragments.customerdelight.DelightSelectionFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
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

/** Order jobs from the launcher: card actions, and the sheets that the order screens open (from a card, an alert or a pill). */
@RunWith(AppTestRunner::class)
class OrderJobsTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    private fun utc(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    /** A ready self-delivery order's card button in the orders list (partnerapp://order-list) dispatches the order. */
    @Test
    fun selfDeliveryCardDispatches() {
        val home = home(""""zomatoDelivered":false""", state = "READY")
        home.handleDeepLink(Uri.parse("partnerapp://order-list?state=READY"), null)
        val button = { home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull()?.binding?.listView?.getChildAt(0)?.findViewById<View>(R.id.btnPositive) }
        api.awaitMain { button() != null }
        button()!!.performClick()
        api.awaitMain { sent.any { "delivery-tab-response" in it.path!! } }

        val dispatched = sent.single { "delivery-tab-response" in it.path!! }.body.readUtf8()
        assertTrue(dispatched, dispatched.contains("action=dispatch") && dispatched.contains("tab_id=T9"))
    }

    /** An overdue self-delivery order's Mark ready in the orders tab asks for the time; the time picked marks the order delayed by it. */
    @Test
    fun overdueSelfDeliveryReadyAsksTheTime() {
        val home = home(""""zomatoDelivered":false,"supportingRiderDetails":[{"name":"Ravi","riderStatus":"ASSIGNED"}],"meta":{"actionExpiryTime":"${utc(System.currentTimeMillis() - 60_000)}"}""")
        val tab = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() }
        val card = { tab()?.binding?.recyclerView?.getChildAt(0)?.findViewById<View>(R.id.btnPositive) }
        api.awaitMain { card() != null }
        card()!!.performClick()
        val sheet = { tab()!!.childFragmentManager.fragments.filterIsInstance<TimeSelectorBottomSheet>().firstOrNull()?.view }
        val times = { sheet()?.findViewById<RecyclerView>(R.id.timeButtonsList)?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) } }
        api.awaitMain { times()?.findViewHolderForAdapterPosition(1) != null }
        times()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet()!!.findViewById<View>(R.id.btnDone)!!.performClick()
        api.awaitMain { sent.any { "mark-order-delayed" in it.path!! } }

        val delayed = sent.single { "mark-order-delayed" in it.path!! }.body.readUtf8()
        assertTrue(delayed, delayed.contains("tab_id=T9") && delayed.contains("pickup_delay_mins=10"))
    }

    /** A scheduled order holding an out-of-stock dish brings the OOS alert over the orders tab; its "I will fulfil" is sent for the order. */
    @Test
    fun outOfStockAlertSendsWillFulfil() {
        val scheduled = """{"id":"T8","resId":"11","state":"ACCEPTED","deliveryMode":"delivery","zomatoDelivered":true,"createdAt":"2026-12-16T02:00:00Z","cartDetails":{"items":{"dishes":[{"name":"Cake","quantity":1,"oos":true}]}}}"""
        val home = home(""""creator":{"name":"Asha"}""", mapOf("delivery_mode=scheduled_order" to """{"entities":[{"tab_id":"T8","updated_timestamp":1}],"count":1}""",
            "order-details?tab_id=T8" to """{"status":"success","order":$scheduled}""", "update-meta" to """{"status":"success"}"""))
        val alert = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OOSAlertBottomSheet>().firstOrNull() }
        val fulfil = { alert()?.viewBinding?.rvOrdersList?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.getChildAt(0)?.findViewById<View>(R.id.btnPositive) }
        api.awaitMain { fulfil() != null }
        fulfil()!!.performClick()
        api.awaitMain { sent.any { "update-meta" in it.path!! } }

        val meta = sent.single { "update-meta" in it.path!! }.body.readUtf8()
        assertTrue(meta, meta.contains("T8") && meta.contains("will_fulfil"))
    }

    /** With the delay pill on, a delayed order shows the pill with its count in the orders tab; the pill lists the delayed order. */
    @Test
    fun delayedPillListsTheDelayedOrders() {
        PartnerSettings.putBoolean("should_show_order_delay_pill", true)
        val home = home(""""delayInfo":{"stateMachine":[{"status":"DELAY_BUTTON_INPUT_EXPECTED"}]}""")
        val tab = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() }
        val pill = { tab()?.binding?.delayedOrdersBanner }
        api.awaitMain { pill()?.bannerLayout?.visibility == View.VISIBLE }
        val count = pill()!!.bannerText.text.toString()
        pill()!!.bannerLayout.performClick()
        val rows = { tab()!!.childFragmentManager.fragments.filterIsInstance<DelayedOrderListBottomSheet>().firstOrNull()?.binding?.list }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }

        assertTrue(count, count.startsWith("1"))
        assertTrue(texts(rows()!!.getChildAt(0)).toString(), texts(rows()!!.getChildAt(0)).any { "T9" in it })
    }

    /** The order's gift banner on its card in the orders tab opens the delight sheet with the server's gifts; the gift picked is added to the order and the answer's dialog shows. */
    @Test
    fun giftBannerAddsTheComplimentaryItem() {
        val home = home(""""top_banner":{"ui_object":{"title":"Add a gift","click_action":{"type":"add_gift"}}}""", mapOf("get-complimentary-items" to
            """{"page_title":"Delight","recommended_items":{"items":[{"item_id":"I5","title":{"text":"Brownie"}}],"visible_items":1.0},"primary_button":{"text":"Send gift"}}""",
            "add-complimentary-items" to """{"status":"success","dialog":{"title":"Gift added"}}"""))
        val tab = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() }
        val banner = { tab()?.binding?.recyclerView?.getChildAt(0)?.let { find(it, "Add a gift") } }
        api.awaitMain { banner() != null }
        tapped(banner()!!).performClick()
        val page = { home.supportFragmentManager.fragments.filterIsInstance<DelightContainerFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<DelightSelectionFragment>()?.firstOrNull() }
        val gift = { page()?.binding?.rvSnippets?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.let { find(it, "Brownie") } }
        api.awaitMain { gift() != null }
        tapped(gift()!!).performClick()
        api.awaitMain { page()!!.binding!!.primaryButton.isEnabled }
        page()!!.binding!!.primaryButton.performClick()
        val dialog = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty() }
        api.awaitMain { "Gift added" in dialog() }

        val added = sent.single { "add-complimentary-items" in it.path!! }.body.readUtf8()
        assertTrue(added, added.contains("\"tab_id\":\"T9\"") && added.contains("\"item_id\":\"I5\""))
        assertTrue(dialog().toString(), "Gift added" in dialog())
    }

    private fun find(view: View, text: String): View? = if (view is android.widget.TextView && view.text.toString() == text) view
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    private fun tapped(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home from the launcher, logged in, with order T9 in [state] (its JSON carrying [fields] too) served, and [answers] (by a part of the path) before the others. */
    private fun home(fields: String, answers: Map<String, String> = emptyMap(), state: String = "PREPARING"): TabbedMainActivity {
        val order = """{"id":"T9","resId":"11","state":"$state","deliveryMode":"delivery","zomatoDelivered":true,"createdAt":"2026-12-16T02:00:00Z",$fields}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                answers.entries.firstOrNull { it.key in path }?.let { return MockResponse().setBody(it.value) }
                return MockResponse().setBody(when {
                    "orders/get-all?state=" in path -> """{"entities":[{"tab_id":"T9","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T9" in path || "orders/v2/get-new-order?tab_id=T9" in path -> """{"status":"success","order":$order}"""
                    "mark-order-delayed" in path || "mac-tab-response" in path || "delivery-tab-response" in path -> """{"status":"success"}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        return launch() as TabbedMainActivity
    }

    /** The launcher intent of the app, followed to the screen it reaches. */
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
