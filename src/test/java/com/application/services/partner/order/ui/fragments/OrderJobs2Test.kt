package com.application.services.partner.order.ui.fragments

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MapsStandIn
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.ui.fragments.reviews.DishInsightsFragment
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.support.screens.order.customerinstruction.SupportCustomerInstructionsFragment
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** More order jobs from the launcher: the sheets and links of an order card beyond OrderJobsTest's. */
@RunWith(AppTestRunner::class)
class OrderJobs2Test {
    @get:Rule val api = AppServer()

    /** The print setting that a test turns on goes back off: the remote config's store outlives the test. */
    @After
    fun printSettingOff() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_enable_print_kot" to false))
    }

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    /** A rider temperature above the threshold, picked on the card's rider row, asks for confirmation; the confirm sends the feedback with the picked value. */
    @Test
    fun riderTemperatureConfirmSendsTheFeedback() {
        val question = """{"id":1,"name":"Rider temperature","type":"INPUT_WIDGET_RBT","thresholdOptionId":2,"options":[{"optionId":1,"name":"98.6 F","isValid":true},""" +
            """{"optionId":2,"name":"99.5 F","isValid":true,"isSelected":true},{"optionId":3,"name":"101.2 F","isValid":true}]}"""
        val home = home(""""supportingRiderDetails":[{"name":"Ravi","riderStatus":"ASSIGNED","riderTemperature":{"rootQuestionId":1,"questionType":"CHAIN","questions":[$question]}}]""",
            mapOf("submit-rbt-data" to """{"status":"success","message":"Noted"}"""))
        val card = { orderCard(home) }
        api.awaitMain { card()?.findViewById<View>(R.id.tvStepAdd)?.isEnabled == true }
        card()!!.findViewById<View>(R.id.tvStepAdd).performClick()
        card()!!.findViewById<View>(R.id.btnRBTFeedbackSubmit).performClick()
        val confirm = { all(home.supportFragmentManager).filterIsInstance<RBTConfirmationBottomSheet>().firstOrNull()?.view?.findViewById<View>(R.id.btnConfirm) }
        api.awaitMain { confirm() != null }
        confirm()!!.performClick()
        api.awaitMain { sent.any { "submit-rbt-data" in it.path!! } }

        val feedback = sent.single { "submit-rbt-data" in it.path!! }.body.readUtf8()
        assertTrue(feedback, feedback.contains("\"tab_id\":\"T9\"") && Regex("\"optionId\":3[^}]*\"isSelected\":true").containsMatchIn(feedback))
    }

    /** The reject link (partnerapp://reject-order) of a new order with "Items out of stock": the dish picked is marked out of stock, and the penalty screen follows. */
    @Test
    fun rejectLinkMarksDishesOutOfStock() {
        val home = home(""""cartDetails":{"items":{"dishes":[{"id":"D7","name":"Cake","quantity":1}]}}""", mapOf("mark-order-ioos" to """{"status":"success"}""",
            "orders/rejection-detail?tab_id=T9" to """{"data":{"rejection_reasons":[{"id":1,"text":"Items out of stock"},{"id":5,"text":"Closing soon"}]}}"""), state = "NEW")
        // the link names an order that the app has loaded
        api.awaitMain { OrdersVM.getInstance(home).getOrderItem("T9") != null }
        home.handleDeepLink(Uri.parse("partnerapp://reject-order?order_id=T9"), null)
        val sheet = { all(home.supportFragmentManager).filterIsInstance<RejectBottomSheetFragment>().firstOrNull()?.binding }
        api.awaitMain { (sheet()?.rgReasons?.childCount ?: 0) > 0 }
        sheet()!!.rgReasons.check(0)
        sheet()!!.btnRejectOrder.performClick()
        val dish = { sheet()!!.rgReasons.getChildAt(0) as? CompoundButton }
        api.awaitMain { dish()?.text?.toString() == "Cake" }
        dish()!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        sheet()!!.btnRejectOrder.performClick()
        val penalty = home.getString(R.string.penalty_extra_amount_text)
        api.awaitMain { sent.any { "mark-order-ioos" in it.path!! } && sheet()?.tvWarningMessage?.text?.toString() == penalty }

        val ioos = sent.single { "mark-order-ioos" in it.path!! }.body.readUtf8()
        assertTrue(ioos, ioos.contains("\"tab_id\":\"T9\"") && ioos.contains("\"dish_ids\":[\"D7\"]"))
        assertEquals(penalty, sheet()!!.tvWarningMessage.text.toString())
    }

    /** The reject link of a new order ten minutes before the outlet closes (its near-closing window is 30 minutes) offers the closing reason (id 3). */
    @Test
    fun rejectLinkNearClosingOffersTheClosingReason() {
        val now = System.currentTimeMillis()
        val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Ten minutes from now, or the day's last minute when that falls past midnight.
        val closing = hhmm.format(Date(now + 600_000)).takeIf { it > hhmm.format(Date(now)) } ?: "23:59"
        val days = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
        PartnerSettings.putString("res_open_timings", days.joinToString(",", "{", "}") { """"$it":[{"start":"00:00","end":"$closing"}]""" })
        PartnerSettings.putInt("near_closing_time_in_minutes", 30)
        val home = home(""""creator":{"name":"Asha"}""", mapOf("orders/rejection-detail?tab_id=T9" to
            """{"data":{"rejection_reasons":[{"id":3,"text":"Outlet closing soon"},{"id":5,"text":"Kitchen busy"}]}}"""), state = "NEW")
        api.awaitMain { OrdersVM.getInstance(home).getOrderItem("T9") != null }
        home.handleDeepLink(Uri.parse("partnerapp://reject-order?order_id=T9"), null)
        val sheet = { all(home.supportFragmentManager).filterIsInstance<RejectBottomSheetFragment>().firstOrNull()?.binding }
        api.awaitMain { (sheet()?.rgReasons?.childCount ?: 0) > 0 }

        val reasons = (0 until sheet()!!.rgReasons.childCount).map { (sheet()!!.rgReasons.getChildAt(it) as CompoundButton).text.toString() }
        assertTrue(reasons.toString(), "Outlet closing soon" in reasons)
    }

    /** The rider-location link of an order opens the rider's map (on the maps stand-in); the rider asked for that order is shown on it. */
    @Test
    @Config(shadows = [MapsStandIn::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun riderLocationLinkShowsTheRider() {
        val rider = """{"status":"success","polling_required":false,"rider_details":{"name":"Ravi","rider_arriving_text":"Ravi arrives in 4 min"}}"""
        val home = home("", mapOf("logistic/get-rider-details" to rider))
        home.handleDeepLink(Uri.parse("partnerapp://rider-location?tabId=T9"), null)
        val sheet = { all(home.supportFragmentManager).filterIsInstance<RiderLocationFragment>().firstOrNull()?.binding }
        api.awaitMain { sheet()?.arrivingText?.text?.toString() == "Ravi arrives in 4 min" }

        val asked = sent.first { "get-rider-details" in it.path!! }.requestUrl!!
        assertEquals("T9", asked.queryParameter("tab_id"))
        assertEquals("Ravi arrives in 4 min", sheet()!!.arrivingText.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A rider location that the server can't give yet (an answer without a polling flag) shows the retry countdown, and is asked for again when it ends. */
    @Test
    @Config(shadows = [MapsStandIn::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun riderLocationUnavailableIsAskedAgain() {
        val rider = """{"status":"failure","message":"Rider not assigned yet","polling_delay":1}"""
        val home = home("", mapOf("logistic/get-rider-details" to rider))
        home.handleDeepLink(Uri.parse("partnerapp://rider-location?tabId=T9"), null)
        val sheet = { all(home.supportFragmentManager).filterIsInstance<RiderLocationFragment>().firstOrNull()?.binding }
        api.awaitMain { sheet()?.messageText?.text?.toString() == "Rider not assigned yet" }
        val asked = { sent.count { "get-rider-details" in it.path!! } }
        api.awaitMain { asked() > 1 }

        assertEquals(View.VISIBLE, sheet()!!.tvRetryingMessage.visibility)
        assertTrue(sent.map { it.path }.toString(), asked() > 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dish-insights link opens the outlet's dish insights: the insights asked for that outlet are listed. */
    @Test
    fun dishInsightsLinkListsTheInsights() {
        val insights = """{"results":[{"layout_config":{"snippet_type":"form_element_selector_action_type_1"},"data":{"items":[{"placeholder_text":{"text":"Cake sells most"}}]}}]}"""
        val home = home("", mapOf("get-dish-insights" to insights))
        home.handleDeepLink(Uri.parse("partnerapp://dish-insights?res_id=11"), null)
        val list = { all(home.supportFragmentManager).filterIsInstance<DishInsightsFragment>().firstOrNull()?.binding?.rv?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) } }
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        api.awaitMain { list()?.let { "Cake sells most" in texts(it) } == true }

        assertEquals("11", sent.first { "get-dish-insights" in it.path!! }.requestUrl!!.queryParameter("res_id"))
        assertTrue("Cake sells most" in texts(list()!!))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dish-insights link shows the page title the server sends on the toolbar. */
    @Test
    fun dishInsightsShowTheServedTitle() {
        val home = home("", mapOf("get-dish-insights" to """{"title":"Dish insights","results":[]}"""))
        home.handleDeepLink(Uri.parse("partnerapp://dish-insights?res_id=11"), null)
        val title = { all(home.supportFragmentManager).filterIsInstance<DishInsightsFragment>().firstOrNull()?.binding?.toolbarDishInsights?.title?.toString() }
        api.awaitMain { title() == "Dish insights" }

        assertEquals("Dish insights", title())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A return the rider has started (RETURN_INIT) shows in the new orders sheet; its button acknowledges the return, and the acknowledged order moves to the orders tab. */
    @Test
    fun returnIsAcknowledgedFromItsCard() {
        val acked = """{"id":"T9","resId":"11","state":"RETURN_ACK","deliveryMode":"delivery","zomatoDelivered":true,"createdAt":"2026-12-16T02:00:00Z"}"""
        val home = home(""""returnDetails":{"otp":"4321"}""", mapOf("ack-return" to """{"status":"success","order":$acked}"""), state = "RETURN_INIT")
        val button = { all(home.supportFragmentManager).filterIsInstance<NewOrdersListFragment>().firstOrNull()?.binding?.recyclerView
            ?.also { it.measure(1080, 8000); it.layout(0, 0, 1080, 8000) }?.findViewById<View>(R.id.btnPositive) }
        api.awaitMain { button()?.visibility == View.VISIBLE }
        button()!!.performClick()
        api.awaitMain { sent.any { "ack-return" in it.path!! } && orderCard(home) != null }

        val ack = sent.single { "ack-return" in it.path!! }.body.readUtf8()
        assertEquals("tab_id=T9", ack)
        assertTrue(orderCard(home) != null)
    }

    /** A card's "Print kot" with no printer picked lists the paired printers; the one picked is connected, and the next print sends the order's KOT to it (the printer stand-in logs it). */
    @Test
    fun cardPrintsTheKotOnThePickedPrinter() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_enable_print_kot" to true))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        val printer = bluetooth.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("Kitchen printer") }
        shadowOf(bluetooth).setEnabled(true)
        shadowOf(bluetooth).setBondedDevices(setOf(printer))
        val home = home(""""cartDetails":{"items":{"dishes":[{"id":"D7","name":"Paneer roll","quantity":2}]}}""")
        printKot(home)
        val sheet = { all(home.supportFragmentManager).firstOrNull { it.tag == "BrowseBluetoothDevicesBottomSheet" }?.view?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) } }
        val row = { sheet()?.let { withText(it, "Kitchen printer") }?.let { text -> generateSequence(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } } }
        api.awaitMain { row() != null }
        assertTrue("${all(home.supportFragmentManager).map { it.tag }} ${sheet()?.let { texts(it) }}", row() != null)
        row()!!.performClick()
        sheet()!!.findViewById<View>(R.id.btnSelectDevice).performClick()
        api.awaitMain { sheet() == null }
        printKot(home)
        api.awaitMain { ShadowLog.getLogsForTag("EscPosPrinter").isNotEmpty() }

        val printed = ShadowLog.getLogsForTag("EscPosPrinter").joinToString("\n") { it.msg }
        assertTrue(printed, printed.contains("To Kitchen printer") && printed.contains("Paneer roll"))
    }

    /** An order asking for more help on its extra rider request opens the additional help sheet with the server's prep time; the time stepped up is sent with the request. */
    @Test
    fun additionalHelpSheetSendsThePrepTime() {
        val home = home(""""supportingRiderDetails":[{"name":"Ravi","riderStatus":"ASSIGNED"}],"isAdditionalHelpInputRequired":true,
            "orderActions":[{"type":"RIDER_REQUEST","status":"ACTION_PENDING","message":{"message":"Need another rider?"}}]""", mapOf("request-additional-help" to """{"status":"success"}""",
            "get-additional-help-bottom-sheet" to """{"title":"More help","buttonTitle":"Request","kptSection":{"title":"Food ready in","defaultKPTMins":10,"minKPTMins":5,"maxKPTMins":30,"stepSizeMins":5}}"""), state = "READY")
        val request = { orderCard(home)?.findViewById<View>(R.id.extraRiderView) }
        api.awaitMain { request()?.isShown == true }
        request()!!.performClick()
        val sheet = { all(home.supportFragmentManager).filterIsInstance<ExtraRiderBottomSheetV2>().firstOrNull()?.binding }
        val plus = { sheet()?.containerRv?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }?.findViewById<View>(R.id.incrementIcon) }
        api.awaitMain { plus() != null }
        plus()!!.performClick()
        sheet()!!.yesButton.performClick()
        api.awaitMain { sent.any { "request-additional-help" in it.path!! } && sheet() == null }

        val help = sent.single { "request-additional-help" in it.path!! }.body.readUtf8()
        assertTrue(help, help.contains("\"tab_id\":\"T9\"") && help.contains("\"kpt_mins\":15"))
    }

    /** An order's customer instruction, opened from the order's help centre link (partnerapp://option-list with the order), is confirmed: the confirmation is sent as accepted, and the order shown on its card takes it. */
    @Test
    fun customerInstructionConfirmIsSentAsAccepted() {
        val help = """{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"},"options":[{"option_id":"11","type":"customer_instructions","text":{"value":"Instructions"}}]}]}"""
        val home = home(""""instruction":{"id":"I1","status":"ADDED","text":"No onions","actions":[{"name":"NO_ONION"}]}""",
            mapOf("support/fetch" to help, "update-instructions-status" to """{"status":"success"}"""))
        api.awaitMain { OrdersVM.getInstance(home).getOrderItem("T9") != null && orderCard(home) != null }
        home.handleDeepLink(Uri.parse("partnerapp://option-list?option_id=10&order_id=T9"), null)
        val list = { all(home.supportFragmentManager).filterIsInstance<NewSupportFragment>().firstOrNull()?.binding?.rvSupport }
        val row = { list()?.let { rv -> (0 until rv.childCount).map(rv::getChildAt).firstOrNull { "Instructions" in texts(it) } } }
        api.awaitMain { row() != null }
        row()!!.performClick()
        val confirm = { all(home.supportFragmentManager).filterIsInstance<SupportCustomerInstructionsFragment>().firstOrNull()?.view?.findViewById<View>(R.id.customerInstructionFulfilButton) }
        api.awaitMain { confirm()?.isShown == true }
        confirm()!!.performClick()
        api.awaitMain { sent.any { "update-instructions-status" in it.path!! } && OrdersVM.getInstance(home).getOrderItem("T9")?.instruction?.acceptedStatus == "ACCEPTED" }

        val answer = sent.single { "update-instructions-status" in it.path!! }.body.readUtf8()
        assertTrue(answer, answer.contains("\"id\":\"I1\"") && answer.contains("\"status\":true"))
        assertEquals("ACCEPTED", OrdersVM.getInstance(home).getOrderItem("T9")!!.instruction!!.acceptedStatus)
    }

    /** A card's "Need help" (the order has a help chat config) opens the order's support page: its order row shows the customer's name, then the customer's order count. */
    @Test
    fun needHelpOrderRowNamesTheCustomer() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_show_sales_force_support" to true))
        PartnerSettings.putString("salesforce_chat_sdk", """{"is_active":1,"root_option_id":"10"}""")
        val home = home(""""creator":{"name":"Asha","orderCountDisplay":"3rd order"},"help_chat_config":{}""",
            mapOf("support/fetch" to """{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"}}]}"""))
        val rows = { orderCard(home)?.findViewById<RecyclerView>(R.id.rv) }
        api.awaitMain { rows()?.findViewHolderForAdapterPosition(0) is OrderHeaderViewHolder }
        val header = rows()!!.findViewHolderForAdapterPosition(0) as OrderHeaderViewHolder
        header.itemView.findViewById<View>(R.id.ivOverflow)!!.performClick()
        val menu = header.popupWindow!!.contentView as RecyclerView
        api.awaitMain { menu.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { withText(it, "Need help") != null }.performClick()
        val name = { all(home.supportFragmentManager).filterIsInstance<NewSupportFragment>().firstOrNull()?.binding?.supportOrderItem?.findViewById<TextView>(R.id.tvUserName) }
        api.awaitMain { !name()?.text.isNullOrEmpty() }

        assertEquals("Asha 3rd order", name()!!.text.toString())
    }

    /** Opens the orders tab card's header menu and taps its "Print kot". */
    private fun printKot(home: TabbedMainActivity) {
        val rows = { orderCard(home)?.findViewById<RecyclerView>(R.id.rv) }
        api.awaitMain { rows()?.findViewHolderForAdapterPosition(0) is OrderHeaderViewHolder }
        val header = rows()!!.findViewHolderForAdapterPosition(0) as OrderHeaderViewHolder
        header.itemView.findViewById<View>(R.id.ivOverflow)!!.performClick()
        val menu = header.popupWindow!!.contentView as RecyclerView
        api.awaitMain { menu.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { withText(it, "Print kot") != null }.performClick()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The first order card of the orders tab, laid out. */
    private fun orderCard(home: TabbedMainActivity): View? =
        all(home.supportFragmentManager).filterIsInstance<OrderFragment>().firstOrNull()?.binding?.recyclerView
            ?.also { it.measure(1080, 8000); it.layout(0, 0, 1080, 8000) }?.getChildAt(0)

    /** The home from the launcher, logged in, with order T9 in [state] (its JSON carrying [fields] too) served, and [answers] (by a part of the path) before the others. */
    private fun home(fields: String, answers: Map<String, String> = emptyMap(), state: String = "PREPARING"): TabbedMainActivity {
        val order = """{"id":"T9","resId":"11","state":"$state","deliveryMode":"delivery","zomatoDelivered":true,"createdAt":"2026-12-16T02:00:00Z",$fields}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                answers.entries.firstOrNull { it.key in path }?.let { return MockResponse().setBody(it.value) }
                return MockResponse().setBody(when {
                    "orders/get-all?state=" in path -> """{"entities":[{"tab_id":"T9","updated_timestamp":1}],"count":1}"""
                    "orders/v2/order-details?tab_id=T9" in path || "orders/v2/get-new-order?tab_id=T9" in path -> """{"status":"success","order":$order}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        return launch() as TabbedMainActivity
    }

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames =
            arrayOf("zmfeaturelogin", "zmfeaturesupport", "zmfeatureorder", "zmfeaturemenu")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent?.component != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }
}
