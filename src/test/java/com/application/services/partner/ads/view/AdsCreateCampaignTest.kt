package com.application.services.partner.ads.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetFragment
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditTextBox
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

@RunWith(AppTestRunner::class)
class AdsCreateCampaignTest {
    @get:Rule val api = AppServer()

    /** The ads link opens the ads home; its product card leads through budget and dates, billing and terms to the campaign's creation. */
    @Test
    fun createsACampaign() {
        val sent = createCampaign("""{"status":"success","message":"Campaign created"}""").second
        api.awaitMain { sent.any { "create-campaign" in it.path!! } }
        val created = JSONObject(sent.single { "create-campaign" in it.path!! }.body.readUtf8())
        assertEquals("2027-01-02 2027-01-09 500.0 1", listOf("start_date", "end_date", "total_amount", "payment_type_code").joinToString(" ") { created.get(it).toString() })
    }

    /**
     * A campaign created to be paid online opens its payment: the campaign's payment details go to the payment kit, and
     * once the chosen method is paid and its payment status asked the campaign's creation status is shown.
     */
    @Test
    fun paysForTheCreatedCampaign() {
        val (home, sent) = createCampaign("""{"status":"success","data":{"success_data":{"campaign_id":"c-3","redirect_action":"PAYMENT_SCREEN"}}}""")
        api.awaitMain { sent.any { "create-campaign" in it.path!! } }
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        assertTrue(sent.single { "get-payment-details-for-campaign" in it.path!! }.body.readUtf8().contains("c-3"))

        pickOnTheKitsPage(home)
        api.awaitMain { home.supportFragmentManager.fragments.any { it is AdsCampaignCreationStatusFragment } }

        assertTrue(sent.single { "make_payment" in it.path!! }.body.readUtf8().startsWith("payment_method_type=upi&payment_method_id=5&"))
        assertTrue(home.supportFragmentManager.fragments.any { it is AdsCampaignCreationStatusFragment })
        assertTrue(sent.any { it.path!!.endsWith("get-payment-status?campaign_id=c-3") })
    }

    /** The ads home's "Manage payment" pays with the server's payment details, which carry no amount: its payment sends none, not the text "null". */
    @Test
    fun managesThePaymentWithoutANullAmount() {
        val answers = mapOf(
            "get-manage-payment-details" to """{"status":"success","data":{"service_type":"ADS_MANAGE","user_id":"7","phone":"9999999999","email":"a@b.example","online_payments_flag":true,"country_id":1}}""",
            "payments/access-token" to """{"data":{"token":"sess-1"}}""",
            "payment-hash" to """{"data":{"paymentInfoHash":{"payments_hash":"h-1"}}}""",
            "get_payment_methods_v3" to """{"response":{"sections":[{"section_title":"Pay with","data":[$UPI]}]}}""",
        )
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request }
                .setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("res_id", "11")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads"), null)
        val ads = { home.supportFragmentManager.findFragmentByTag("AdsDiyHomeFragment") as AdsDiyHomeFragment? }
        api.awaitMain { ads()?.binding != null }
        ads()!!.binding!!.ivOverflow.performClick()
        ads()!!.popupMenu!!.menu.performIdentifierAction(com.application.services.partner.zmfeaturepromos.R.id.menuItemManagePayment, 0)
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        pickOnTheKitsPage(home)
        api.awaitMain { sent.any { "make_payment" in it.path!! } }

