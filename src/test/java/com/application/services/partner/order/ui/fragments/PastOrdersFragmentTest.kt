package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.PastOrderRiderRvData
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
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

    // More fields of the order (JSON members after its own).
    private var orderFields = ""

    private val trackedRider = ""","supportingRiderDetails":[{"name":"Ravi","phone":"9000000000","riderStatus":"ASSIGNED","isRiderTrackingAvailable":true}]"""

    private val order get() =
        """{"id":"T5","resId":"11","state":"DELIVERED","deliveryMode":"delivery","createdAt":"2026-12-16T02:00:00Z","creator":{"name":"Asha","displayCallButton":true}$orderFields}"""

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
                    "orders/v2/get-new-order?tab_id=5007" in path -> """{"status":"success","order":{"id":"5007","resId":"11","state":"REJECTED"}}"""
                    "order/history/order-details?order_id=5007" in path -> """{"id":"5007","infoList":[{"leftText":{"text":"2 x Dal Makhani"}}]}"""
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
        val shown = texts(openDetails())
        assertTrue(shown.toString(), "DELIVERED" in shown && "Name: Asha" in shown)
    }

    /** The details' Call customer asks for the customer's number. */
    @Test
    fun detailsCallTheCustomer() {
        detailsRow(openDetails()) { (it as? TwoTextHorizontalData)?.leftText?.text?.toString() == "Call customer" }.findViewById<View>(R.id.twoTextHorizontalLeftText).performClick()
        api.awaitMain { sent.any { "get-phone-number" in it.path!! } }

        val asked = sent.single { "get-phone-number" in it.path!! }.body.readUtf8()
        assertTrue(asked, asked.contains("tab_id=T5"))
    }

    /** The details' Print prints the bill: with Bluetooth off, it first asks to turn Bluetooth on. */
    @Test
    fun detailsPrintTurnsBluetoothOn() {
        detailsRow(openDetails()) { (it as? TwoTextHorizontalData)?.rightText?.text?.toString() == "PRINT" }.findViewById<View>(R.id.twoTextHorizontalRightText).performClick()
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }

        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(home).nextStartedActivityForResult.intent.action)
    }

    /** The details of an order with a tracked rider show the rider's row; its call button calls the rider. */
    @Test
    fun detailsCallTheRider() {
        orderFields = trackedRider
        detailsRow(openDetails()) { it is PastOrderRiderRvData }.findViewById<View>(R.id.btnCallRider).performClick()

        assertEquals("tel:9000000000", shadowOf(home).nextStartedActivity?.data.toString())
    }

    /** The rider row's map button of the details tracks the rider: the rider's location is asked for. */
    @Test
    fun detailsTrackTheRider() {
        orderFields = trackedRider
        detailsRow(openDetails()) { it is PastOrderRiderRvData }.findViewById<View>(R.id.goToMapButton).performClick()
        api.awaitMain { sent.any { "get-rider-details" in it.path!! } }

        assertTrue(sent.map { it.path }.toString(), sent.any { "get-rider-details" in it.path!! && "T5" in it.path!! })
    }

    /** The history's filter sheet lists the filters the server offers; checking one and applying reloads the history with it. */
    @Test
    fun filterReloadsTheHistory() {
        val history = openHistory()
        api.awaitMain { history.viewModel?.filterMap?.isNotEmpty() == true } // the page's filters, which the sheet lists, are loaded

        history.requireView().performClick() // a tap on the filter chip reaches the screen's root, which opens the filter sheet
        val sheet = { history.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().firstOrNull() }
        val items = { sheet()?.takeIf { it.view != null }?.viewModel?.filterData?.value.orEmpty() }
        api.awaitMain { items().size > 1 } // the sheet has taken the filters' rows
        val rows = { sheet()?.binding?.rvItemFilter }
        api.awaitMain { (rows()?.childCount ?: 0) > 1 } // and draws them
        rows()!!.getChildAt(1).apply { isPressed = true }.performClick() // "Rejected"
        api.awaitMain { (items().getOrNull(1) as? FilterTypeItem)?.isSelected == true }
        sheet()!!.binding!!.btnApply.performClick()
        api.awaitMain { sent.any { "state=REJECTED" in it.path!! } }

        assertTrue(sent.map { it.path }.toString(), sent.any { "order/history/get-all" in it.path!! && "state=REJECTED" in it.path!! })
    }

    /** A history link naming its outlet (res_name, the toolbar's subtitle) loads the history unfiltered: the name is not sent as a filter. */
    @Test
    fun outletNameLinkSendsNoFilter() {
        home = launch() as TabbedMainActivity
        home.handleDeepLink(Uri.parse("partnerapp://past-orders?res_id=11&res_name=Test%20Kitchen"), null)
        api.awaitMain { sent.any { "order/history/get-all" in it.path!! } }

        val loads = sent.filter { "order/history/get-all" in it.path!! }.map { it.path!! }
        assertTrue(loads.toString(), loads.isNotEmpty() && loads.none { "res_name" in it })
    }

    /** The history's search (toolbar) looks an order up by its id and lists that order's card alone. */
    @Test
    fun searchListsTheOrderFound() {
        val history = openHistory()
        val cards = { history.binding?.itemContainer }
        api.awaitMain { (cards()?.childCount ?: 0) > 0 }
        (history.binding!!.toolbar.menu.findItem(R.id.app_bar_search).actionView as SearchView).setQuery("5007", true)
        api.awaitMain { "2 x Dal Makhani" in texts(cards()!!) }

        assertEquals(listOf("2 x Dal Makhani"), texts(cards()!!).filter { " x " in it })
    }

    /** A loaded page of the history shows its cards, with no empty-state view over them. */
    @Test
    fun loadedHistoryHidesTheEmptyView() {
        val history = openHistory()
        api.awaitMain { (history.binding?.itemContainer?.childCount ?: 0) > 0 }

        assertEquals(View.GONE, history.binding!!.noContentView.visibility)
    }

    private lateinit var home: TabbedMainActivity

    private fun openHistory(): PastOrdersFragment {
        home = launch() as TabbedMainActivity
        home.handleDeepLink(Uri.parse("partnerapp://past-orders"), null)
        api.awaitMain { home.supportFragmentManager.fragments.any { it is PastOrdersFragment && it.binding != null } }
        return home.supportFragmentManager.fragments.filterIsInstance<PastOrdersFragment>().first()
    }

    /** The details of the history's first card, opened by a tap on it: their list, once shown. */
    private fun openDetails(): RecyclerView {
        val history = openHistory()
        val cards = { history.binding?.itemContainer }
        api.awaitMain { (cards()?.childCount ?: 0) > 0 }
        cards()!!.getChildAt(0).performClick()
        val details = { history.childFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.binding?.recyclerView }
        api.awaitMain { (details()?.childCount ?: 0) > 1 }
        return details()!!
    }

    /** The row of the details' [list] whose item [matches], scrolled into view. */
    private fun detailsRow(list: RecyclerView, matches: (Any?) -> Boolean): View {
        val at = (list.adapter as ListAdapter).currentList.indexOfFirst(matches)
        list.scrollToPosition(at)
        api.awaitMain { list.findViewHolderForAdapterPosition(at) != null }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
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
