package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.paymentskit.MerchantPaymentController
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
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R

@RunWith(AppTestRunner::class)
class PaymentOptionsActivityTest {
    @get:Rule val api = AppServer()

    private val made = CopyOnWriteArrayList<String>()
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val controller by lazy { MerchantPaymentController(activity) }

    /** An order payment opens the payment options page, which lists the server's sections and their methods. */
    @Test
    fun optionsPageListsTheServersPaymentMethods() {
        val list = openOptionsPage().findViewById<RecyclerView>(R.id.payment_options_list)!!

        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
        assertEquals(listOf("UPI", "My UPI"), texts)
    }

    /** The UPI id picked on the options page is handed back to the payment, which is made with it. */
    @Test
    fun pickedUpiIdIsPaidWith() {
        val page = openOptionsPage()
        page.findViewById<RecyclerView>(R.id.payment_options_list)!!.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()
        api.awaitMain { page.isFinishing }
        controller.onActivityResult(999, Activity.RESULT_OK, shadowOf(page).resultIntent)
        api.awaitMain { made.isNotEmpty() }

        assertTrue(made.toString(), made.single().startsWith("payment_method_type=upi&payment_method_id=7&"))
    }

    /** Starts an order payment and opens its options page, which lists one UPI id. */
    private fun openOptionsPage(): PaymentOptionsActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when {
                    request.path!!.endsWith("access-token") -> """{"data":{"token":"sess-1"}}"""
                    request.path!!.endsWith("get_payment_methods_v3") -> """{"response":{"sections":[{"section_title":"UPI",""" +
                        """"data":[{"upi":{"upi_id":7,"display_name":"My UPI","status":1},"action":"select"}]}]}}"""
                    request.path!!.endsWith("make_payment") -> "{}".also { made += request.body.readUtf8() }
                    else -> "{}"
                }
            )
        }
        controller.startOrderPayment(
            "m-9", 250.0, "₹250", "9999999999", "a@b.example", "ord-1", 1, "ZOMATO_CONTRACT", null, true,
        )
        api.awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val page = Robolectric.buildActivity(
            PaymentOptionsActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent,
        ).setup().get()
        api.awaitMain { page.findViewById<RecyclerView>(R.id.payment_options_list)!!.childCount == 2 }
        return page
    }
}
