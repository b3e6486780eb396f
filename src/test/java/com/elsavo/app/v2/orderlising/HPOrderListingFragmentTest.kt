package com.elsavo.app.v2.orderlising

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.network.socket.paymentClickArea
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.paymentv2.tvFirstHeader
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemView
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HPOrderListingFragmentTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's orders item (ORDER_HISTORY) of a signed-in outlet, the server answering [answers] first: the orders screen it opens. */
    private fun openOrders(answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList()): HPOrderListingActivityV3 {
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", answers, asked, signedIn = true)
        assertEquals(HPOrderListingActivityV3::class.java.name, started?.component?.className)
        return Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
    }

    /** [openOrders] listing order HP-31, which is tapped: its details ([details]: their answer), as the list starts them. */
    private fun openDetails(details: String, answers: Map<String, String> = emptyMap()): HPOrderDetailsActivityV3 {
        val orders = openOrders(answers + mapOf("/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""",
            "/order-details" to details, "/payment-options" to """{"response":{}}"""))
        val list = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.secondaryList }
        api.awaitMain { list()?.findViewHolderForAdapterPosition(0) != null }
        (list()!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, shadowOf(orders).nextStartedActivity).setup().get()
    }

    /** Orders for which the outlet gets no payment options (the tab's orders) show the generic error. */
    @Test
    fun ordersWithoutPaymentOptionsShowTheError() {
        val asked = CopyOnWriteArrayList<String>()
        openOrders(mapOf("/orders" to """{"response":{"ListOfOrderDetail":[{"OrderNo":"HP-31"}]}}"""), asked)
        api.awaitMain { asked.any { it.contains(" /payment-options") } && ShadowToast.getLatestToast() != null }

        assertTrue(asked.toString(), asked.any { it.contains(" /orders") })
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("Something went wrong"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A payable order ticked on the tab's orders is paid with 'Pay now': the payment page opens, asks for that order's payment details and shows them. */
    @Test
    fun payNowOpensThePayment() {
        val orders = openOrders(mapOf("/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31","PayableAmount":120.5}]}}""",
            "/order-payment-details" to """{"response":{"PayableAmount":120.5,"Heading":"Pay for HP-31"}}""", "/payment-options" to """{"response":{}}"""))
        val page = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().first().binding }
        api.awaitMain { page().secondaryList.findViewHolderForAdapterPosition(0) != null }
        val sent = api.recordBodies()
        fun View.box(): CheckBox? = this as? CheckBox ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).box() } }
        page().secondaryList.findViewHolderForAdapterPosition(0)!!.itemView.box()!!.performClick()
        api.awaitMain { page().payNowView.currentStatus != null }
        page().payNowView.findViewById<View>(R.id.pay_now_cta_cl).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }

        val started = shadowOf(orders).nextStartedActivity
        assertEquals(HPPaymentV2Activity::class.java.name, started?.component?.className)
        val payment = Robolectric.buildActivity(HPPaymentV2Activity::class.java, started).setup().get()
        api.awaitMain { "${payment.binding.tvFirstHeader.text}" == "Pay for HP-31" }
        assertEquals(2, sent.count { it.startsWith("/order-payment-details") })
        assertTrue(sent.toString(), sent.filter { it.startsWith("/order-payment-details") }.all { "\"OrderIds\":[\"31\"]" in it })
        assertEquals("Pay for HP-31", "${payment.binding.tvFirstHeader.text}")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A payable order's "Pay now" on its details (from the tab's orders) opens the payment for that order. */
    @Test
    fun detailsPayNowOpensThePayment() {
        val details = openDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","PaymentEnabled":1,"PayableAmount":120.5,"PaymentCTAText":"Pay now"}}""",
            mapOf("/order-payment-details" to """{"response":{"PayableAmount":120.5}}"""))
        val pay = { details.supportFragmentManager.fragments.summary()?.takeIf { it.view != null }?.binding?.paymentClickArea }
        api.awaitMain { pay()?.let { shadowOf(it).onClickListener } != null }
        val sent = api.recordBodies()
        pay()!!.performClick()
        api.awaitMain { shadowOf(details).peekNextStartedActivity() != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/order-payment-details") && "\"OrderIds\":[\"31\"]" in it })
        assertEquals(HPPaymentV2Activity::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An order with tickets on the tab's orders: its help opens the order on its support tab, where a ticket's "See details" opens the ticket's details page. */
    @Test
    fun helpOpensTheSupportTabWhoseTicketOpensItsDetails() {
        val orders = openOrders(mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31","ReportIssueCTA":{"Text":"Help"},"PendingTickets":{"Text":"1 open"}}]}}""",
            "/order-details" to """{"response":{"OrderId":31,"OrderNo":"HP-31","IssueHistory":{"IssueDetails":[{"TicketId":"T-9","Title":"Missing items"}]}}}""",
            "/payment-options" to """{"response":{}}"""))
        api.awaitMain { orders.findViewById<View>(R.id.title16Hitv)?.hasOnClickListeners() == true }
        orders.findViewById<View>(R.id.title16Hitv).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }
        val details = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
        api.awaitMain { details.window.decorView.find { it is HPReportIssuesTicketItemView && it.isShown } != null }
        details.window.decorView.find { it is HPReportIssuesTicketItemView && it.isShown }!!.find { it.hasOnClickListeners() }!!.performClick()
        val page = { details.supportFragmentManager.fragments.filterIsInstance<HPIssueTicketDetailsFragment>().firstOrNull() }
        api.awaitMain { page()?.view != null && "${page()!!.binding.iconOne.text}" == "Missing items" }

        assertEquals("Missing items", "${page()!!.binding.iconOne.text}")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The card on an order's summary (from the tab's orders) follows its action, here "Change slot": the slot picked in its
     * sheet goes to the order, and the answer's status popup shows over the order.
     */
    @Test
    fun changedSlotShowsItsStatusOverTheOrder() {
        val details = openDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","ChatDetails":{"Heading":"Late?",
            "CTA":{"Text":"Change slot","Action":{"ActionType":"CHANGE_DELIVERY_SLOT","ActionData":{"Source":"order_details","OrderId":"31"}}}}}}""", mapOf(
            "/v2/delivery/slots" to """{"response":{"deliveryTimeSlotsV2":[{"Id":4,"TimeSlot":"9 - 11 AM"}]}}""",
            "/v2/order/delivery-slot" to """{"Heading":"Slot changed","DismissCTA":"Okay"}"""))
        val card = { details.supportFragmentManager.fragments.summary()?.takeIf { it.view != null }?.binding?.infoCardView }
        api.awaitMain { card()?.let { shadowOf(it).onClickListener } != null }
        val sent = api.recordBodies()
        card()!!.performClick()
        val sheet = { details.supportFragmentManager.findFragmentByTag("CHANGE_DELIVERY_SLOT")?.view }
        fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
        api.awaitMain { sheet()?.find { it is android.widget.RadioButton } != null }
        sheet()!!.find { it is android.widget.RadioButton }!!.performClick()
        api.awaitMain { (details.supportFragmentManager.findFragmentByTag("CHANGE_DELIVERY_SLOT") as HPChangeDeliverySlotBottomSheet).viewModel.ctaEnabled.value == true }
        sheet()!!.findViewById<View>(R.id.cta_mb).performClick()
        api.awaitMain { details.supportFragmentManager.findFragmentByTag("INFORMATION_POPUP") != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/v2/order/delivery-slot") && "\"DeliverySlotId\":4" in it })
        val popup = details.supportFragmentManager.findFragmentByTag("INFORMATION_POPUP") as HPSuccessPopup
        assertEquals("Slot changed", popup.requireArguments().getParcelable<HPSuccessPopup.SuccessPopupData>("INTENT_POPUP_SUCCESS_DATA")?.descriptionText)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun List<Fragment>.summary(): HPOrderDetailsSummaryFragment? =
        filterIsInstance<HPOrderDetailsSummaryFragment>().firstOrNull() ?: firstNotNullOfOrNull { it.childFragmentManager.fragments.summary() }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    /** An order listed without its id (only its number) is re-ordered from the tab's orders: nothing is repeated and the loader goes away again. */
    @Test
    fun reorderOfAnOrderWithoutItsIdLeavesNoLoader() {
        val orders = openOrders(mapOf("/orders" to """{"response":{"ListOfOrderDetail":[{"OrderNo":"HP-31"}]}}""",
            "/payment-options" to """{"response":{}}"""))
        val page = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().first() }
        val reorder = { page().binding.secondaryList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.title17Hitv) }
        api.awaitMain { reorder()?.hasOnClickListeners() == true }
        val sent = api.recordBodies()
        reorder()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sent.toString(), sent.none { it.startsWith("/repeat-order") })
        assertEquals(false, page().viewModel.loadingLiveData.value)
    }
}
