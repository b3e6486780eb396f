package com.application.services.partner.order.ui.fragments.reviews

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewOptionsFragment
import com.application.services.partner.order.ui.viewholders.ReviewCardData
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.FilterSelectorBottomSheet
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import java.util.concurrent.CopyOnWriteArrayList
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

@RunWith(AppTestRunner::class)
class ReviewDetailFragmentTest {
    @get:Rule val api = AppServer()

    /** A review's page (partnerapp://review-detail): the typed reply is sent for the review. */
    @Test
    fun sendsAReply() {
        val replies = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("reviews/post/reply" in request.path!!) replies += request.body.readUtf8()
                return MockResponse().setBody("""{"status":"success","can_reply":true}""")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://review-detail?review_id=R1&res_id=11"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<ReviewDetailFragment>().firstOrNull() }
        api.awaitMain { page()?.binding != null }
        page()!!.binding!!.etMsg.setText("Thank you!")
        page()!!.binding!!.ivSend.performClick()
        // The answer clears the input and shows its snackbar within this test (shown later, it would run in the next test's start).
        api.awaitMain { replies.isNotEmpty() && page()!!.binding!!.etMsg.text.isNullOrEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        val sent = JSONObject(replies.single())
        assertEquals("R1", sent.getString("review_id"))
        assertEquals("Thank you!", sent.getString("comment"))
    }

    /** The reviews list (partnerapp://reviews) shows a review's card; tapping it opens that review's page, which asks for it. */
    @Test
    fun reviewCardOpensTheReview() {
        val home = open("reviews/get/all" to """{"reviews":[{"review_id":"R1","header":{"customer_details":{"name":{"text":"Asha"}}}}]}""")
        reviewCard(home).performClick()
        api.awaitMain { sent.any { "reviews/get/details" in it } }

        assertTrue(sent.toString(), sent.any { "reviews/get/details?review_id=R1" in it })
    }

    /** A review card's menu lists the server's options; its report option opens the review's report page, which asks for the reasons. */
    @Test
    fun reviewMenuOpensTheReport() {
        val home = open("reviews/get/all" to """{"reviews":[{"review_id":"R1","header":{"context_menu":[{"text":"Report review","clickAction":{"type":"deeplink","deeplink":{"url":"storefront-partner://report-review?review_id=R1"}}}]}}]}""")
        openMenuItem(reviewCard(home))

        assertTrue(sent.toString(), sent.any { "report-review-reasons?review_id=R1" in it })
    }

    /** A review's page (partnerapp://review-detail): the review's menu, its report option opens the review's report page, which asks for the reasons. */
    @Test
    fun reviewPageMenuOpensTheReport() {
        val home = open("reviews/get/details" to """{"review_detail":{"review_id":"R1","header":{"context_menu":[{"text":"Report review","clickAction":{"type":"deeplink","deeplink":{"url":"zomato-merchant://report-review?review_id=R1"}}}]}}}""")
        home.handleDeepLink(Uri.parse("partnerapp://review-detail?review_id=R1&res_id=11"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<ReviewDetailFragment>().firstOrNull()?.binding?.rvReviews }
        api.awaitMain { (list()?.childCount ?: 0) > 0 }
        openMenuItem(list()!!.getChildAt(0))

        assertTrue(sent.toString(), sent.any { "report-review-reasons?review_id=R1" in it })
    }

    /** The feedback screen's link to its reviews tab (partnerapp://feedback/reviews) shows the reviews page, which asks for the reviews. */
    @Test
    fun feedbackLinkOpensTheReviewsTab() {
        val home = open()
        home.handleDeepLink(Uri.parse("partnerapp://feedback/reviews"), null)
        api.awaitMain { sent.any { "reviews/get/all" in it } }

        assertTrue(sent.toString(), sent.any { "reviews/get/all" in it })
    }

    /** Reporting a review (partnerapp://report-review): a tapped reason opens its options, whose submit reports the review for that reason. */
    @Test
    fun reportSendsTheReason() {
        val home = open("report-review-reasons" to """{"report_actions":[{"text":"Fake review","clickAction":{"type":"deeplink","deeplink":{"url":"partnerapp://report-review-options?review_id=R1&report_reason_id=4"}}}]}""")
        home.handleDeepLink(Uri.parse("partnerapp://report-review?review_id=R1&res_id=11"), null)
        val reasons = { home.supportFragmentManager.fragments.filterIsInstance<ReportReviewFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv) }
        api.awaitMain { (reasons()?.childCount ?: 0) > 0 }
        reasons()!!.getChildAt(0).performClick()
        val options = { home.supportFragmentManager.fragments.filterIsInstance<ReportReviewOptionsFragment>().firstOrNull()?.binding }
        api.awaitMain { options() != null && sent.any { "get-report-review-data" in it } }
        options()!!.submitButton.performClick()
        api.awaitMain { bodies.isNotEmpty() }

        val report = JSONObject(bodies.single())
        assertEquals("R1" to "4", report.getString("review_id") to report.getString("reason_id"))
    }

    /** The reviews list's filter chip opens the filter sheet under its title. */
    @Test
    fun filterChipOpensTheFilterSheet() {
        val home = open()
        home.handleDeepLink(Uri.parse("partnerapp://reviews"), null)
        val reviews = { home.supportFragmentManager.fragments.filterIsInstance<ReviewsFragment>().firstOrNull() }
        api.awaitMain { reviews()?.includedBinding != null }
        (reviews()!!.includedBinding!!.countLabel.parent as View).performClick()
        val title = { reviews()!!.childFragmentManager.fragments.filterIsInstance<FilterSelectorBottomSheet>().firstOrNull()?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        api.awaitMain { title() != null }

        assertEquals(RuntimeEnvironment.getApplication().getString(com.application.services.partner.zmfeatureorder.R.string.filter_reviews), title())
    }

    /** The card of the reviews list (partnerapp://reviews), once shown. */
    private fun reviewCard(home: TabbedMainActivity): View {
        home.handleDeepLink(Uri.parse("partnerapp://reviews"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<ReviewsFragment>().firstOrNull()?.binding?.rvReviews }
        val card = { list()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { (rv.getChildViewHolder(it) as? ViewBindingViewHolder<*>)?.item is ReviewCardData } } }
        api.awaitMain { card() != null }
        return card()!!
    }

    /** Opens the menu of the review [card] and taps its first option, until the report reasons are asked for. */
    private fun openMenuItem(card: View) {
        card.findViewById<View>(R.id.ivOverflow).performClick()
        val menu = { (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView as? RecyclerView)?.getChildAt(0) }
        api.awaitMain { menu() != null }
        menu()!!.performClick()
        api.awaitMain { sent.any { "report-review-reasons" in it } }
    }

    private val sent = CopyOnWriteArrayList<String>()
    private val bodies = CopyOnWriteArrayList<String>()

    /** The home screen after the app's start, the server answering each path part of [answers] with its JSON. */
    private fun open(vararg answers: Pair<String, String>): TabbedMainActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request.path!!
                if ("reviews/report-review" in request.path!! && "reasons" !in request.path!!) bodies += request.body.readUtf8()
                return MockResponse().setBody(answers.firstOrNull { it.first in request.path!! }?.second ?: "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }
}
