package com.application.services.partner.paymentskit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.menu.menuscore.ui.BoosterPackPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/** The payment's outcomes as the app's own payment (the menu booster pack) shows them; its opening and its paid result are in MenuBoosterPackPurchaseFragmentTest. */
@RunWith(AppTestRunner::class)
class MerchantPaymentControllerTest {
    @get:Rule val api = AppServer()

    /** A payment the server declines at once shows the server's message. */
    @Test
    fun paymentDeclinedAtOnceShowsItsMessage() {
        val booster = pay("""{"response":{"status":"failed","message":"Card declined"}}""")
        api.awaitMain { ShadowToast.getTextOfLatestToast() == "Card declined" }

        assertTrue(booster.asked.any { "make_payment" in it && "payment_method_id=7" in it })
        assertEquals("Card declined", ShadowToast.getTextOfLatestToast())
    }

    /** A payment whose status the kit's polling page finds failed: the kit's page answers "failed" and its message is shown, not a payment. */
    @Test
    fun paymentPageFailureShowsItsMessage() {
        val booster = pay("""{"response":{"status":"pending","transaction":{"track_id":"tr-1","flow_type":"direct_polling","polling_data":{"message":"Approve","timer":3}}}}""")
        val home = booster.home
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        val kit = shadowOf(home).nextStartedActivityForResult
        val payments = Robolectric.buildActivity(PaymentsActivity::class.java, kit.intent).setup().get()
        val polling = shadowOf(payments).nextStartedActivityForResult
        val verification = Robolectric.buildActivity(VPAVerificationActivity::class.java, polling.intent).setup().get()
        api.awaitMain { verification.isFinishing }
        shadowOf(payments).receiveResult(polling.intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        shadowOf(home).receiveResult(kit.intent, shadowOf(payments).resultCode, shadowOf(payments).resultIntent)
        api.awaitMain { ShadowToast.getTextOfLatestToast() == "Card declined" }

        assertTrue(booster.asked.any { "verify_payment_status" in it && "track_id=tr-1" in it })
        assertEquals("Card declined", ShadowToast.getTextOfLatestToast())
        assertEquals(true, booster.pack()?.isVisible)
    }

    /** Buys the booster pack with the UPI id picked on the kit's options page; make_payment answers [made]. */
    private fun pay(made: String): BoosterPackPayment {
        val booster = BoosterPackPayment(api) { path, _ -> when {
            "get_payment_methods_v3" in path -> """{"response":{"sections":[{"section_title":"UPI","data":[{"upi":{"upi_id":7,"display_name":"My UPI","status":1},"action":"select"}]}]}}"""
            "sdk/make_payment" in path -> made
            "verify_payment_status" in path -> """{"response":{"status":"failed","message":"Card declined"}}"""
            else -> null } }
        val (page, kit) = booster.kitPage(PaymentOptionsActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.payment_options_list)!!
        api.awaitMain { list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()
        api.awaitMain { page.isFinishing }
        shadowOf(booster.home).receiveResult(kit.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        return booster
    }
}
