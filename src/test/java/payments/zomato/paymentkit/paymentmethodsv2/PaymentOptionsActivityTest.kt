package payments.zomato.paymentkit.paymentmethodsv2

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.menu.menuscore.ui.BoosterPackPayment
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

@RunWith(AppTestRunner::class)
class PaymentOptionsActivityTest {
    @get:Rule val api = AppServer()

    private val made = CopyOnWriteArrayList<String>()
    private val polled = CopyOnWriteArrayList<String>()
    private val linked = CopyOnWriteArrayList<String>()
    private var madeReply = "{}"
    private var addWalletReply = """{"response":{"status":"success","auth_reference_id":"ar-1"}}"""
    private val asked = CopyOnWriteArrayList<String>()
    private lateinit var booster: BoosterPackPayment
    private lateinit var kit: ShadowActivity.IntentForResult

    /** A UPI collect left pending opens the polling page, which polls its status and hands back the success: the pack is bought. */
    @Test
    fun pendingUpiCollectIsPolledToSuccess() {
        madeReply = """{"response":{"status":"pending","transaction":{"track_id":"tr-1","flow_type":"direct_polling",""" +
            """"polling_data":{"message":"Approve in your UPI app","timer":3}}}}"""
        val payments = payWithPickedMethod()
        val polling = shadowOf(payments).nextStartedActivityForResult
        val verification = Robolectric.buildActivity(VPAVerificationActivity::class.java, polling.intent).setup().get()
        api.awaitMain { verification.isFinishing }
        shadowOf(payments).receiveResult(polling.intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)

        handBack(payments)

        assertEquals("track_id=tr-1&retry_count=0", polled.single())
        assertEquals("success", shadowOf(payments).resultIntent.getStringExtra("status"))
        assertEquals(null, booster.pack())
    }

    /** A saved card is paid on its bank's page: reaching the response url with a success ends the payment as paid, and the pack is bought. */
    @Test
    fun savedCardIsPaidOnItsBanksPage() {
        madeReply = """{"response":{"status":"pending","transaction":{"track_id":"tr-2","checkout_url":"https://bank.example/3ds",""" +
            """"response_url":"https://payments.example/done"}}}"""
        val payments = payWithPickedMethod("""{"card":{"card_id":5,"card_name":"Visa 4242","card_token":"zt-5","status":1},"action":"select"}""")
        val bank = shadowOf(payments).nextStartedActivityForResult
        val web = Robolectric.buildActivity(PaymentWebviewActivity::class.java, bank.intent).setup().get()
        shadowOf(web.findViewById<WebView>(R.id.renamedweb_view)).webViewClient.onPageStarted(null, "https://payments.example/done?status=success", null)
        shadowOf(payments).receiveResult(bank.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)

        assertTrue(made.toString(), made.single().startsWith("payment_method_type=card&payment_method_id=5&"))
        assertEquals("https://bank.example/3ds", shadowOf(web.findViewById<WebView>(R.id.renamedweb_view)).lastLoadedUrl)
        assertEquals("success", shadowOf(payments).resultIntent.getStringExtra("status"))
        handBack(payments)
        assertEquals(null, booster.pack())
    }

    /** A wallet is linked from its row: the phone typed there gets an OTP, and the wallet linked with it is handed back. */
    @Test
    fun walletLinkedWithItsOtpIsHandedBack() {
        val page = openOptionsPage("""{"payment_method_object":{"id":8,"type":"paytm","display_text":"Paytm","status":1,""" +
            """"wallet_linking_data":{"submit_text":"Link","regex":"^[0-9]{10}$"}},"action":"link_wallet"}""")
        val row = page.findViewById<RecyclerView>(R.id.payment_options_list)!!.getChildAt(1)
        row.findViewById<View>(R.id.payment_option_container)!!.performClick()
        row.findViewById<EditText>(R.id.input_et)!!.setText("9999999999")
        row.findViewById<View>(R.id.submit_btn)!!.performClick()
        val linkRequest = shadowOf(page).nextStartedActivityForResult
        val link = Robolectric.buildActivity(LinkWalletActivity::class.java, linkRequest.intent).setup().get()
        val otp = link.findViewById<ZTextInputField>(R.id.renamedzetf_enter_otp_general)!!
        api.awaitMain { otp.isShown }
        otp.editText.setText("1234")
        link.findViewById<View>(R.id.renamedzukb_second_action)!!.performClick()
        api.awaitMain { link.isFinishing }
        shadowOf(page).receiveResult(linkRequest.intent, shadowOf(link).resultCode, shadowOf(link).resultIntent)

        assertEquals("phone=9999999999&type=paytm", linked[0])
        assertEquals("auth_reference_id=ar-1&auth_code=1234", linked[1])
        assertEquals(21, (shadowOf(page).resultIntent.getSerializableExtra("linked_wallet") as ZWallet).wallet_id)
    }

