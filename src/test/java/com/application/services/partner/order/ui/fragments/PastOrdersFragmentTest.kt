package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PastOrdersFragmentTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    private val order =
        """{"id":"T5","resId":"11","state":"DELIVERED","deliveryMode":"delivery","createdAt":"2026-12-16T02:00:00Z","creator":{"name":"Asha"}}"""

    // A page of the order history: one card, and the filters the history offers.
    private val history = """{"hasMore":false,"count":1,"snippets":[{"id":"T5","topRightText":{"text":"16 Dec, 2:00 AM"},
        "primaryTag":{"label":{"text":"Delivered"}},"infoList":[{"leftText":{"text":"1 x Paneer Tikka"}}]}],
        "filters":[{"id":"1","name":"Status","key":"state","selection_type":"multi","selected_filter_count":0,
        "items":[{"name":"Delivered","value":"DELIVERED"},{"name":"Rejected","value":"REJECTED"}]}]}"""

    @Before
    fun answer() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "order/history/get-all" in path -> history
                    "orders/v2/get-new-order?tab_id=T5" in path -> """{"status":"success","order":$order}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
    }

    /** The order history (partnerapp://past-orders) lists a past order; tapping its card opens the order's details. */
    @Test
    fun cardOpensTheOrderDetails() {
        val history = openHistory()
        val cards = { history.binding?.itemContainer }
        api.awaitMain { (cards()?.childCount ?: 0) > 0 }

        cards()!!.getChildAt(0).performClick()
        val details = { history.childFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.recyclerView }
        api.awaitMain { (details()?.childCount ?: 0) > 1 }

        val shown = texts(details()!!)
        assertTrue(shown.toString(), "DELIVERED" in shown && "Name: Asha" in shown)
    }

    /** The history's filter sheet lists the filters the server offers; checking one and applying reloads the history with it. */
    @Test
    fun filterReloadsTheHistory() {
        val history = openHistory()
        api.awaitMain { (history.binding?.itemContainer?.childCount ?: 0) > 0 } // the page, with its filters, is loaded

        history.requireView().performClick() // a tap on the filter chip reaches the screen's root, which opens the filter sheet
        val rows = { history.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().firstOrNull()?.binding?.rvItemFilter }
        api.awaitMain { (rows()?.childCount ?: 0) > 1 }
        rows()!!.getChildAt(1).apply { isPressed = true }.performClick() // "Rejected"
        api.awaitMain { false }
        history.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().first().binding!!.btnApply.performClick()
        api.awaitMain { sent.any { "state=REJECTED" in it.path!! } }

        assertTrue(sent.map { it.path }.toString(), sent.any { "order/history/get-all" in it.path!! && "state=REJECTED" in it.path!! })
    }

    /** A loaded page of the history shows its cards, with no empty-state view over them. */
    @Test
    fun loadedHistoryHidesTheEmptyView() {
        val history = openHistory()
        api.awaitMain { (history.binding?.itemContainer?.childCount ?: 0) > 0 }

        assertEquals(View.GONE, history.binding!!.noContentView.visibility)
    }

    private fun openHistory(): PastOrdersFragment {
        val home = launch() as TabbedMainActivity
        home.handleDeepLink(Uri.parse("partnerapp://past-orders"), null)
        api.awaitMain { home.supportFragmentManager.fragments.any { it is PastOrdersFragment && it.binding != null } }
        return home.supportFragmentManager.fragments.filterIsInstance<PastOrdersFragment>().first()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
