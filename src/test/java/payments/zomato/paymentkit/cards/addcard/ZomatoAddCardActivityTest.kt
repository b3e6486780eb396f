package payments.zomato.paymentkit.cards.addcard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.menu.menuscore.ui.BoosterPackPayment
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

@RunWith(AppTestRunner::class)
class ZomatoAddCardActivityTest {
    @get:Rule val api = AppServer()

    /** "Add new card" on the payment options page opens the add card page; saving tokenises the card and adds it. */
    private val bodies = ConcurrentHashMap<String, String>()
    private lateinit var options: PaymentOptionsActivity
    private lateinit var addCardRequest: Intent

    @Test
    fun savingANewCardSendsItsTokenToAddCard() {
        val page = fillAddCardPage("""{}""")
        page.findViewById<View>(R.id.add_card_button)!!.performClick()
        api.awaitMain { bodies.containsKey("add_card") }

        assertEquals("first_name=Asha&card_number=4111111111111111&expiry_month=7&expiry_year=2029", bodies["tokenize"])
        assertEquals("card_token=tok-1&card_name=Work&app_id=&payment_settings_page=", bodies["add_card"])
    }

    /** In the tokenisation flow the added card's CVV is asked for and verified; its payment goes on to the bank's page. */
    @Test
    fun tokenisedCardIsVerifiedWithItsCvvAndPaid() {
        val page = fillAddCardPage(
            """{"response":{"status":"success","card_id":7,"is_tokenisation_flow":true,""" +
                """"tokenise_card_object":{"card_id":7,"card_name":"Work","card_token":"zt-7","last_four_digits":"1111","cvv_length":3},""" +
                """"payment_methods_details":{"user_preferred_payment":{"default_payment_object":{"card_id":7}}}}}"""
        )
        page.findViewById<View>(R.id.add_card_button)!!.performClick()
        api.awaitMain { shadowOf(page).peekNextStartedActivityForResult() != null }
        val cvvRequest = shadowOf(page).nextStartedActivityForResult
        val cvvPage = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, cvvRequest.intent).setup().get()
        val cvv = cvvPage.supportFragmentManager.findFragmentByTag("CardCVVFragment") as CardCVVFragment
        cvv.requireView().findViewById<View>(R.id.enter_cvv)!!.findViewById<ZTextInputField>(R.id.et0)!!.editText.setText("123")
        cvv.requireView().findViewById<View>(R.id.submit)!!.performClick()
        api.awaitMain { cvvPage.isFinishing }

        shadowOf(page).receiveResult(cvvRequest.intent, Activity.RESULT_OK, shadowOf(cvvPage).resultIntent)
        shadowOf(options).receiveResult(addCardRequest, Activity.RESULT_OK, shadowOf(page).resultIntent)

        assertEquals("card_token=zt-7&card_cvv=123", bodies["recache"])
        assertEquals("card_id=7&card_token=zt-7&verify_flow_type=select", bodies["verify_card"])
        val bank = shadowOf(options).nextStartedActivityForResult.intent
        assertEquals("page_redirection", bank.getStringExtra("handle"))
        assertEquals("https://bank.example/3ds", bank.getBundleExtra("page_data")!!.getString("checkout_url"))
    }

    /** The card checks the add card page loads fail on the server: its loader ends and the failure is told, as on a network error. */
    @Test
    fun failedCardValidationEndsTheLoaderWithAFailure() {
        val page = openAddCardPage("{}", failing = "get_card_validation_data")
        api.awaitMain { ShadowToast.getLatestToast() != null }

        assertEquals(View.GONE, page.findViewById<View>(R.id.progress_bar)!!.visibility)
        assertEquals(page.getString(R.string.payments_generic_error_message), ShadowToast.getTextOfLatestToast())
    }

    /** Opens the add card page from the kit's options page (the menu booster pack being bought) and fills in a card; add_card answers [added]. */
    private fun fillAddCardPage(added: String): ZomatoAddCardActivity {
        val page = openAddCardPage(added)
        api.awaitMain { page.findViewById<View>(R.id.save_card)!!.isShown }
        page.findViewById<EditText>(R.id.card_number)!!.setText("4111 1111 1111 1111")
        page.findViewById<EditText>(R.id.card_expiry)!!.setText("07/29")
        page.findViewById<EditText>(R.id.card_name)!!.setText("Asha")
        page.findViewById<EditText>(R.id.card_nick_name)!!.setText("Work")
        return page
    }

    /** Opens the add card page from the kit's options page; add_card answers [added], and a path with [failing] in it a server error. */
    private fun openAddCardPage(added: String, failing: String? = null): ZomatoAddCardActivity {
        val booster = BoosterPackPayment(api) { fullPath, body ->
            val path = fullPath.substringAfterLast('/')
            bodies[path] = body
            when (path) {
                "get_payment_methods_v3" -> """{"response":{"sections":[{"section_title":"Cards","data":[""" +
                    """{"payment_method_object":{"id":3,"type":"card","display_text":"Add new card","status":1},"action":"add_card"}]}]}}"""
                "get_card_validation_data" -> """{"response":{"valid_card_types_data":[{"card_type_data":""" +
                    """{"regex":"^4","lengths":[16],"format":"(\\d{4})","luhn":true,"expiry":1,"cvv_length":3}}],""" +
                    """"show_retain_card":1,"default_retain_card_value":1}}"""
                "tokenize" -> """{"status":"success","card_token":"tok-1"}"""
                "add_card" -> added
                "recache" -> """{"status":"success"}"""
                "verify_card" -> """{"response":{"status":"pending","transaction":""" +
                    """{"checkout_url":"https://bank.example/3ds","response_url":"https://payments.example/done"}}}"""
                else -> null
            }
        }
        options = booster.kitPage(PaymentOptionsActivity::class.java).first
        val list = options.findViewById<RecyclerView>(R.id.payment_options_list)!!
        api.awaitMain { list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()
        api.awaitMain { shadowOf(options).peekNextStartedActivityForResult() != null }

        addCardRequest = shadowOf(options).nextStartedActivityForResult.intent
        if (failing != null) {
            val served = api.server.dispatcher
            api.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (failing in request.path!!) MockResponse().setResponseCode(500) else served.dispatch(request)
            }
        }
        return Robolectric.buildActivity(ZomatoAddCardActivity::class.java, addCardRequest).setup().get()
    }
}