        val paid = sent.single { "make_payment" in it.path!! }.body.readUtf8()
        assertTrue(paid, paid.startsWith("payment_method_type=upi&payment_method_id=5&") && "amount=null" !in paid)
    }

    /**
     * A campaign whose payment status the server finds failed: its creation status shows the answer's retry button
     * (PAYMENT_RETRY), which pays for the campaign again, its payment details going to the payment kit's options page.
     */
    @Test
    fun retriesTheFailedPaymentFromTheCampaignsStatus() {
        val (home, sent) = createCampaign("""{"status":"success","data":{"success_data":{"campaign_id":"c-3","redirect_action":"PAYMENT_SCREEN"}}}""",
            status = """{"data":{"layout_info":{"title":"Payment failed","payment_status":"failed","ad_summary_info":{"action_buttons":[{"text":"Retry payment","action":"PAYMENT_RETRY"}]}}}}""")
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        pickOnTheKitsPage(home)
        val retry = { home.supportFragmentManager.fragments.filterIsInstance<AdsCampaignCreationStatusFragment>().firstOrNull()?.binding?.btn1 }
        api.awaitMain { retry()?.isShown == true && retry()?.text == "Retry payment" }
        retry()!!.performClick()
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(sent.single { "get-ad-creation-status" in it.path!! }.path!!.contains("campaign_id=c-3"))
        assertEquals(2, sent.count { "get-payment-details-for-campaign" in it.path!! && "c-3" in it.body.readUtf8() })
        assertEquals(PaymentOptionsActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * A campaign paid by the bank transfer picked on the kit's options page: the payment kit's page shows the account to
     * pay into, the server finds the transfer, and the paid result goes back through the kit's page to the campaign,
     * whose creation status is shown.
     */
    @Test
    fun paysForTheCreatedCampaignByBankTransfer() {
        val (home, sent) = payPending("""{"track_id":"t-6","flow_type":"bank_transfer","message":"Transfer the amount",
            "bank_transfer_details":{"account_name":"Ads Collections","account_number":"5001234567"}}""",
            method = """{"bank_transfer":{"id":6,"name":"Lake Bank","type":"bank_transfer","status":1},"action":"select"}""")
        val page = verificationPage(home, BankTransferVerificationActivity::class.java)
        val account = page.get().findViewById<TextView>(payments.zomato.paymentkit.R.id.acc_number).text.toString()
        handBack(home, page)

        assertEquals("5001234567", account)
        assertTrue(sent.single { "make_payment" in it.path!! }.body.readUtf8().startsWith("payment_method_type=bank_transfer&payment_method_id=6&"))
        assertTrue(sent.single { "verify_payment_status" in it.path!! }.body.readUtf8().contains("track_id=t-6"))
        assertTrue(home.supportFragmentManager.fragments.any { it is AdsCampaignCreationStatusFragment })
    }

    /**
     * A bank transfer that the server has not found yet when the kit's page is turned: the turned page keeps asking for
     * the payment's status, and once the server finds the transfer the paid result reaches the campaign.
     */
    @Test
    fun paysByBankTransferWhenThePageIsTurnedWhileWaiting() {
        val (home, sent) = payPending("""{"track_id":"t-6","flow_type":"bank_transfer","message":"Transfer the amount",
            "bank_transfer_details":{"account_name":"Ads Collections","account_number":"5001234567"}}""",
            method = """{"bank_transfer":{"id":6,"name":"Lake Bank","type":"bank_transfer","status":1},"action":"select"}""")
        val answers = api.server.dispatcher
        val asked = AtomicInteger()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answers.dispatch(request).apply {
                if ("verify_payment_status" in request.path!! && asked.getAndIncrement() == 0) setBody("""{"response":{"status":"pending","poll_interval":1}}""")
            }
        }
        val page = verificationPage(home, BankTransferVerificationActivity::class.java)
        api.awaitMain { page.get().repository.timer != null }
        page.recreate()
        handBack(home, page)

        // The pending answer, then at least the turned page's own ask (the old page's one-second timer may fire once more
        // before it is turned on a slow machine).
        assertTrue(sent.count { "verify_payment_status" in it.path!! } >= 2)
        assertTrue(home.supportFragmentManager.fragments.any { it is AdsCampaignCreationStatusFragment })
    }

    /** The kit's bank transfer page, turned while the transfer is awaited, shows the account to pay into once, not twice. */
    @Test
    fun showsTheBankTransferOnceWhenThePageIsTurned() {
        val (home, _) = payPending("""{"track_id":"t-6","flow_type":"bank_transfer","message":"Transfer the amount",
            "bank_transfer_details":{"account_name":"Ads Collections","account_number":"5001234567"}}""",
            method = """{"bank_transfer":{"id":6,"name":"Lake Bank","type":"bank_transfer","status":1},"action":"select"}""")
        val answers = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answers.dispatch(request).apply {
                if ("verify_payment_status" in request.path!!) setBody("""{"response":{"status":"pending"}}""")
            }
        }
        val page = verificationPage(home, BankTransferVerificationActivity::class.java)
        api.awaitMain { page.get().repository.timer != null }
        page.recreate()
        val shown = page.get().supportFragmentManager.fragments.count { it is BankTransferVerificationFrag }
        page.pause().stop().destroy()

        assertEquals(1, shown)
    }

    /** A campaign paid by the saved card picked on the kit's options page, whose bank asks for an OTP: the kit's OTP page sends the typed code, and the paid result reaches the campaign. */
    @Test
    fun paysForTheCreatedCampaignWithTheCardsOtp() {
        val (home, sent) = payPending("""{"track_id":"t-7","flow_type":"native_otp","native_otp_details":{"otp_length":6,"bank_name":"Lake Bank"}}""",
            method = """{"card":{"card_id":7,"card_name":"Visa 4242","last_four_digits":"4242","status":1},"action":"select"}""")
        val page = verificationPage(home, NativeOTPActivity::class.java)
        page.get().findViewById<PaymentsOtpEditTextBox>(payments.zomato.paymentkit.R.id.nativeOTPEditBox).setText("424242")
        handBack(home, page)

        assertTrue(sent.single { "make_payment" in it.path!! }.body.readUtf8().startsWith("payment_method_type=card&payment_method_id=7&"))
        assertTrue(sent.single { "complete_payment" in it.path!! }.body.readUtf8().let { "track_id=t-7" in it && "424242" in it })
        assertTrue(home.supportFragmentManager.fragments.any { it is AdsCampaignCreationStatusFragment })
    }

    /**
     * A campaign paid with a UPI id: the kit's page hands the payment to the UPI app; still pending after the app's answer,
     * the kit's UPI verification page finds it paid, and the result reaches the campaign.
     */
    @Test
    fun paysForTheCreatedCampaignByUpi() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "in.lake.upi" })
        val (home, sent) = payPending(
            """{"track_id":"t-8","flow_type":"upi","intent":{"package_name":"in.lake.upi","uri":"upi://pay?pa=ads@lake&am=500"}}""",
            completed = """{"response":{"status":"pending","track_id":"t-8","message":"Confirm in your UPI app"}}""")
        val page = verificationPage(home, UPIVerificationActivity::class.java, Intent().putExtra("Status", "SUCCESS"))
        val shown = page.get().findViewById<TextView>(payments.zomato.paymentkit.R.id.renamedverification_loading_msg).text.toString()
        handBack(home, page)

        assertEquals("Confirm in your UPI app", shown)
        assertTrue(sent.single { "make_payment" in it.path!! }.body.readUtf8().contains("payment_method_type=upi"))
        assertTrue(sent.single { "complete_payment" in it.path!! }.body.readUtf8().let { "track_id=t-8" in it && "SUCCESS" in it })
        assertTrue(sent.single { "verify_payment_status" in it.path!! }.body.readUtf8().contains("track_id=t-8"))
        assertTrue(home.supportFragmentManager.fragments.any { it is AdsCampaignCreationStatusFragment })
    }

    /**
     * A campaign paid online with the method listed as [method] and picked on the kit's options page, whose payment the
     * server leaves pending with [transaction]: the payment kit's page opens.
     */
    private fun payPending(transaction: String, completed: String? = null, method: String = UPI): Pair<TabbedMainActivity, List<RecordedRequest>> {
        val created = createCampaign("""{"status":"success","data":{"success_data":{"campaign_id":"c-3","redirect_action":"PAYMENT_SCREEN"}}}""",
            paid = """{"response":{"status":"pending","transaction":$transaction}}""", completed = completed, method = method)
        val home = created.first
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        pickOnTheKitsPage(home)
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        return created
    }

    /** The kit's options page, started from the request the app made: its one method is tapped and the page's result goes back to the app. */
    private fun pickOnTheKitsPage(home: Activity) {
        val kit = shadowOf(home).nextStartedActivityForResult
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, kit.intent).setup().get()
        val methods = page.findViewById<RecyclerView>(payments.zomato.paymentkit.R.id.payment_options_list)
        api.awaitMain { methods.childCount == 2 }
        methods.getChildAt(1).findViewById<View>(payments.zomato.paymentkit.R.id.container).performClick()
        api.awaitMain { page.isFinishing }
        shadowOf(home).receiveResult(kit.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    private val UPI = """{"upi":{"upi_id":5,"display_name":"My UPI","status":1},"action":"select"}"""

    private var kitPage: ActivityController<PaymentsActivity>? = null

    /** The kit's page that the app opened, and the verification page of type [page] that it opens in turn (after the outside app it opens answers [appResult], if given). */
    private fun <T : Activity> verificationPage(home: Activity, page: Class<T>, appResult: Intent? = null): ActivityController<T> {
        kitPage = Robolectric.buildActivity(PaymentsActivity::class.java, shadowOf(home).peekNextStartedActivityForResult().intent).setup()
        api.awaitMain { shadowOf(kitPage!!.get()).peekNextStartedActivityForResult() != null }
        appResult?.let {
            shadowOf(kitPage!!.get()).receiveResult(shadowOf(kitPage!!.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, it)
            api.awaitMain { shadowOf(kitPage!!.get()).peekNextStartedActivityForResult()?.intent?.component?.className == page.name }
        }
        return Robolectric.buildActivity(page, shadowOf(kitPage!!.get()).peekNextStartedActivityForResult().intent).setup().visible()
    }

    /** Once the verification [page] closes, its result goes to the kit's page and the kit's result to the app, as the system hands them. */
    private fun handBack(home: TabbedMainActivity, page: ActivityController<*>) {
        api.awaitMain { page.get().isFinishing }
        val kit = kitPage!!.get()
        shadowOf(kit).receiveResult(shadowOf(kit).nextStartedActivityForResult.intent, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, shadowOf(kit).resultCode, shadowOf(kit).resultIntent)
        api.awaitMain { home.supportFragmentManager.fragments.any { it is AdsCampaignCreationStatusFragment } }
    }

    /** A campaign whose billing asks for an OTP: the OTP sheet has the code sent to the partner, and the typed code creates the campaign. */
    @Test
    fun createsACampaignWithAnOtp() {
        val (home, sent) = createCampaign("{}", otp = true)
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<AdsCreateBillingFragment>().first().childFragmentManager.fragments.filterIsInstance<AdsOtpVerificationFragment>().firstOrNull()?.binding }
        api.awaitMain { sheet() != null && sent.any { "mx-confirmation-otp" in it.path!! } }
        sheet()!!.otpView.setText("123456")
        sheet()!!.verifyButton.performClick()
        api.awaitMain { sent.any { "verify-otp-create-ad" in it.path!! } }

        assertTrue(sent.single { "mx-confirmation-otp" in it.path!! }.body.readUtf8().contains("is_resend=0"))
        assertTrue(sent.single { "verify-otp-create-ad" in it.path!! }.body.readUtf8().contains("otp=123456"))
    }

    /** Goes from the ads link through budget, billing and terms to the campaign's creation, which the server answers with [created]. */
    private fun createCampaign(created: String, otp: Boolean = false, paid: String = """{"response":{"status":"success"}}""", completed: String? = null, method: String = UPI, status: String = "{}"): Pair<TabbedMainActivity, List<RecordedRequest>> {
        val answers = mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "ads/v2/ad-create-home" to """{"data":{"header_title":"Ads","ads_info":[{"type":"ad_creation_card","ad_creation_card":{"id":1,"value":"1","title":"Search ads","deeplink":"partnerapp://ads/ad-budget-details?product=1"}}]}}""",
            "ads/v2/ad-budget-details" to """{"data":{"value":1,"tab_infos":[{"tab_id":"t1","tab_title":"Visits"}],"budget_constraint_data":{"budget_type_id":"t1","layout_info":{"inputs":[{"key":"start_date","default_value":"2027-01-02"},{"key":"end_date","default_value":"2027-01-09"}]},"budget_data":{"budget_params":{"target_leads":100,"cost_per_visit":5.0,"total_amount":500.0},"button_info":{"button_title":"Continue","is_enabled":true}}}}}""",
            "ads/ad-billing-details" to """{"data":{"layout_info":{"payment_info":{"title":"Pay by","available_modes":[{"payment_code":1,"display_text":"Deduct from payouts","is_selected":true}]},"ad_contract":{"text":"I accept ","text_contract":"the terms"}},"button_info":{"confirm_button":[{"payment_code":1,"button_title":"Confirm","is_otp_flow":$otp}]},"ad_creation_data":[{"payment_type_code":1,"product":1,"start_date":"2027-01-02","end_date":"2027-01-09","total_amount":500.0}]}}""",
            "ads/create-campaign" to created,
            "get-payment-details-for-campaign" to """{"status":"success","data":{"service_type":"ADS","order_id":"o-3","cart_value":500.0,"country_id":1,"user_id":"7"}}""",
            "payments/access-token" to """{"data":{"token":"sess-1"}}""",
            "payment-hash" to """{"data":{"paymentInfoHash":{"payments_hash":"h-1"}}}""",
            "get_payment_methods_v3" to """{"response":{"sections":[{"section_title":"Pay with","data":[$method]}]}}""",
            "make_payment" to paid,
            "complete_payment" to (completed ?: """{"response":{"status":"success","track_id":"t-7"}}"""),
            "verify_payment_status" to """{"response":{"status":"success","message":"Transfer received"}}""",
            "get-ad-creation-status" to status,
        )
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("res_id", "11")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        fun <T> shown(type: Class<T>) = home.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        fun click(root: View?, id: Int) = root!!.findViewById<View>(id)!!.performClick()

        home.handleDeepLink(Uri.parse("partnerapp://ads"), null)
        val cards = { shown(AdsDiyHomeFragment::class.java)?.childFragmentManager?.fragments?.filterIsInstance<AdsHomeFragment>()?.firstOrNull()?.binding?.rvAds }
        api.awaitMain { (cards()?.childCount ?: 0) > 0 }
        click(cards()!!.getChildAt(0), R.id.createAdView)
        api.awaitMain { shown(AdsCreateBudgetFragment::class.java)?.viewModel?.consolidatedData?.billingDetailsTabMap?.isNotEmpty() == true }
        shown(AdsCreateBudgetFragment::class.java)!!.binding!!.btnAction.performClick()
        val billing = { shown(AdsCreateBillingFragment::class.java)?.binding?.rvAdsBillingInfo?.findViewById<View>(R.id.checkBox) }
        api.awaitMain { billing() != null }
        billing()!!.performClick()
        shown(AdsCreateBillingFragment::class.java)!!.binding!!.btnConfirm.performClick()
        return home to sent
    }

    /** A campaign's renewal link opens its renew billing page; confirming creates the renewed campaign with the server's terms. */
    @Test
    fun renewsACampaign() {
        val answers = mapOf(
            "ad-billing-details" to """{"data":{"button_text":"Renew","button_info":{"confirm_button":[{"payment_code":1,"button_title":"I agree","is_otp_flow":false}]},"ad_creation_data":{"parent_campaign_id":7,"product":1,"total_amount":800.0}}}""",
            "create-campaign" to """{"status":"success","message":"Campaign created"}""",
        )
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request }
                .setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("res_id", "11")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads/renewal-ad-billing-details?parent_campaign_id=7"), null)
        val renew = { home.supportFragmentManager.fragments.filterIsInstance<AdsRenewCreateBillingFragment>().firstOrNull()?.binding?.actionButton }
        api.awaitMain { renew()?.isShown == true }
        renew()!!.performClick()
        api.awaitMain { sent.any { "create-campaign" in it.path!! } }

        assertTrue(sent.first { "ad-billing-details" in it.path!! }.path!!.contains("parent_campaign_id=7"))
        val created = JSONObject(sent.single { "create-campaign" in it.path!! }.body.readUtf8())
        assertEquals("7 800.0 1", listOf("parent_campaign_id", "total_amount", "payment_type_code").joinToString(" ") { created.get(it).toString() })
    }

    /** The ads home's video ads card opens the video ads budget page, which loads the product's budgets. */
    @Test
    fun opensTheVideoAdsBudgets() {
        val card = """{"type":"ad_creation_card","ad_creation_card":{"id":5,"value":"5","title":"Video ads","deeplink":"partnerapp://ads/video-ad-budget-details?product=5"}}"""
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request }
                .setBody(if ("ad-create-home" in request.path!!) """{"data":{"header_title":"Ads","ads_info":[$card]}}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads"), null)
        val cards = { home.supportFragmentManager.fragments.filterIsInstance<AdsDiyHomeFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<AdsHomeFragment>()?.firstOrNull()?.binding?.rvAds }
        api.awaitMain { (cards()?.childCount ?: 0) > 0 }
        cards()!!.getChildAt(0).findViewById<View>(R.id.createAdView)!!.performClick()
        api.awaitMain { sent.any { "video-ad-budget-details" in it.path!! } }

        assertTrue(sent.any { "video-ad-budget-details?product=5" in it.path!! })
        assertTrue(home.supportFragmentManager.fragments.last() is VideoAdsBudgetFragment)
    }

    /** A subscription package's billing link opens the video ads billing page, which loads that package's billing. */
    @Test
    fun opensTheSubscriptionBilling() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request }.setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads/subscription-packages-billing?product=5&subscription_type_code=2&duration_type_code=3"), null)
        api.awaitMain { sent.any { "billing-details" in it.path!! } }

        assertTrue(sent.any { "billing-details?product=5&subscription_package_id=2&duration_marker_id=3" in it.path!! })
    }

    /** A package's billing link without a duration loads that package's billing with no duration preselected. */
    @Test
    fun opensTheSubscriptionBillingWithoutADuration() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request }.setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads/subscription-packages-billing?product=5&subscription_type_code=2"), null)
        api.awaitMain { sent.any { "billing-details" in it.path!! } }

        assertTrue(sent.any { "billing-details?product=5&subscription_package_id=2" in it.path!! })
        assertTrue(sent.none { "duration_marker_id" in it.path!! })
    }
}
