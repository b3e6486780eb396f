package payments.zomato.paymentkit.paymentspagev5

import android.app.Activity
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
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when (request.path!!.substringAfterLast('/')) {
                    "access-token" -> """{"data":{"token":"sess-1"}}"""
                    "get_payment_methods_v5" -> """{"response":{"results":[{"layout_config":{"snippet_type":"payment_snippet_type_1"},""" +
                        """"payment_snippet_type_1":{"id":"hdfc","title":{"text":"HDFC Bank"},""" +
                        """"click_action":{"type":"select_netbanking","select_netbanking":{"id":11,"name":"HDFC Bank","type":"netbanking"}}}}]}}"""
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
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)!!
        api.awaitMain { list.childCount == 1 }
        list.getChildAt(0).performClick()
        api.awaitMain { page.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("HDFC Bank", (shadowOf(page).resultIntent.getSerializableExtra("saved_bank") as ZBank).name)
    }
}
