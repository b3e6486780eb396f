package payments.zomato.paymentkit.paymentspagev5

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.paymentskit.MerchantPaymentController
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

@RunWith(AppTestRunner::class)
class PaymentOptionsFragmentTest {
    @get:Rule val api = AppServer()

    /** On the v5 options page, tapping a bank's row hands the chosen bank back to the payment. */
    @Test
    fun tappedBankIsHandedBack() {
        val page = openV5Page(""""payment_snippet_type_1":{"id":"hdfc","title":{"text":"HDFC Bank"},"click_action":$HDFC}""")
        page.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        api.awaitMain { page.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("HDFC Bank", (shadowOf(page).resultIntent.getSerializableExtra("saved_bank") as ZBank).name)
    }

    /** A row that opens the kit's bottom sheet: the sheet's button acts through the kit's handler (tag "payments"). */
    @Test
    fun bankPickedInTheKitsSheetIsHandedBack() {
        val page = openV5Page(""""payment_snippet_type_1":{"id":"nb","title":{"text":"Net banking"},"click_action":{"type":""" +
            """"open_generic_bottom_sheet","open_generic_bottom_sheet":{"items":[{}],"bottom_button":{"text":"HDFC Bank","click_action":$HDFC}}}}""")
        page.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        val button = { page.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2")?.view?.findViewById<View>(R.id.bottom_button) }
        api.awaitMain { button()?.hasOnClickListeners() == true }
        button()!!.performClick()
        api.awaitMain { page.isFinishing }

        assertEquals("HDFC Bank", (shadowOf(page).resultIntent.getSerializableExtra("saved_bank") as ZBank).name)
    }

    private val HDFC = """{"type":"select_netbanking","select_netbanking":{"id":11,"name":"HDFC Bank","type":"netbanking"}}"""

    /** Starts an order payment and opens the v5 options page, which lists one payment_snippet_type_1 row ([snippet]). */
    private fun openV5Page(snippet: String): PaymentsOptionsActivityV5 {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when (request.path!!.substringAfterLast('/')) {
                    "access-token" -> """{"data":{"token":"sess-1"}}"""
                    "get_payment_methods_v5" -> """{"response":{"results":[{"layout_config":{"snippet_type":"payment_snippet_type_1"},$snippet}]}}"""
                    else -> "{}"
                }
            )
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MerchantPaymentController(activity).startOrderPayment(
            "m-9", 250.0, "₹250", "9999999999", "a@b.example", "ord-1", 1, "ZOMATO_CONTRACT", null, true,
        )
        api.awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The v5 page takes the same request as the page the server has not switched to v5.
        val page = Robolectric.buildActivity(
            PaymentsOptionsActivityV5::class.java, shadowOf(activity).nextStartedActivityForResult.intent,
        ).setup().get()
        api.awaitMain { page.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount == 1 }
        return page
    }
}
