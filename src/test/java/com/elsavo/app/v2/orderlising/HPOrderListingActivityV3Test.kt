package com.elsavo.app.v2.orderlising

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.tvTitle
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.rating.RatingIntentDataV2

@RunWith(AppTestRunner::class)
class HPOrderListingActivityV3Test {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's orders item (ORDER_HISTORY, outside the tabs' own tab) opens the orders list, which asks for the outlet's orders and shows them. */
    @Test
    fun accountOrdersItemOpensTheOrders() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""",
            "/payment-options" to """{"response":{}}"""), asked, signedIn = true)
        assertEquals(HPOrderListingActivityV3::class.java.name, started?.component?.className)

        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
        val fragment = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { asked.any { it.contains(" /orders") } && fragment()?.binding?.secondaryList?.findViewHolderForAdapterPosition(0) != null }
        assertTrue(asked.toString(), asked.any { it.contains(" /orders") })
        assertEquals(1, fragment()!!.binding.secondaryList.adapter!!.itemCount)
    }

    /** The account tab's orders, whose first order ([details]: its details' answer) is tapped: gives its details, once their answer applied. */
    private fun openOrderDetails(details: String, asked: MutableList<String>): HPOrderDetailsActivityV3 {
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""",
            "/order-details" to details, "/payment-options" to """{"response":{}}"""), asked, signedIn = true)
        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
        val list = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.secondaryList }
        api.awaitMain { list()?.findViewHolderForAdapterPosition(0) != null }
        (list()!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }
        val page = shadowOf(orders).nextStartedActivity
        assertEquals(HPOrderDetailsActivityV3::class.java.name, page?.component?.className)
        return Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, page).setup().get()
    }

    /** An order tapped on the account tab's orders opens its details (asked by its number), whose "Order again" repeats it and opens the cart. */
    @Test
    fun orderedAgainFromItsDetails() {
        val asked = CopyOnWriteArrayList<String>()
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31"}}""", asked)
        api.awaitMain { details.findViewById<View>(R.id.orderAgainCl)?.hasOnClickListeners() == true }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /order-details?orderNo=HP-31") })
        val sent = api.recordBodies()
        details.findViewById<View>(R.id.orderAgainCl).performClick()
        api.awaitMain { shadowOf(details).peekNextStartedActivity() != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/repeat-order") && "\"orderId\":31" in it })
        assertEquals(HPCartActivityV4::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An order open to issue reports (its details' answer): its details' "Report issue" opens the report issues page over them. */
    @Test
    fun reportIssueFromItsDetailsOpensTheReportIssuesPage() {
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","ReportIssueEnable":true}}""", CopyOnWriteArrayList())
        api.awaitMain { details.findViewById<View>(R.id.reportIssueHitv)?.hasOnClickListeners() == true }
        details.findViewById<View>(R.id.reportIssueHitv).performClick()
        val page = { details.supportFragmentManager.fragments.filterIsInstance<HPReportIssuesFragment>().firstOrNull() }
        api.awaitMain { page()?.view != null }

        assertEquals("Report an issue", page()!!.binding.tvTitle.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The account tab's orders: an order's rating (the served order's) opens the full-screen rating for that order. */
    @Test
    fun rateOpensTheRatingScreen() {
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""", "/payment-options" to """{"response":{}}"""), signedIn = true)
        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
        api.awaitMain { orders.findViewById<View>(R.id.title13Hitv)?.hasOnClickListeners() == true }
        orders.findViewById<View>(R.id.title13Hitv).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }

        val rating = shadowOf(orders).nextStartedActivity
        assertEquals(HPRatingActivityV2::class.java.name, rating.component?.className)
        assertEquals(31, rating.getParcelableExtra<RatingIntentDataV2>("intent_rating_data")?.orderNumber)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * An order whose details' delivery CTA changes its slot (CHANGE_DELIVERY_SLOT from the order details): the slot sheet
     * lists the server's slots, the picked one goes for the order, and the answer's status popup (INFORMATION_POPUP) shows over the details.
     */
    @Test
    fun changedDeliverySlotShowsTheStatusPopup() {
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","DeliverySlotInfo":{"ActionCTA":{"Text":"Change slot",
            "Action":{"ActionType":"CHANGE_DELIVERY_SLOT","ActionData":{"Source":"order_details","OrderId":"31"}}}}}}""", CopyOnWriteArrayList())
        val sent = api.recordBodies { when {
            "/v2/delivery/slots" in it.path!! -> MockResponse().setBody("""{"response":{"deliveryTimeSlotsV2":[{"Id":4,"TimeSlot":"9 - 11 AM"}]}}""")
            "/v2/order/delivery-slot" in it.path!! -> MockResponse().setBody("""{"Heading":"Slot changed","SubHeading":"Delivery at 9 - 11 AM","DismissCTA":"Okay"}""")
            else -> null } }
        fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
        val cta = { details.window.decorView.find { it.id == R.id.ctaHitv && it.isShown && it.hasOnClickListeners() } }
        api.awaitMain { cta() != null }
        cta()!!.performClick()
        val sheet = { details.supportFragmentManager.findFragmentByTag("CHANGE_DELIVERY_SLOT") as HPChangeDeliverySlotBottomSheet? }
        api.awaitMain { sheet()?.view?.find { it is RadioButton } != null }
        sheet()!!.requireView().find { it is RadioButton }!!.performClick()
        api.awaitMain { sheet()!!.viewModel.ctaEnabled.value == true }
        sheet()!!.requireView().findViewById<View>(R.id.cta_mb).performClick()
        val popup = { details.supportFragmentManager.findFragmentByTag("INFORMATION_POPUP") as HPSuccessPopup? }
        api.awaitMain { popup()?.view != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/v2/order/delivery-slot") && "\"DeliverySlotId\":4" in it && "\"OrderId\":\"31\"" in it })
        val data = popup()!!.requireArguments().getParcelable<HPSuccessPopup.SuccessPopupData>("INTENT_POPUP_SUCCESS_DATA")
        assertEquals("Slot changed", data?.descriptionText)
        assertEquals("Okay", data?.dismissCta)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
