package com.elsavo.app.v2.credit

import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import java.util.concurrent.atomic.AtomicInteger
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

@RunWith(AppTestRunner::class)
class HPCreditFragmentTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** The credit page's next bill line opens what its CTA names (here the cart). */
    @Test
    fun nextBillCtaOpensItsAction() {
        api.reply("""{"response":{"NextBillInfo":{"Text":"Pay dues","CTA":{"Action":{"ActionType":"CART"}}}}}""")
        val credit = Robolectric.buildActivity(HPCreditActivity::class.java).setup().get()
        var nextBill: View? = null
        api.awaitMain { nextBill = credit.findViewById(R.id.next_bill_info_text_hitv); nextBill != null }
        nextBill!!.performClick()
        assertEquals(HPCartActivityV4::class.java.name, shadowOf(credit).nextStartedActivity?.component?.className)
    }

    /** The NEFT sheet that the credit page opens answers the page through its CTA: the page loads its transactions again. */
    @Test
    fun neftSheetCtaReloadsTheCreditPage() {
        val loads = AtomicInteger()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/credit")) loads.incrementAndGet()
                return MockResponse().setBody("""{"response":{"NextBillInfo":{"Text":"Pay dues","CTA":{"Action":{"ActionType":"CREDIT_PAY_NEFT_BOTTOM_SHEET",
                    "ActionData":{"Heading":"Bank details","CTA":{"Text":"Done","Action":{"ActionType":"REFRESH"}}}}}}}}""")
            }
        }
        val credit = Robolectric.buildActivity(HPCreditActivity::class.java).setup().get()
        var nextBill: View? = null
        api.awaitMain { nextBill = credit.findViewById(R.id.next_bill_info_text_hitv); nextBill != null }
        nextBill!!.performClick()
        val sheet = { credit.supportFragmentManager.fragments.filterIsInstance<HPCreditPayViaNEFTBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { sheet() != null }
        val before = loads.get()

        sheet()!!.binding.shareButton.performClick()
        api.awaitMain { loads.get() > before }
        assertTrue(loads.get() > before)
    }
}
