package com.elsavo.app.v2.orderlising

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesSummaryFragment
import com.elsavo.app.v2.utilities.GetConfigTask
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.elsavo.app.v2.orderdetails.reportissues.tvTitle
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.rating.RatingIntentDataV2
import com.elsavo.app.v2.widgets.hporderedItemheader.HPOrderedItemHeaderView
import com.elsavo.app.v2.widgets.hporderedItem.HPOrderedItemWidgetView
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemView
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HPReportIssuesSummaryItemWidgetView

@RunWith(AppTestRunner::class)
class HPOrderListingActivityV3Test {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's orders item (ORDER_HISTORY, outside the tabs' own tab) opens the orders list, which asks for the outlet's orders and shows them. */
    @Test
    fun accountOrdersItemOpensTheOrders() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""",
            "/payment-options" to """{"response":{}}"""), asked, signedIn = true)
        assertEquals(HPOrderListingActivityV3::class.java.name, started?.component?.className)

        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
        val fragment = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { asked.any { it.contains(" /orders") } && fragment()?.binding?.secondaryList?.findViewHolderForAdapterPosition(0) != null }
        assertTrue(asked.toString(), asked.any { it.contains(" /orders") })
        assertEquals(1, fragment()!!.binding.secondaryList.adapter!!.itemCount)
    }

    /** The account tab's orders, whose first order ([details]: its details' answer) is tapped: gives its details, once their answer applied. */
    private fun openOrderDetails(details: String, asked: MutableList<String>, more: Map<String, String> = emptyMap()): HPOrderDetailsActivityV3 {
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", more + mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""",
            "/order-details" to details, "/payment-options" to """{"response":{}}"""), asked, signedIn = true)
        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
        val list = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.secondaryList }
        api.awaitMain { list()?.findViewHolderForAdapterPosition(0) != null }
        (list()!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }
        val page = shadowOf(orders).nextStartedActivity
        assertEquals(HPOrderDetailsActivityV3::class.java.name, page?.component?.className)
        return Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, page).setup().get()
    }

    /** An order tapped on the account tab's orders opens its details (asked by its number), whose "Order again" repeats it and opens the cart. */
    @Test
    fun orderedAgainFromItsDetails() {
        val asked = CopyOnWriteArrayList<String>()
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31"}}""", asked)
        api.awaitMain { details.findViewById<View>(R.id.orderAgainCl)?.hasOnClickListeners() == true }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /order-details?orderNo=HP-31") })
        val sent = api.recordBodies()
        details.findViewById<View>(R.id.orderAgainCl).performClick()
        api.awaitMain { shadowOf(details).peekNextStartedActivity() != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/repeat-order") && "\"orderId\":31" in it })
        assertEquals(HPCartActivityV4::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An order whose details come without its id: its "Order again" repeats nothing and takes its loader away again. */
    @Test
    fun orderAgainWithoutTheOrderIdLeavesNoLoader() {
        val details = openOrderDetails("""{"response":{"OrderNo":"HP-31"}}""", CopyOnWriteArrayList())
        api.awaitMain { details.findViewById<View>(R.id.orderAgainCl)?.hasOnClickListeners() == true }
        val sent = api.recordBodies()
        details.findViewById<View>(R.id.orderAgainCl).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sent.toString(), sent.none { it.startsWith("/repeat-order") })
        assertFalse(details.progressDialog.isShowing)
    }

    /** An order whose details come without a total price: its items tab heads the items with their count and shows no amount. */
    @Test
    fun itemsWithoutATotalPriceShowNoAmount() {
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","ProductDetailsForOrderList":[
            {"ProductId":8,"ProductName":"Tomatoes","CategoryName":"Vegetables"}]}}""", CopyOnWriteArrayList())
        val header = { details.window.decorView.find { it is HPOrderedItemHeaderView } }
        api.awaitMain { header()?.withText("Total (1 item)") != null }

        fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else shown()?.let { listOf(it.toString()) }
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()
        assertEquals(listOf("Total (1 item)"), header()!!.texts())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An order whose product comes without a unit: its items tab shows the product's quantity as a bare number, with no "null" after it. */
    @Test
    fun itemWithoutAUnitShowsItsQuantityAlone() {
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","ProductDetailsForOrderList":[
            {"ProductId":8,"ProductName":"Tomatoes","CategoryName":"Vegetables","DetailsV2":{"Ordered":{"Quantity":3.0},"Delivered":{"Quantity":3.0}}}]}}""",
            CopyOnWriteArrayList())
        val item = { details.window.decorView.find { it is HPOrderedItemWidgetView } }
        api.awaitMain { item()?.withText("Tomatoes") != null }

        fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else shown()?.let { listOf(it.toString()) }
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()
        val texts = item()!!.texts()
        assertTrue(texts.toString(), texts.any { it.trim() == "3" })
        assertTrue(texts.toString(), texts.none { "null" in it })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * An order open to issue reports (its details' answer, with a perishable product): its details' "Report issue" lists
     * the product under its kind; ticked and proceeded with, its issue page takes a reason (of the module's config), the
     * quantity and a note, whose next shows the summary; the summary's submit sends them to report-issue and the
     * answer's success popup shows.
     */
    @Test
    fun issueReportedFromItsDetails() {
        forgetConfig()
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","ReportIssueEnable":true,"ProductDetailsForOrderList":[
            {"ProductId":8,"ProductNumber":80,"ProductName":"Tomatoes","IssueTypeEnum":"PERISHABLE","DetailsV2":{"Eligible":{"Quantity":2.0}}}]}}""", CopyOnWriteArrayList(),
            mapOf("/config" to """{"response":{"ReportIssueMeta":{"Reasons":[{"Id":4,"Text":"Damaged"}]}}}""", "/report-issue" to """{"response":{}}"""))
        api.awaitMain { details.findViewById<View>(R.id.reportIssueHitv)?.hasOnClickListeners() == true }
        details.findViewById<View>(R.id.reportIssueHitv).performClick()
        val page = { details.supportFragmentManager.fragments.filterIsInstance<HPReportIssuesFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { page()?.view?.withText("Tomatoes") != null }
        assertNotNull(page()!!.view!!.withText("Perishables"))
        page()!!.view!!.find { it is CheckBox }!!.performClick()
        api.awaitMain { page()!!.binding.actionIconTextView.isShown }
        assertNotNull(page()!!.view!!.withText("Proceed with 1 item"))
        page()!!.binding.actionIconTextView.performClick()
        val item = { details.supportFragmentManager.fragments.filterIsInstance<HPReportIssuesItemFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { item() != null }
        item()!!.requireView().findViewById<View>(R.id.reasonToReturnEt).performClick()
        val reasons = { shadowOf(details.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.find { it is ListView } as ListView? }
        api.awaitMain { reasons()?.adapter?.count == 1 }
        reasons()!!.performItemClick(null, 0, 0)
        item()!!.binding.nameInput.setText("1")
        item()!!.binding.pinInput.setText("Crushed in the box")
        val sent = api.recordBodies()
        item()!!.requireView().findViewById<View>(R.id.nextCl).performClick()
        val summary = { details.supportFragmentManager.fragments.filterIsInstance<HPReportIssuesSummaryFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { summary()?.view?.withText("Damaged") != null }
        summary()!!.binding.actionText.performClick()
        val popup = { details.supportFragmentManager.fragments.filterIsInstance<HPSuccessPopup>().firstOrNull()?.view }
        api.awaitMain { popup() != null }

        val report = sent.single { it.startsWith("/report-issue") }
        assertTrue(report, listOf("\"OrderNumber\":\"HP-31\"", "\"ProductNumber\":80", "\"IssueInQuantity\":1.0", "\"ReasonId\":4",
            "\"Comment\":\"Crushed in the box\"").all { it in report })
        assertNotNull(popup()!!.withText("Your issue has been recorded"))
        api.awaitMain { popup() == null } // the popup closes itself
        shadowOf(Looper.getMainLooper()).idle()
        forgetConfig()
    }

    /**
     * An order open to issue reports whose product comes without a unit: its report page shows the product's quantity as a
     * bare number, and so does the summary once one of them is reported, with no "null" after either.
     */
    @Test
    fun issueOfAProductWithoutAUnitShowsItsQuantityAlone() {
        forgetConfig()
        val details = openOrderDetails("""{"response":{"OrderId":31,"OrderNo":"HP-31","ReportIssueEnable":true,"ProductDetailsForOrderList":[
            {"ProductId":8,"ProductNumber":80,"ProductName":"Tomatoes","IssueTypeEnum":"PERISHABLE","DetailsV2":{"Ordered":{"Quantity":2.0},"Eligible":{"Quantity":2.0}}}]}}""",
            CopyOnWriteArrayList(), mapOf("/config" to """{"response":{"ReportIssueMeta":{"Reasons":[{"Id":4,"Text":"Damaged"}]}}}"""))
        fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else shown()?.let { listOf(it.toString()) }
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()
        api.awaitMain { details.findViewById<View>(R.id.reportIssueHitv)?.hasOnClickListeners() == true }
        details.findViewById<View>(R.id.reportIssueHitv).performClick()
        val page = { details.supportFragmentManager.fragments.filterIsInstance<HPReportIssuesFragment>().firstOrNull()?.takeIf { it.view != null } }
        val row = { page()?.view?.find { it is HPReportIssuesItemView } }
        api.awaitMain { row()?.withText("Tomatoes") != null }
        val rowTexts = row()!!.texts()
        assertTrue(rowTexts.toString(), rowTexts.any { it.trim() == "2" })
        assertTrue(rowTexts.toString(), rowTexts.none { "null" in it })

        page()!!.view!!.find { it is CheckBox }!!.performClick()
        api.awaitMain { page()!!.binding.actionIconTextView.isShown }
        page()!!.binding.actionIconTextView.performClick()
        val item = { details.supportFragmentManager.fragments.filterIsInstance<HPReportIssuesItemFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { item() != null }
        item()!!.requireView().findViewById<View>(R.id.reasonToReturnEt).performClick()
        val reasons = { shadowOf(details.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.find { it is ListView } as ListView? }
        api.awaitMain { reasons()?.adapter?.count == 1 }
        reasons()!!.performItemClick(null, 0, 0)
        item()!!.binding.nameInput.setText("1")
        item()!!.binding.pinInput.setText("Crushed in the box")
        item()!!.requireView().findViewById<View>(R.id.nextCl).performClick()
        val summary = { details.supportFragmentManager.fragments.filterIsInstance<HPReportIssuesSummaryFragment>().firstOrNull()?.takeIf { it.view != null } }
        val summaryRow = { summary()?.view?.find { it is HPReportIssuesSummaryItemWidgetView } }
        api.awaitMain { summaryRow()?.withText("Damaged") != null }
        val summaryTexts = summaryRow()!!.texts()
        assertTrue(summaryTexts.toString(), summaryTexts.any { it.trim() == "1 of 2" })
        assertTrue(summaryTexts.toString(), summaryTexts.none { "null" in it })
        shadowOf(Looper.getMainLooper()).idle()
        forgetConfig()
    }

    /** The module's config is kept once parsed: the test starts without an earlier test's, the next without this one's. */
    private fun forgetConfig() = GetConfigTask::class.java.getDeclaredField("cachedConfig").apply { isAccessible = true }.set(GetConfigTask, null)

    private fun View.shown(): CharSequence? = (this as? TextView)?.text ?: (this as? StaticTextView)?.text

    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    /**
     * The account tab's orders: an order's rating opens the full-screen rating of that order (its rating asked by the
     * order), whose tapped score, picked reason and typed comment go to submit-review; the answer's success popup shows.
     */
    @Test
    fun orderRatedFromTheOrders() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""", "/payment-options" to """{"response":{}}""",
            "/order-rating-details" to """{"RatingId":77,"CommentData":{"HeaderText":"Anything else?"},"Rating":{"CompulsoryReasonThreshold":2,
                "OrderRatingMeta":[{"Rating":1,"RatingString":"Bad","RatingReasonHeading":"What went wrong?"},{"Rating":2,"RatingString":"Okay"}],
                "OrderRatingReasonsMeta":[{"Rating":1,"RatingType":"ORDER","Reason":"Late delivery","ReasonId":9}]}}""",
            "/submit-review" to """{"response":{"message":"Thanks"}}"""), asked, signedIn = true)
        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
        api.awaitMain { orders.findViewById<View>(R.id.title13Hitv)?.hasOnClickListeners() == true }
        orders.findViewById<View>(R.id.title13Hitv).performClick()
        api.awaitMain { shadowOf(orders).peekNextStartedActivity() != null }
        val opened = shadowOf(orders).nextStartedActivity
        assertEquals(31, opened.getParcelableExtra<RatingIntentDataV2>("intent_rating_data")?.orderNumber)

        val sent = api.recordBodies()
        val rating = Robolectric.buildActivity(HPRatingActivityV2::class.java, opened).setup().get()
        api.awaitMain { rating.findViewById<ViewGroup>(R.id.rating_container)?.childCount == 2 }
        rating.findViewById<ViewGroup>(R.id.rating_container).getChildAt(0).performClick()
        val reason = { rating.window.decorView.withText("Late delivery") }
        api.awaitMain { reason() != null && rating.findViewById<EditText>(R.id.et_comment) != null }
        reason()!!.performClick()
        rating.findViewById<EditText>(R.id.et_comment).setText("Came an hour late")
        api.awaitMain { rating.findViewById<View>(R.id.submit_review_cl).isEnabled }
        rating.findViewById<View>(R.id.submit_review_cl).performClick()
        val popup = { rating.supportFragmentManager.fragments.filterIsInstance<HPSuccessPopup>().firstOrNull()?.view }
        api.awaitMain { popup() != null }

        assertTrue(asked.toString(), asked.any { it.startsWith("GET /order-rating-details?OrderNumber=31") })
        val review = sent.single { it.startsWith("/submit-review") }
        assertTrue(review, listOf("\"OrderId\":77", "\"EntityRating\":1", "\"ReasonId\":9", "\"Comment\":\"Came an hour late\"").all { it in review })
        assertNotNull(popup()!!.withText("Feedback submitted successfully!"))
        api.awaitMain { popup() == null } // the popup closes itself
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view under this one (or this one) that shows [text], as the user finds it; the row it sits in when that is what is tapped. */
    private fun View.withText(text: String): View? = if (shown()?.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }
            ?.let { found -> if (found.shown() != null && !found.hasOnClickListeners() && hasOnClickListeners()) this else found }
}
