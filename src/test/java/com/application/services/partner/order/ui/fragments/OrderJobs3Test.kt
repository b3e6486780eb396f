package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.ui.fragments.timeout.TimeoutFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Order jobs from the launcher beyond OrderJobs2Test's: the timeout screen's rows and the customer delight. */
@RunWith(AppTestRunner::class)
class OrderJobs3Test {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    /** A row of the order timeout screen (partnerapp://order-timeout) follows its link and acknowledges the timeout with the row's value. */
    @Test
    fun timeoutRowAcknowledges() {
        val box = """{"title":"Kitchen busy?","action_button":{"text":"Got it","clickAction":{"type":"deeplink","value":"rush_ack","deeplink":{"url":"partnerapp://past-orders"}}}}"""
        val home = home(""""creator":{"name":"Asha"}""", mapOf("get-timeout-screen" to """{"action_section":{"title":"What to do","action_box":[$box]}}""",
            "submit-timeout-screen-acknowledgment" to """{"status":"success"}"""))
        home.handleDeepLink(Uri.parse("partnerapp://order-timeout?asset_id=A1"), null)
        val screen = { all(home.supportFragmentManager).filterIsInstance<TimeoutFragment>().firstOrNull() }
        val row = { screen()?.view?.also { it.measure(exactly(1080), exactly(8000)); it.layout(0, 0, 1080, 8000) }?.let { withText(it, "Got it") }
            ?.let { text -> generateSequence(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } } }
        api.awaitMain { row() != null }
        assertTrue(row() != null)
        row()!!.performClick()
        api.awaitMain { sent.any { "submit-timeout-screen-acknowledgment" in it.path!! } && home.supportFragmentManager.fragments.any { it is PastOrdersFragment } }

        val ack = sent.single { "submit-timeout-screen-acknowledgment" in it.path!! }.requestUrl!!
        assertEquals(listOf("rush_ack", "11"), listOf(ack.queryParameter("ack_type"), ack.queryParameter("res_id")))
        assertTrue(home.supportFragmentManager.fragments.any { it is PastOrdersFragment })
    }

    /** A review's delight link (partnerapp://delight-customer) opens the refund sheet with the server's delight options; the typed note, confirmed, goes to reviews/delight-customer and the answer's dialog shows. */
    @Test
    fun delightLinkSendsTheNote() {
        val options = """{"title":"Delight Asha","reviewOption":{"title":"Note","placeholderText":"Say thanks"},"positive_button":{"text":"Send"}}"""
        val home = home(""""creator":{"name":"Asha"}""", mapOf("delight-option" to options, "reviews/delight-customer" to """{"title":"Delight sent"}"""))
        home.handleDeepLink(Uri.parse("partnerapp://delight-customer?review_id=R5&res_id=11"), null)
        val sheet = { all(home.supportFragmentManager).filterIsInstance<OrderRefundBottomSheet>().firstOrNull()?.binding }
        api.awaitMain { sheet()?.btnConfirm?.visibility == View.VISIBLE && sheet()?.btnConfirm?.text?.toString() == "Send" }
        sheet()!!.searchEditText.setText("Thanks")
        sheet()!!.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val shown = { ShadowDialog.getShownDialogs().any { it.isShowing && "Delight sent" in texts(it.window!!.decorView) } }
        api.awaitMain { sent.any { "reviews/delight-customer" in it.path!! } && shown() }

        val delight = sent.single { "reviews/delight-customer" in it.path!! }.body.readUtf8()
        assertTrue(delight, delight.contains("customer_id=11") && delight.contains("review_id=R5") && delight.contains("message=Thanks"))
        assertTrue(ShadowDialog.getShownDialogs().map { texts(it.window!!.decorView) }.toString(), shown())
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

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