    /**
     * The credit line's row opens its sign-up page, which loads the page from the server; its proceed adds the credit
     * line wallet, and the wallet the server created is handed back.
     */
    @Test
    fun creditLineSignedUpIsHandedBack() {
        addWalletReply = """{"response":{"status":"success","wallet":{"wallet_id":31,"type":"zomato_credit_line"}}}"""
        val page = openOptionsPage("""{"payment_method_object":{"id":9,"type":"zomato_credit_line","display_text":"Credit line","status":1},"action":"credit_line_create_wallet"}""")
        page.findViewById<RecyclerView>(R.id.payment_options_list)!!.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()
        val signUpRequest = shadowOf(page).nextStartedActivityForResult
        val signUp = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java, signUpRequest.intent).setup().get()
        fun View.proceed(): Button? = (this as? Button)?.takeIf { it.text == signUp.getString(R.string.payments_proceed) }
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).proceed() } }
        val proceed = signUp.window.decorView.proceed()!!
        api.awaitMain { proceed.isShown }
        assertTrue(asked.toString(), proceed.isShown && asked.any { "get_credit_line_signup_data" in it })
        proceed.performClick()
        api.awaitMain { signUp.isFinishing }
        shadowOf(page).receiveResult(signUpRequest.intent, shadowOf(signUp).resultCode, shadowOf(signUp).resultIntent)

        assertEquals("type=zomato_credit_line", linked.single())
        assertEquals(31, (shadowOf(page).resultIntent.getSerializableExtra("linked_wallet") as ZWallet).wallet_id)
    }

    /** Net banking opens the bank list; the bank picked there is handed back and paid with. */
    @Test
    fun bankPickedFromTheBankListIsPaidWith() {
        val page = openOptionsPage("""{"payment_method_object":{"id":4,"type":"netbanking","display_text":"Net banking","status":1},"action":"show_banks"}""")
        page.findViewById<RecyclerView>(R.id.payment_options_list)!!.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()
        val banksRequest = shadowOf(page).nextStartedActivityForResult
        val banks = Robolectric.buildActivity(BankOptionsActivity::class.java, banksRequest.intent).setup().get()
        val list = banks.findViewById<RecyclerView>(R.id.banks_view_data)!!
        api.awaitMain { list.childCount == 1 }
        list.getChildAt(0).performClick()
        shadowOf(page).receiveResult(banksRequest.intent, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        shadowOf(booster.home).receiveResult(kit.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        api.awaitMain { made.isNotEmpty() }

        assertTrue(made.toString(), made.single().startsWith("payment_method_type=netbanking&payment_method_id=11&"))
    }

    /** Picks the options page's one method ([method]) and pays with it: the payment's next page, as the app opens it. */
    private fun payWithPickedMethod(method: String? = null): PaymentsActivity {
        val page = if (method == null) openOptionsPage() else openOptionsPage(method)
        page.findViewById<RecyclerView>(R.id.payment_options_list)!!.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()
        api.awaitMain { page.isFinishing }
        shadowOf(booster.home).receiveResult(kit.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        api.awaitMain { shadowOf(booster.home).peekNextStartedActivityForResult() != null }
        paying = shadowOf(booster.home).nextStartedActivityForResult
        return Robolectric.buildActivity(PaymentsActivity::class.java, paying.intent).setup().get()
    }

    private lateinit var paying: ShadowActivity.IntentForResult

    /** The kit's payment page's result, handed to the app as the system hands it: the pack closes once paid. */
    private fun handBack(payments: PaymentsActivity) {
        shadowOf(booster.home).receiveResult(paying.intent, shadowOf(payments).resultCode, shadowOf(payments).resultIntent)
        api.awaitMain { booster.pack() == null }
    }

    /** Buys the menu booster pack and opens the kit's options page, which lists one payment method ([method]: a UPI id by default). */
    private fun openOptionsPage(method: String = """{"upi":{"upi_id":7,"display_name":"My UPI","status":1},"action":"select"}"""): PaymentOptionsActivity {
        booster = BoosterPackPayment(api) { path, body ->
            asked += path
            when {
                path.endsWith("get_payment_methods_v3") -> """{"response":{"sections":[{"section_title":"UPI","data":[$method]}]}}"""
                path.endsWith("make_payment") -> madeReply.also { made += body }
                path.endsWith("get_credit_line_signup_data") -> """{"response":{}}"""
                path.endsWith("add_wallet") -> addWalletReply.also { linked += body }
                path.endsWith("link_wallet") -> """{"response":{"status":"success","wallet":{"wallet_id":21,"type":"paytm"}}}""".also { linked += body }
                path.endsWith("get_banks") -> """{"response":{"banks":[{"id":11,"name":"HDFC Bank","status":1}]}}"""
                path.endsWith("verify_payment_status") -> """{"response":{"status":"success","message":"Paid"}}""".also { polled += body }
                else -> null
            }
        }
        val (page, request) = booster.kitPage(PaymentOptionsActivity::class.java)
        kit = request
        api.awaitMain { page.findViewById<RecyclerView>(R.id.payment_options_list)!!.childCount == 2 }
        return page
    }
}
