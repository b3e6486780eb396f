package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.fragments.customerissues.ReasonSelectionBottomSheet
import com.application.services.partner.order.ui.fragments.deliverystaff.AssignDeliveryStaffBottomSheet
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.ProgressButtonView
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.SupportFragment
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.PreferencesManager
import com.application.services.partner.utils.dynamicfeatures.getDynamicFeature
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.snippet.FilterSnippetData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintsTipsFragment
import com.application.services.uikit.customviews.ZButton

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

    /** A preparing order's Mark ready button counts down to the order's ready-by time (meta.actionExpiryTime). */
    @Test
    fun preparingOrderMarkReadyCountsDown() {
        val home = showPreparing(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val countdown = card(home).findViewById<ProgressButtonView>(R.id.btnPositive)!!.binding!!.firstView as ProgressBar
        api.awaitMain { countdown.progress > 0 }
        assertTrue("ready countdown runs", countdown.progress in 1..countdown.max)
    }

    /** Marking a preparing order ready well before its ready-by time warns with the time left; the warning's accept marks it ready. */
    @Test
    fun earlyMarkReadyWarnsThenMarksReady() {
        val home = showPreparing(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1, orderReadyWarningFactor = 0.5f))
        card(home).findViewById<View>(R.id.btnPositive)!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<EORWarningBottomSheetFragment>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        assertTrue(texts(sheet()!!).toString(), texts(sheet()!!).any { "10:" in it })
        sheet()!!.findViewById<View>(R.id.btnAccept)!!.performClick()
        api.awaitMain { sent.any { "mark-order-ready" in it.path!! } }
    }

    /** An offline outlet's orders tab shows "Go online now"; it sends the toggle, and once answered the tab shows the outlet online. */
    @Test
    fun ordersEmptyStateTurnsOutletBackOn() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(if ("restaurant/toggle-status" in request.path!!) """{"status":"success","message":"Done"}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 0))
        val home = launch() as TabbedMainActivity
        val empty = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull()?.binding?.noContentView }
        val title = { empty()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        api.awaitMain { empty()?.isVisible == true && title() == home.getString(R.string.you_are_offline) }
        empty()!!.actionButton.performClick()
        api.awaitMain { title() == home.getString(R.string.you_are_online) }

        assertEquals(1, sent.count { "restaurant/toggle-status" in it.path!! })
        assertTrue(PreferencesManager.isOutletOnline())
    }

    /** The orders tab's online switch turned off opens the offline sheet; the return time picked there is sent and the outlet goes offline. */
    @Test
    fun onlineSwitchOffSendsToggleFromSheet() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(if ("restaurant/toggle-status" in request.path!!) """{"status":"success","message":"Done"}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        val orders = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() }
        api.awaitMain { orders()?.isResumed == true }
        orders()!!.requireView().findViewById<View>(R.id.resStatusToggle).performClick()
        val sheet = { orders()!!.childFragmentManager.fragments.filterIsInstance<ResStatusToggleBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<View>(R.id.rb1).apply { isPressed = true }.performClick()
        sheet()!!.findViewById<View>(R.id.submitButton).performClick()
        api.awaitMain { sent.any { "restaurant/toggle-status" in it.path!! } && !PreferencesManager.isOutletOnline() }

        assertEquals(1, sent.count { "restaurant/toggle-status" in it.path!! })
        assertTrue(!PreferencesManager.isOutletOnline())
    }

    /** A POS outlet's orders screen (the orders module's POSPlaceHolderFragmnet): its online switch turned off opens the offline sheet; the choice is sent and the outlet is saved offline. */
    @Test
    fun posSwitchOffSendsToggleFromSheet() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("restaurant/toggle-status" in request.path!!) """{"status":"success"}""".also { sent += request } else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        val pos = home.viewModel.featureManager.getDynamicFeature("zmfeatureorder")!!.createFragment("POSPlaceHolderFragmnet", null) as PosPlaceHolderOrderFragment
        home.showFragment(pos)
        api.awaitMain { pos.binding?.statusToggle?.isShown == true }
        pos.binding!!.statusToggle.performClick()
        val sheet = { pos.childFragmentManager.fragments.filterIsInstance<ResStatusToggleBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<View>(R.id.rb1).apply { isPressed = true }.performClick()
        sheet()!!.findViewById<View>(R.id.submitButton).performClick()
        api.awaitMain { sent.isNotEmpty() && PartnerSettings.getRestaurant()?.resStatus == 2 }

        assertEquals(2, PartnerSettings.getRestaurant()?.resStatus)
    }

    /** An offline POS outlet's orders screen shows the offline mark (offline link on); tapping it opens why the outlet is offline. */
    @Test
    fun posOfflineMarkOpensWhyOffline() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_res_offline_link_enabled" to true))
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putBoolean("is_res_offline_link_enabled", true)
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 0))
        val home = launch() as TabbedMainActivity
        val pos = home.viewModel.featureManager.getDynamicFeature("zmfeatureorder")!!.createFragment("POSPlaceHolderFragmnet", null) as PosPlaceHolderOrderFragment
        home.showFragment(pos)
        api.awaitMain { pos.binding?.offlineIcon?.isShown == true }
        pos.binding!!.offlineIcon.performClick()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_res_offline_link_enabled" to false))
        assertEquals(true, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString?.contains("why-res-offline"))
    }

    /** The rider row shows the rider's status line, and its call button dials the rider. */
    @Test
    fun riderRowCallsRider() {
        val home = show("READY", """"supportingRiderDetails":[{"name":"Ravi","phone":"9000000000","riderStatus":"ASSIGNED"}]""")
        val rider = { card(home).findViewById<RecyclerView>(R.id.rv).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.firstOrNull { it.findViewById<View>(R.id.btnCallRider) != null } }
        api.awaitMain { rider()?.findViewById<TextView>(R.id.subtitle1)?.text?.contains("Ravi") == true }
        assertTrue(texts(rider()!!).toString(), rider()!!.findViewById<TextView>(R.id.subtitle1)?.text?.contains("Ravi") == true)
        rider()!!.findViewById<View>(R.id.btnCallRider)!!.performClick()
        assertEquals("tel:9000000000", shadowOf(home).nextStartedActivity?.data.toString())
    }

    /** A card lists the order's dishes; the order's details link (partnerapp://order-details) opens the order with its dishes. */
    @Test
    fun cardListsDishesAndDetailsOpen() {
        val home = show("PREPARING", """"cartDetails":{"items":{"dishes":[{"name":"Paneer Roll","quantity":2}]}},"creator":{"name":"Asha"}""")
        api.awaitMain { texts(card(home)).any { "2 x Paneer Roll" in it } }
        assertTrue(texts(card(home)).toString(), texts(card(home)).any { "2 x Paneer Roll" in it })

        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val details = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.recyclerView }
        api.awaitMain { (details()?.childCount ?: 0) > 1 }
        assertTrue(texts(details()!!).toString(), "2 x Paneer Roll" in texts(details()!!))
    }

    /** A preparing order whose delay state expects the delay button: the button opens the delay sheet; a time marks the order delayed by it. */
    @Test
    fun delayButtonMarksTheOrderDelayed() {
        val until = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + 600_000))
        val home = show("PREPARING", """"delayInfo":{"stateMachine":[{"status":"DELAY_BUTTON_INPUT_EXPECTED","endTime":"$until"}]}""")
        card(home).findViewById<View>(R.id.btnNegative)!!.performClick()
        val list = home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first()
        val times = { list.childFragmentManager.fragments.filterIsInstance<KPTDelayBottomSheet>().firstOrNull()?.binding?.timeButtonsList as RecyclerView? }
        api.awaitMain { (times()?.childCount ?: 0) > 1 }
        times()!!.getChildAt(1).performClick()
        api.awaitMain { sent.any { "mark-order-delayed" in it.path!! } }

        val delayed = sent.single { "mark-order-delayed" in it.path!! }.body.readUtf8()
        assertTrue(delayed, delayed.contains("tab_id=T6") && delayed.contains("pickup_delay_mins=10"))
    }

    /** The order's details (partnerapp://order-details) show its help button; the button opens the help config's link. */
    @Test
    fun detailsHelpButtonOpensItsLink() {
        val home = show("PREPARING", """"help_chat_config":{"right_button":{"text":"Help","click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://customer-issues"}}}}""")
        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val help = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.sushiButton }
        api.awaitMain { help()?.isVisible == true }
        help()!!.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is CustomerIssuesFragment } }
        assertTrue(home.supportFragmentManager.fragments.any { it is CustomerIssuesFragment })
    }

    /** The help button of an order whose help config has no link raises the order's support issue: the support screen opens. */
    @Test
    fun detailsHelpWithoutLinkOpensSupport() {
        val home = show("PREPARING", """"help_chat_config":{"right_button":{"text":"Help"}}""")
        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val help = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.sushiButton }
        api.awaitMain { help()?.isVisible == true }
        help()!!.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is SupportFragment } }
        assertTrue(home.supportFragmentManager.fragments.any { it is SupportFragment })
    }

    /** The details' compensation policy link loads the order's policy and opens the policy sheet. */
    @Test
    fun detailsPolicyLinkOpensThePolicy() {
        val home = show("PREPARING", """"rejectionDetails":{"penaltyText":"Penalty applied","policyText":"View policy","policyType":"refund"}""")
        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val details = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull() }
        val link = { details()?.binding?.recyclerView?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { "View policy" in texts(it) } } }
        api.awaitMain { link() != null }
        link()!!.performClick()
        api.awaitMain { details()!!.childFragmentManager.fragments.any { it is CompensationPolicyBottomSheet } }
        assertTrue(sent.any { "orders/policies?tab_id=T6&policy_type=refund" in it.path!! })
    }

    /** With the order timeline turned on, the details' status row links to the timeline; the link opens it, which asks for the order's states. */
    @Test
    fun detailsTimelineLinkOpensTheTimeline() {
        PartnerSettings.putBoolean("is_order_states_timeline_enabled", true)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_order_states_timeline_enabled" to true))
        val home = show("PREPARING", """"creator":{"name":"Asha"}""")
        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val details = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull() }
        val link = { details()?.binding?.recyclerView?.findViewById<View>(R.id.tvRight) }
        api.awaitMain { link()?.isVisible == true }
        link()!!.performClick()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_order_states_timeline_enabled" to false))
        PartnerSettings.putBoolean("is_order_states_timeline_enabled", false)
        api.awaitMain { sent.any { "get-order-states-timeline?tab_id=T6" in it.path!! } }
        assertTrue(details()!!.childFragmentManager.fragments.any { it is OrderTimelineBottomSheet })
    }

    /** The order's details show its recoupment images; a tapped image opens the gallery. */
    @Test
    fun detailsImageOpensGallery() {
        val home = show("PREPARING", """"recoupmentDetails":{"imageList":["a.png"]}""")
        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val details = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.recyclerView }
        val images = { details()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull() } }
        api.awaitMain { (images()?.childCount ?: 0) > 0 }
        images()!!.getChildAt(0).performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is GalleryFragment } }
        assertTrue(home.supportFragmentManager.fragments.any { it is GalleryFragment })
    }

    /** A preparing order whose delay state expects the delay button but whose delay end time is past: its card shows, without the delay button. */
    @Test
    fun pastDelayEndShowsTheCard() {
        val home = show("PREPARING", """"delayInfo":{"stateMachine":[{"status":"DELAY_BUTTON_INPUT_EXPECTED","endTime":"2026-01-01T00:00:00Z"}]}""")
        assertEquals(View.GONE, card(home).findViewById<View>(R.id.btnNegative)!!.visibility)
    }

    /** The order-list link's card menu prints through the orders tab: with Bluetooth off, it first asks to turn Bluetooth on. */
    @Test
    fun orderListCardMenuPrintsTheOrder() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_enable_print_bill" to true))
        val home = show("PREPARING", """"creator":{"name":"Asha"}""")
        val rows = card(home).findViewById<RecyclerView>(R.id.rv)
        api.awaitMain { rows.childCount > 0 }
        val header = rows.findViewHolderForAdapterPosition(0) as OrderHeaderViewHolder
        header.itemView.findViewById<View>(R.id.ivOverflow)!!.performClick()
        val menu = header.popupWindow!!.contentView as RecyclerView
        api.awaitMain { menu.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { "Print order" in texts(it) }.performClick()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_enable_print_bill" to false))

        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(home).nextStartedActivityForResult?.intent?.action)
    }

    /** The orders tab's card menu prints the order (remote config offers it): with Bluetooth off, it first asks to turn Bluetooth on. */
    @Test
    fun ordersTabCardMenuPrintsTheOrder() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_enable_print_bill" to true))
        val home = show("PREPARING", """"creator":{"name":"Asha"}""")
        val tab = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() }
        val rows = { tab()?.binding?.recyclerView?.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv) }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }
        val header = rows()!!.findViewHolderForAdapterPosition(0) as OrderHeaderViewHolder
        header.itemView.findViewById<View>(R.id.ivOverflow)!!.performClick()
        val menu = header.popupWindow!!.contentView as RecyclerView
        api.awaitMain { menu.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { "Print order" in texts(it) }.performClick()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_enable_print_bill" to false))

        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(home).nextStartedActivityForResult?.intent?.action)
    }

    /** A customer's cancellation request shows in the new orders sheet with the merchant's yes / no row; yes accepts the cancellation. */
    @Test
    fun cancellationRequestIsAccepted() {
        val home = show("PREPARING", """"macDetails":{"state":"INITIATED","requestTimeoutThreshold":180}""")
        val cards = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView }
        val yes = { cards()?.let { rv -> (0 until rv.childCount).firstNotNullOfOrNull { rv.getChildAt(it).findViewById<View>(R.id.btnYes) } } }
        api.awaitMain { yes() != null }
        yes()!!.performClick()
        api.awaitMain { sent.any { "mac-tab-response" in it.path!! } }

        val answer = sent.single { "mac-tab-response" in it.path!! }.body.readUtf8()
        assertTrue(answer, answer.contains("ACCEPTED") && answer.contains("T6"))
    }

    /** The cancellation request's no opens the confirmation sheet; its reject answers the request rejected. */
    @Test
    fun cancellationRequestIsRejected() {
        val home = show("PREPARING", """"macDetails":{"state":"INITIATED","requestTimeoutThreshold":180}""")
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<NewOrdersListFragment>().firstOrNull() }
        val no = { sheet()?.binding?.recyclerView?.let { rv -> (0 until rv.childCount).firstNotNullOfOrNull { rv.getChildAt(it).findViewById<View>(R.id.btnNo) } } }
        api.awaitMain { no() != null }
        no()!!.performClick()
        val confirm = { sheet()!!.childFragmentManager.fragments.filterIsInstance<MacConfirmationBottomSheet>().firstOrNull()?.view }
        api.awaitMain { confirm() != null }
        confirm()!!.findViewById<View>(R.id.btnRejectCancellationRequest).performClick()
        api.awaitMain { sent.any { "mac-tab-response" in it.path!! } }

        val answer = sent.single { "mac-tab-response" in it.path!! }.body.readUtf8()
        assertTrue(answer, answer.contains("REJECTED") && answer.contains("T6"))
    }

    /** A self-delivered preparing order's Mark ready opens the delivery staff sheet; the staff picked there is assigned to the order. */
    @Test
    fun markReadyAssignsThePickedStaff() {
        val home = show("PREPARING", """"zomatoDelivered":false""")
        card(home).findViewById<View>(R.id.btnPositive).performClick()
        val sheet = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<AssignDeliveryStaffBottomSheet>().firstOrNull()?.binding }
        api.awaitMain { (sheet()?.rvDeliveryStaff?.childCount ?: 0) > 0 }
        sheet()!!.rvDeliveryStaff.getChildAt(0).findViewById<View>(R.id.radioRiderName).apply { isPressed = true }.performClick()
        sheet()!!.btnPrimaryButton.performClick()
        api.awaitMain { sent.any { "delivery-staff/assign" in it.path!! } }

        val assigned = sent.single { "delivery-staff/assign" in it.path!! }.body.readUtf8()
        assertTrue(assigned, assigned.contains("T6") && assigned.contains("S1"))
    }

    /** A preparing order whose two dishes each carry a cake message: its Mark ready opens the customer instructions sheet, which shows both dishes' messages. */
    @Test
    fun markReadyShowsEveryDishsCakeMessage() {
        val home = show("PREPARING", """"cartDetails":{"items":{"dishes":[
            {"name":"Chocolate Cake","quantity":1,"instruction":{"actions":[{"name":"CAKE_MESSAGE","title":"Message on cake","value":"Happy birthday Asha"}]}},
            {"name":"Vanilla Cake","quantity":1,"instruction":{"actions":[{"name":"CAKE_MESSAGE","title":"Message on cake","value":"Well done Ravi"}]}}]}}""")
        card(home).findViewById<View>(R.id.btnPositive).performClick()
        val rows = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderMessageBottomSheet>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvInstructions) }
        // The sheet's rows laid out (its list submitted and drawn) before they are read.
        api.awaitMain { (rows()?.childCount ?: 0) > 0 && rows()!!.let { !it.hasPendingAdapterUpdates() && !it.isLayoutRequested } }

        val shown = texts(rows()!!)
        assertTrue(shown.toString(), "Happy birthday Asha" in shown && "Well done Ravi" in shown)
    }

    private val cake = """"cartDetails":{"items":{"dishes":[{"name":"Cake","quantity":1,
            "instruction":{"actions":[{"name":"CAKE_IMAGE","title":"Photo on cake","assets":{"images":[{"url":"http://localhost/cake.png"}]}}]}}]}}"""

    /** A dish's image instruction in the order's details: its tap downloads the image once storage access is granted. */
    @Test
    fun detailsImageInstructionDownloads() {
        val home = show("PREPARING", cake)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getStoragePermission())
        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val details = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.recyclerView }
        val image = { details()?.findViewById<View>(R.id.imageInstruction)?.takeIf { it.isShown } }
        // The details laid out (no row of an earlier list still drawn) before the image is tapped.
        api.awaitMain { image() != null && details()!!.let { !it.hasPendingAdapterUpdates() && !it.isLayoutRequested } }
        image()!!.performClick()
        val downloads = shadowOf(home.getSystemService(DownloadManager::class.java))
        api.awaitMain { downloads.requestCount > 0 }

        assertEquals("http://localhost/cake.png", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    /** An order updated on the customer issue screens (the shared selected order) shows again in the open order's details. */
    @Test
    fun detailsShowTheUpdatedOrder() {
        val home = show("PREPARING", cake)
        home.handleDeepLink(Uri.parse("partnerapp://order-details?tabId=T6"), null)
        val details = { home.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.recyclerView }
        val shows = { dish: String -> details()?.let { v -> texts(v).any { dish in it } } == true }
        api.awaitMain { shows("Cake") }
        CustomerIssuesSharedViewModel.obtain(home)!!.selectedOrder.value = MerchantApp.gson.fromJson(
            """{"id":"T6","resId":"11","state":"PREPARING","cartDetails":{"items":{"dishes":[{"name":"Pie","quantity":1}]}}}""", OrderItem::class.java)
        api.awaitMain { shows("Pie") }
        assertTrue(shows("Pie"))
    }

    /** The order list's filter row under the orders names the next status; its tap shows that status's orders. */
    @Test
    fun filterRowShowsTheNextStatus() {
        PartnerSettings.putBoolean("is_rider_arrived_tab_enabled", true) // the list filtered by status, not scrolled
        val home = show("PREPARING", """"handoverDetails":{"time":15}""")
        val page = home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first()
        val list = page.binding!!.listView
        val filter = { page.adapter!!.currentList.indexOfFirst { it is FilterSnippetData }.takeIf { it >= 0 }?.let { list.findViewHolderForAdapterPosition(it)?.itemView as? ViewGroup } }
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        api.awaitMain { list.measure(exactly(1080), exactly(6000)); list.layout(0, 0, 1080, 6000); filter()?.getChildAt(1)?.isShown == true }
        filter()!!.getChildAt(1).performClick()
        api.awaitMain { OrdersVM.getInstance(home).selectedStatus.value == "READY" }
        PartnerSettings.putBoolean("is_rider_arrived_tab_enabled", false)
        assertEquals("READY", OrdersVM.getInstance(home).selectedStatus.value)
    }

    /** A dish's image instruction on an order card: its tap ("53") downloads the image through the new orders sheet's storage request. */
    @Test
    fun cardImageInstructionDownloads() {
        val home = show("PREPARING", cake)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getStoragePermission())
        val image = { card(home).findViewById<View>(R.id.imageInstruction)?.takeIf { it.isShown } }
        api.awaitMain { image() != null }
        image()!!.performClick()
        val downloads = shadowOf(home.getSystemService(DownloadManager::class.java))
        api.awaitMain { downloads.requestCount > 0 }

        assertEquals("http://localhost/cake.png", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    /** The card menu's "View tax invoice" (action 47) loads the order's tax invoice and opens it in a web page. */
    @Test
    fun cardMenuOpensTaxInvoice() {
        val home = show("PREPARING", """"isEligibleForInvoice":true""")
        val rows = card(home).findViewById<RecyclerView>(R.id.rv)
        api.awaitMain { rows.childCount > 0 }
        val header = rows.findViewHolderForAdapterPosition(0) as OrderHeaderViewHolder
        header.itemView.findViewById<View>(R.id.ivOverflow)!!.performClick()
        val menu = header.popupWindow!!.contentView as RecyclerView
        api.awaitMain { menu.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { "View tax invoice" in texts(it) }.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is WebViewSupportFragment } }

        assertTrue(sent.any { "orders/tax-invoice?tab_id=T6" in it.path!! })
    }

    /** A picked-up order's rider row asks for the rider's rating; its submit sends the rating (action 17). */
    @Test
    fun riderRatingIsSubmitted() {
        val home = show("DISPATCHED", """"supportingRiderDetails":[{"name":"Ravi","riderStatus":"ASSIGNED","riderRating":{"rootQuestionId":1,
            "questions":[{"id":1,"name":"How was the rider?","type":"CHOICE","options":[{"optionId":1,"name":"Late"},{"optionId":2,"name":"Rude"},{"optionId":3,"name":"Good"}]}]}}]""")
        val submit = { card(home).findViewById<View>(R.id.btnSubmitRating) }
        api.awaitMain { submit()?.isShown == true }
        submit()!!.performClick()
        api.awaitMain { sent.any { "submit-rider-rating" in it.path!! } }

        val rating = sent.single { "submit-rider-rating" in it.path!! }.body.readUtf8()
        assertTrue(rating, rating.contains("\"tab_id\":\"T6\"") && rating.contains("rider_rating_data"))
    }

    /** A rider row's pending extra-rider request opens the extra rider sheet; its yes asks for another rider. */
    @Test
    fun extraRiderSheetRequestsARider() {
        val home = show("READY", """"supportingRiderDetails":[{"name":"Ravi","riderStatus":"ASSIGNED"}],
            "orderActions":[{"type":"RIDER_REQUEST","status":"ACTION_PENDING","message":{"message":"Need another rider?"}}]""")
        val request = { card(home).findViewById<View>(R.id.extraRiderView) }
        api.awaitMain { request()?.isShown == true }
        request()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<ExtraRiderBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<View>(R.id.btnYes).performClick()
        api.awaitMain { sent.any { "request-additional-rider" in it.path!! } }

        assertTrue(sent.single { "request-additional-rider" in it.path!! }.body.readUtf8().contains("T6"))
    }

    /** The orders tab's status tabs: the READY tab's button scrolls the orders list to the ready order. */
    @Test
    fun ordersTabStatusTabShowsItsOrders() {
        val states = mapOf("T1" to "PREPARING", "T2" to "READY", "T3" to "READY", "T4" to "DISPATCHED", "T5" to "DISPATCHED")
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val id = path.substringAfter("tab_id=").substringBefore("&")
                return MockResponse().setBody(when {
                    "orders/get-all?" in path -> """{"entities":[${states.keys.joinToString { """{"tab_id":"$it","updated_timestamp":1}""" }}],"count":5}"""
                    "order-details?tab_id=" in path -> """{"status":"success","order":{"id":"$id","resId":"11","state":"${states[id]}","deliveryMode":"delivery","createdAt":"2026-12-16T02:00:00Z"}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        val tab = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() }
        val first = { tab()?.binding?.recyclerView?.let { rv -> (rv.getChildAt(0)?.let { rv.getChildViewHolder(it) } as? OrderItemViewHolder4)?.item?.id } }
        // The list laid out with all five orders (no earlier, partial list still drawn).
        api.awaitMain { tab()?.mAdapter?.currentList.orEmpty().filterIsInstance<OrderItem>().size == 5 && first() != null && tab()!!.binding!!.recyclerView.let { !it.hasPendingAdapterUpdates() && !it.isLayoutRequested } }
        // The list keeps its first drawn row on top as rows arrive above it: scrolled to its top, it shows the preparing order.
        tab()!!.binding!!.recyclerView.scrollToPosition(0)
        api.awaitMain { first() == "T1" }
        assertEquals("T1", first())
        val tabs = tab()!!.binding!!.tabLayout
        tabs.getTabAt(ListUtils2.findTabIndexByTag(tabs, "READY"))!!.customView!!.performClick()
        api.awaitMain { first() == "T2" }
        assertEquals("READY", tabs.getTabAt(tabs.selectedTabPosition)?.tag)
        assertEquals("T2", first())
    }

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    /** The orders list (partnerapp://order-list) of [restaurant] with a preparing order due in 10.5 minutes, 15 minutes to prepare. */
    private fun showPreparing(restaurant: Restaurant): TabbedMainActivity {
        val due = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + 630_000))
        return show("PREPARING", """"handoverDetails":{"time":15},"meta":{"actionExpiryTime":"$due","actionExpiryDuration":900}""", restaurant)
    }

    /** The orders list (partnerapp://order-list) of [restaurant] with order T6 in [state], the order's JSON carrying [fields] too. */
    private fun show(state: String, fields: String, restaurant: Restaurant = Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1)): TabbedMainActivity {
        val order = """{"id":"T6","resId":"11","state":"$state","deliveryMode":"delivery","zomatoDelivered":true,"createdAt":"2026-12-16T02:00:00Z",$fields}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "orders/get-all?state=" in path -> """{"entities":[{"tab_id":"T6","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T6" in path || "orders/v2/get-new-order?tab_id=T6" in path -> """{"status":"success","order":$order}"""
                    "get-delay-options?tab_id=T6" in path -> """{"allowed_buckets_in_minutes":[5,10]}"""
                    "orders/policies" in path -> """{"title":"Compensation policy","policies":[{"title":"Refund"}]}"""
                    "orders/tax-invoice" in path -> """{"invoice_html":"<p>Invoice</p>"}"""
                    "delivery-staff/get-all" in path -> """{"title":"Assign rider","staff_list":[{"id":"S1","name":"Ravi","status_info":{"is_selected":false}}],"button":{"text":"Assign"}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(restaurant)
        val home = launch() as TabbedMainActivity
        home.handleDeepLink(Uri.parse("partnerapp://order-list?state=$state"), null)
        api.awaitMain { (home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull()?.binding?.listView?.childCount ?: 0) > 0 }
        return home
    }

    private fun card(home: TabbedMainActivity): View =
        home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first().binding!!.listView.getChildAt(0)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The customer issues screen (partnerapp://customer-issues) shows a served issue's card; its refund button answers the issue. */
    @Test
    fun customerIssueShowsAndRefunds() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "customer-issues/get-all" in path -> """{"entities":[{"order_id":"T2"}],"count":1}"""
                    "order-details?tab_id=T2" in path -> """{"status":"success","order":{"id":"T2","resId":"11","state":"DELIVERED","creator":{"name":"Asha"},"serviceRecovery":{"customerIssues":[{"referenceId":"5","isVerifiedComplaint":true,"actionBtnList":{"primaryBtnList":[{}]}}],"compensationOptions":[{"id":3,"amount":120,"currencySymbol":"Rs","action":"refund"}]}}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://customer-issues"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<CustomerIssuesFragment>().firstOrNull()?.binding?.itemContainer }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }
        val card = rows()!!.getChildViewHolder(rows()!!.getChildAt(0)) as OrderItemViewHolder
        assertEquals("Asha", card.viewBinding.tvCustomerName.text.toString())
        card.viewBinding.btnPositive.performClick()
        // The refund sheet's progress bar runs 3 s before the answer is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        api.awaitMain { sent.any { "customer-issue/update" in it.path!! } }

        val answer = sent.single { "customer-issue/update" in it.path!! }.body.readUtf8()
        assertTrue(answer, answer.contains("\"id\":\"5\"") && answer.contains("\"refund_option_id\":3"))
    }

    /** The customer issues screen's tips link opens the tips page: one tab per served tip group, named and tagged after it, an empty entry skipped. */
    @Test
    fun tipsTabsNameTheirGroups() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("customer-issues/get-tips" in request.path!!) """{"complaints_tips":[null,{"reason_id":"r1","reason_name":"Late"},{"reason_id":"r2","reason_name":"Cold"}]}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        home.handleDeepLink(Uri.parse("partnerapp://customer-issues"), null)
        val issues = { home.supportFragmentManager.fragments.filterIsInstance<CustomerIssuesFragment>().firstOrNull() }
        api.awaitMain { issues()?.isResumed == true }

        issues()!!.handleDeepLink(Uri.parse("partnerapp://customer-issues/tips"), null)
        val tabs = { home.supportFragmentManager.fragments.filterIsInstance<ComplaintsTipsFragment>().firstOrNull()?.binding?.tabLayout }
        val names = { tabs()?.let { t -> (0 until t.tabCount).map { (t.getTabAt(it)?.customView as? ZButton)?.text?.toString() } } }
        api.awaitMain { names() == listOf("Late", "Cold") }

        assertEquals(listOf("Late", "Cold"), names())
        assertEquals(listOf<Any?>("r1", "r2"), (0 until tabs()!!.tabCount).map { tabs()!!.getTabAt(it)?.tag })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An unverified issue's reject button opens the reason sheet; a picked reason plus text is submitted as the complaint's feedback. */
    @Test
    fun customerIssueRejectSendsReason() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "customer-issues/get-all" in path -> """{"entities":[{"order_id":"T2"}],"count":1}"""
                    "order-details?tab_id=T2" in path -> """{"status":"success","order":{"id":"T2","resId":"11","state":"DELIVERED","creator":{"name":"Asha"},"serviceRecovery":{"customerIssues":[{"referenceId":"5","complaintReasonId":4,"isVerifiedComplaint":false,"actionBtnList":{"primaryBtnList":[{}]}}]}}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        PartnerSettings.putString("CUSTOMER_RES", """{"no_refund_reasons":[{"id":8,"text":"Food was fine"}],"complaint_reason_id_to_no_refund_reasons_map":{"4":[8]}}""")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://customer-issues"), null)
        val issues = { home.supportFragmentManager.fragments.filterIsInstance<CustomerIssuesFragment>().firstOrNull() }
        api.awaitMain { (issues()?.binding?.itemContainer?.childCount ?: 0) > 0 }
        val rows = issues()!!.binding!!.itemContainer
        (rows.getChildViewHolder(rows.getChildAt(0)) as OrderItemViewHolder).viewBinding.btnNegative.performClick()
        val sheet = { issues()!!.childFragmentManager.fragments.filterIsInstance<ReasonSelectionBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<ViewGroup>(R.id.rgReasons).getChildAt(0).performClick()
        sheet()!!.findViewById<TextView>(R.id.txt_reason).text = "Sealed pack"
        sheet()!!.findViewById<View>(R.id.btnSubmit).performClick()
        api.awaitMain { sent.any { "support/feedback" in it.path!! } }

        val answer = sent.single { "support/feedback" in it.path!! }.body.readUtf8()
        assertTrue(answer, answer.contains("\"order_id\":\"T2\"") && answer.contains("Food was fine - Sealed pack"))
    }

    /** A complaint's page (partnerapp://complaint-details): its reject button opens the reason sheet; the picked reason is submitted as the complaint's feedback. */
    @Test
    fun complaintDetailsRejectSendsReason() {
        PartnerSettings.putString("CUSTOMER_RES", """{"no_refund_reasons":[{"id":8,"text":"Food was fine"}],"complaint_reason_id_to_no_refund_reasons_map":{"4":[8]}}""")
        val page = showComplaint("")
        page.binding!!.btnNegative.performClick()
        val sheet = { page.childFragmentManager.fragments.filterIsInstance<ReasonSelectionBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<ViewGroup>(R.id.rgReasons).getChildAt(0).performClick()
        sheet()!!.findViewById<View>(R.id.btnSubmit).performClick()
        api.awaitMain { sent.any { "support/feedback" in it.path!! } }

        val answer = sent.single { "support/feedback" in it.path!! }.body.readUtf8()
        assertTrue(answer, answer.contains("\"order_id\":\"T2\"") && answer.contains("Food was fine"))
    }

    /** A complaint's page: its refund button opens the refund sheet with the server's options; the offer picked and confirmed answers the issue with the offer's amount. */
    @Test
    fun complaintRefundSendsTheOfferAmount() {
        val options = """{"title":"Refund Asha","compensationOptions":[{"id":3,"type":"PROMO","refundTypeText":"PROMO","amount":120,"percentage":20,"action":"refund",""" +
            """"displayMessage":{"message":"Rs 120 off the next order"}}],"positive_button":{"text":"Confirm"}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "order-details?tab_id=T2" in path -> """{"status":"success","order":{"id":"T2","resId":"11","state":"DELIVERED","serviceRecovery":{"customerIssues":[{"referenceId":"5","complaintReasonId":4,"isVerifiedComplaint":false}]}}}"""
                    "customer-issues/compensation-options" in path -> options
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = launch() as TabbedMainActivity
        home.handleDeepLink(Uri.parse("partnerapp://complaint-details?tabId=T2"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<ComplaintDetailFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.tvOrderTime?.text?.contains("T2") == true }

        page()!!.binding!!.btnPositive.performClick()
        val sheet = { page()!!.childFragmentManager.fragments.filterIsInstance<OrderRefundBottomSheet>().firstOrNull()?.binding }
        api.awaitMain { sheet()?.labelText?.text?.toString() == "Rs 120 off the next order" }
        sheet()!!.labelText.performClick() // the offer
        sheet()!!.btnConfirm.performClick()
        // The refund sheet's progress bar runs 3 s before the answer is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        api.awaitMain { sent.any { "customer-issue/update" in it.path!! } }

        val answer = sent.single { "customer-issue/update" in it.path!! }.body.readUtf8()
        assertTrue(answer, answer.contains("\"id\":\"5\"") && answer.contains("\"amount\":120"))
    }

    /** A complaint's page with a raised ticket: the ticket's "View details" opens the ticket's link. */
    @Test
    fun complaintTicketOpensItsLink() {
        val page = showComplaint(""","winbackTicketData":{"ticket_id":"TK1","header":"Ticket raised","deeplink":"partner-app://past-orders"}""")
        val card = { page.binding?.rvComplaintDetail?.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filterIsInstance<OrderItemViewHolder>().firstOrNull() } }
        api.awaitMain { card() != null }
        card()!!.viewBinding.ticketSubtitle.performClick()
        api.awaitMain { page.requireActivity().supportFragmentManager.fragments.any { it is PastOrdersFragment } }

        assertTrue(page.requireActivity().supportFragmentManager.fragments.any { it is PastOrdersFragment })
    }

    /** A complaint's page with a raised ticket that has no status: the ticket shows no status tag (no "null"). */
    @Test
    fun complaintTicketWithoutStatusShowsNoTag() {
        val page = showComplaint(""","winbackTicketData":{"ticket_id":"TK1","header":"Ticket raised","deeplink":"partner-app://past-orders"}""")
        val card = { page.binding?.rvComplaintDetail?.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filterIsInstance<OrderItemViewHolder>().firstOrNull() } }
        api.awaitMain { card() != null }
        val status = card()!!.viewBinding.tvTicketStatus

        assertEquals(status.text.toString(), View.GONE, status.visibility)
    }

    /** The page of complaint T2 (partnerapp://complaint-details) whose issue carries [issueFields] too, once shown. */
    private fun showComplaint(issueFields: String): ComplaintDetailFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(if ("order-details?tab_id=T2" in request.path!!) """{"status":"success","order":{"id":"T2","resId":"11","state":"DELIVERED","serviceRecovery":{"customerIssues":[{"referenceId":"5","complaintReasonId":4,"isVerifiedComplaint":false$issueFields}]}}}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        home.handleDeepLink(Uri.parse("partnerapp://complaint-details?tabId=T2"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<ComplaintDetailFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.tvOrderTime?.text?.contains("T2") == true }
        return page()!!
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
