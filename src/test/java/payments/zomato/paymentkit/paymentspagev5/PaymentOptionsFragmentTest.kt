package payments.zomato.paymentkit.paymentspagev5

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.menu.menuscore.ui.BoosterPackPayment
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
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

    /** A v2_image_text_snippet_type_41 served on the kit's page is listed there; its button acts through the kit's handler as the kit's other buttons do, here picking a bank. */
    @Test
    fun imageTextType41ButtonActsOnItsClickAction() {
        val page = openV5Page(""""v2_image_text_snippet_type_41":{"button":{"text":"HDFC Bank","click_action":$HDFC}}""", "v2_image_text_snippet_type_41")
        page.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<View>(com.application.services.partner.R.id.button)!!.performClick()
        api.awaitMain { page.isFinishing }

        assertEquals("HDFC Bank", (shadowOf(page).resultIntent.getSerializableExtra("saved_bank") as ZBank).name)
    }

    /** A v2_image_text_snippet_type_40 whose tag title gives no font size shows its tag, in the default size. */
    @Test
    fun imageTextType40TagWithoutAFontSizeIsShown() {
        val page = openV5Page(""""v2_image_text_snippet_type_40":{"top_container":{"image_tag":{"title":{"text":"New"}}}}""", "v2_image_text_snippet_type_40")
        val tag = page.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<TextView>(com.application.services.partner.R.id.tag_image_top)!!

        assertEquals("New", tag.text.toString())
    }

    /** A saved card's remove icon removes the card; the page then loads its methods again. */
    @Test
    fun savedCardIsRemovedFromItsIcon() {
        assertEquals(listOf("remove_card card_id=5", "get_payment_methods_v5"), callsOfRemoveIcon("remove_card", """{"card_id":5}"""))
    }

    /** A saved UPI id's remove icon removes the id; the page then loads its methods again. */
    @Test
    fun savedUpiIdIsRemovedFromItsIcon() {
        assertEquals(listOf("remove_user_vpa vpa_id=3", "get_payment_methods_v5"), callsOfRemoveIcon("remove_vpa", """{"vpa_id":3}"""))
    }

    /** A linked wallet's remove icon unlinks the wallet; the page then loads its methods again. */
    @Test
    fun linkedWalletIsRemovedFromItsIcon() {
        assertEquals(listOf("remove_wallet wallet_id=8", "get_payment_methods_v5"), callsOfRemoveIcon("remove_wallet", """{"wallet_id":8}"""))
    }

    /** A saved bank's remove icon drops the bank from the partner's preferred ones; the page then loads its methods again. */
    @Test
    fun savedBankIsRemovedFromItsIcon() {
        assertEquals(listOf("payment_pref_override payment_method_id=11&payment_method_type=netbanking&pref_status=remove", "get_payment_methods_v5"),
            callsOfRemoveIcon("remove_bank", """{"id":11,"type":"netbanking"}"""))
    }

    /** A saved card to verify opens its CVV page; the CVV entered there verifies the card, and its payment goes on to the bank's page. */
    @Test
    fun savedCardIsVerifiedWithItsCvv() {
        val page = openV5Page(""""payment_snippet_type_1":{"id":"c7","title":{"text":"Visa 1111"},"click_action":{"type":"verify_card",""" +
            """"verify_card":{"card_id":7,"card_name":"Work","card_token":"zt-7","last_four_digits":"1111","cvv_length":3}}}""")
        page.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        val cvvRequest = shadowOf(page).nextStartedActivityForResult
        val cvvPage = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, cvvRequest.intent).setup().get()
        val cvv = cvvPage.supportFragmentManager.findFragmentByTag("CardCVVFragment")!!.requireView()
        cvv.findViewById<View>(R.id.enter_cvv)!!.findViewById<ZTextInputField>(R.id.et0)!!.editText.setText("123")
        cvv.findViewById<View>(R.id.submit)!!.performClick()
        api.awaitMain { cvvPage.isFinishing }
        shadowOf(page).receiveResult(cvvRequest.intent, Activity.RESULT_OK, shadowOf(cvvPage).resultIntent)
        api.awaitMain { shadowOf(page).peekNextStartedActivityForResult() != null }

        assertEquals("card_token=zt-7&card_cvv=123", calls.first { it.startsWith("recache") }.substringAfter(' '))
        val bank = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals("https://bank.example/3ds", bank.getBundleExtra("page_data")!!.getString("checkout_url"))
    }

    private val calls = CopyOnWriteArrayList<String>()

    /** Opens the page with one saved method whose remove icon acts by [type] on [data]; taps the icon and returns the calls that follow. */
    private fun callsOfRemoveIcon(type: String, data: String): List<String> {
        val page = openV5Page(""""payment_snippet_type_1":{"id":"s1","title":{"text":"Saved"},""" +
            """"right_icon":{"code":"e900","click_action":{"type":"$type","$type":$data}}}""")
        // Each load of the page ends by fetching the wallets.
        api.awaitMain { "get_all_wallets" in calls }
        calls.clear()
        page.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<View>(R.id.right_icon)!!.performClick()
        api.awaitMain { "get_all_wallets" in calls }
        return calls - "get_all_wallets"
    }

    private val HDFC = """{"type":"select_netbanking","select_netbanking":{"id":11,"name":"HDFC Bank","type":"netbanking"}}"""

    /** Buys the menu booster pack and opens the kit's v5 options page, which lists one row of [type] ([snippet]). */
    private fun openV5Page(snippet: String, type: String = "payment_snippet_type_1"): PaymentsOptionsActivityV5 {
        val booster = BoosterPackPayment(api) { path, body ->
            val call = path.substringAfterLast('/')
            if ("/v2/sdk/" in path) calls += if (call.startsWith("remove") || call == "recache" || call == "payment_pref_override") "$call $body" else call
            when (call) {
                "recache" -> """{"status":"success"}"""
                "verify_card" -> """{"response":{"status":"pending","transaction":""" +
                    """{"checkout_url":"https://bank.example/3ds","response_url":"https://payments.example/done"}}}"""
                "remove_card", "remove_user_vpa", "remove_wallet", "payment_pref_override" -> """{"response":{"status":"success","message":"Removed"}}"""
                "get_payment_methods_v5" -> """{"response":{"results":[{"layout_config":{"snippet_type":"$type"},$snippet}]}}"""
                else -> null
            }
        }
        // The v5 page takes the same request as the page the server has not switched to v5.
        val page = booster.kitPage(PaymentsOptionsActivityV5::class.java).first
        api.awaitMain { page.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount == 1 }
        return page
    }
}
