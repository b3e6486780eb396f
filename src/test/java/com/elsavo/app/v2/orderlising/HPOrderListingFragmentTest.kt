package com.elsavo.app.v2.orderlising

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.network.socket.paymentClickArea
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemView
import com.elsavo.network.GsonHolder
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
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HPOrderListingFragmentTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** Orders for which the outlet gets no payment options show the generic error. */
    @Test
    fun ordersWithoutPaymentOptionsShowTheError() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/orders")) """{"response":{"ListOfOrderDetail":[{"OrderNo":"HP-31"}]}}""" else "{}"
            )
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":5}}""", SignedInUserResponse::class.java)
        Robolectric.buildActivity(HPOrderListingActivityV3::class.java).setup()
        api.awaitMain { ShadowToast.getLatestToast() != null }

        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("Something went wrong"))
    }

    /** A payable order ticked on the orders list is paid with 'Pay now': the payment page opens and asks for that order's payment details. */
    @Test
    fun payNowOpensThePayment() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path + " " + request.body.readUtf8() }.setBody(when {
                request.path!!.startsWith("/orders") -> """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31","PayableAmount":120.5}]}}"""
                request.path!!.startsWith("/order-payment-details") -> """{"response":{"PayableAmount":120.5}}"""
                else -> """{"response":{}}"""
            })
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":5}}""", SignedInUserResponse::class.java)
        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java).setup().get()
        val page = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().first().binding }
        api.awaitMain { page().secondaryList.findViewHolderForAdapterPosition(0) != null }
        fun View.box(): CheckBox? = this as? CheckBox ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).box() } }
        page().secondaryList.findViewHolderForAdapterPosition(0)!!.itemView.box()!!.performClick()
        api.awaitMain { page().payNowView.currentStatus != null }
        page().payNowView.findViewById<View>(R.id.pay_now_cta_cl).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }

        val payment = shadowOf(orders).nextStartedActivity
        assertEquals(HPPaymentV2Activity::class.java.name, payment?.component?.className)
        Robolectric.buildActivity(HPPaymentV2Activity::class.java, payment).setup()
        api.awaitMain { sent.count { it.startsWith("/order-payment-details") } == 2 }
        assertTrue(sent.toString(), sent.filter { it.startsWith("/order-payment-details") }.all { "\"OrderIds\":[\"31\"]" in it })
        assertEquals(2, sent.count { it.startsWith("/order-payment-details") })
    }

    /** A payable order's "Pay now" on its details opens the payment for that order. */
    @Test
    fun detailsPayNowOpensThePayment() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path + " " + request.body.readUtf8() }.setBody(when {
                request.path!!.startsWith("/order-details") -> """{"response":{"OrderId":31,"OrderNo":"HP-31","PaymentEnabled":1,"PayableAmount":120.5,"PaymentCTAText":"Pay now"}}"""
                else -> """{"response":{"PayableAmount":120.5}}"""
            })
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":5}}""", SignedInUserResponse::class.java)
        val details = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java,
            android.content.Intent().putExtra("ORDER_DETAILS_AGR_INFO", """{"orderNo":"HP-31"}""")).setup().get()
        val pay = { details.supportFragmentManager.fragments.summary()?.takeIf { it.view != null }?.binding?.paymentClickArea }
        api.awaitMain { pay()?.let { shadowOf(it).onClickListener } != null }
        pay()!!.performClick()
        api.awaitMain { shadowOf(details).peekNextStartedActivity() != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/order-payment-details") && "\"OrderIds\":[\"31\"]" in it })
        assertEquals(HPPaymentV2Activity::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
    }

    /** The chat card on an order's summary opens the chat its action links to. */
    @Test
    fun detailsChatCardOpensItsLink() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (request.path!!.startsWith("/order-details"))
                """{"response":{"OrderId":31,"OrderNo":"HP-31","ChatDetails":{"Heading":"Need help?","CTA":{"Text":"Chat","Action":{"ActionType":"partnerapp://ticket-detail?ticketId=9"}}}}}""" else """{"response":{}}""")
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":5}}""", SignedInUserResponse::class.java)
        val details = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java,
            android.content.Intent().putExtra("ORDER_DETAILS_AGR_INFO", """{"orderNo":"HP-31"}""")).setup().get()
        val chat = { details.supportFragmentManager.fragments.summary()?.takeIf { it.view != null }?.binding?.infoCardView }
        api.awaitMain { chat()?.let { shadowOf(it).onClickListener } != null }
        chat()!!.performClick()

        assertEquals("partnerapp://ticket-detail?ticketId=9", shadowOf(details).nextStartedActivity?.dataString)
    }

    /** An order with tickets: its help opens the order on its support tab, where a ticket's "See details" opens the ticket's details page. */
    @Test
    fun helpOpensTheSupportTabWhoseTicketOpensItsDetails() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.startsWith("/orders") -> """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31","ReportIssueCTA":{"Text":"Help"},"PendingTickets":{"Text":"1 open"}}]}}"""
                request.path!!.startsWith("/order-details") -> """{"response":{"OrderId":31,"OrderNo":"HP-31","IssueHistory":{"IssueDetails":[{"TicketId":"T-9","Title":"Missing items"}]}}}"""
                else -> """{"response":{}}"""
            })
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":5}}""", SignedInUserResponse::class.java)
        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java).setup().get()
        api.awaitMain { orders.findViewById<View>(R.id.title16Hitv) != null }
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
    }

    /** An order's "Change slot" sheet: the slot picked there goes to the order; the answer's status popup shows over the order. */
    @Test
    fun changedSlotShowsItsStatusOverTheOrder() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path + " " + request.body.readUtf8() }.setBody(when {
                request.path!!.startsWith("/order-details") -> """{"response":{"OrderId":31,"OrderNo":"HP-31","ChatDetails":{"Heading":"Late?",
                    "CTA":{"Text":"Change slot","Action":{"ActionType":"CHANGE_DELIVERY_SLOT","ActionData":{"Source":"order_details","OrderId":"31"}}}}}}"""
                request.path!!.startsWith("/v2/delivery/slots") -> """{"response":{"deliveryTimeSlotsV2":[{"Id":4,"TimeSlot":"9 - 11 AM"}]}}"""
                request.path!!.startsWith("/v2/order/delivery-slot") -> """{"Heading":"Slot changed","DismissCTA":"Okay"}"""
                else -> """{"response":{}}"""
            })
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":5}}""", SignedInUserResponse::class.java)
        val details = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java,
            android.content.Intent().putExtra("ORDER_DETAILS_AGR_INFO", """{"orderNo":"HP-31"}""")).setup().get()
        val card = { details.supportFragmentManager.fragments.summary()?.takeIf { it.view != null }?.binding?.infoCardView }
        api.awaitMain { card()?.let { shadowOf(it).onClickListener } != null }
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
    }

    private fun List<Fragment>.summary(): HPOrderDetailsSummaryFragment? =
        filterIsInstance<HPOrderDetailsSummaryFragment>().firstOrNull() ?: firstNotNullOfOrNull { it.childFragmentManager.fragments.summary() }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }
}
