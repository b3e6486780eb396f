package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.application.services.partner.R
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class KitchenAuditReportUpdateFragmentTest {
    @get:Rule val api = AppServer()

    /** The kitchen audit report page (partnerapp://update-kitchen-audit-report) loads the outlet's audit data and lists it. */
    @Test
    fun listsTheAuditReport() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-hygiene-audit-data-for-res" in request.path!!) """{"ticket_data":{"ticket_id":"T5","ticket_title":"Audit report due"}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://update-kitchen-audit-report"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<KitchenAuditReportUpdateFragment>().firstOrNull() }
        api.awaitMain { (page()?.adapter?.itemCount ?: 0) > 0 }

        assertTrue((page()?.adapter?.itemCount ?: 0) > 0)
    }

    /** A picked audit report is uploaded (once) by the page's button, which raises the audit ticket with it. */
    @Test
    fun raisesTheAuditTicketWithTheReport() {
        val tickets = CopyOnWriteArrayList<String>()
        val paths = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                (request.path!!).also { paths += it } == "/docs/audit.pdf" -> "{}"
                "get-hygiene-audit-data-for-res" in request.path!! -> """{"upload_view_data":{"title":{"text":"Upload report"}},""" +
                    """"positive_btn":{"text":"Raise ticket","click_action":{"type":"raise_ticket","raise_ticket":{"issue":"Audit","subject":"Audit report"}}}}"""
                "presigned-url" in request.path!! -> """{"presigned_url":"${api.server.url("/docs/audit.pdf")}","file_path":"docs/audit.pdf"}"""
                "ticket/create" in request.path!! -> { tickets += request.body.readUtf8(); "{}" }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://update-kitchen-audit-report"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<KitchenAuditReportUpdateFragment>().firstOrNull() }
        val upload = { page()?.binding?.recyclerView?.apply { measure(800, 3000); layout(0, 0, 800, 3000) }?.findViewById<View>(R.id.btnAttachment) }
        api.awaitMain { upload() != null }
        upload()!!.performClick()
        val file = File(home.cacheDir, "audit.pdf").apply { writeText("audit") }
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { page()!!.viewModel.hasPendingUpload && page()!!.viewModel.fileName.isNotEmpty() }
        val uploads = paths.count { it == "/docs/audit.pdf" }
        page()!!.binding!!.actionBtn.performClick()
        api.awaitMain { tickets.isNotEmpty() }

        val ticket = JSONObject(tickets.single())
        assertEquals("Audit docs/audit.pdf 0", ticket.getString("issue_type") + " " + ticket.getString("attachment_path") + " " + (paths.count { it == "/docs/audit.pdf" } - uploads))
    }

    /** The attached report's row previews it: a viewer of its type is started with a content URI that it can read. */
    @Test
    fun previewsTheAttachedReport() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "get-hygiene-audit-data-for-res" in request.path!! -> """{"upload_view_data":{"title":{"text":"Upload report"}}}"""
                "presigned-url" in request.path!! -> """{"presigned_url":"${api.server.url("/docs/audit.pdf")}","file_path":"docs/audit.pdf"}"""
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.ViewerActivity")
        shadowOf(home.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(home.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://update-kitchen-audit-report"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<KitchenAuditReportUpdateFragment>().firstOrNull() }
        val row = { id: Int -> page()?.binding?.recyclerView?.apply { measure(800, 3000); layout(0, 0, 800, 3000) }?.findViewById<View>(id) }
        api.awaitMain { row(R.id.btnAttachment) != null }
        row(R.id.btnAttachment)!!.performClick()
        val file = File(home.cacheDir, "audit.pdf").apply { writeText("audit") }
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { row(R.id.clAttachmentContainer)?.visibility == View.VISIBLE }
        val attachment = row(R.id.clAttachmentContainer)!!
        val shown = "${attachment.visibility == View.VISIBLE} ${(row(R.id.tvAttachmentName) as TextView).text}"
        attachment.performClick()

        val view = shadowOf(home).nextStartedActivity
        val read = String(home.contentResolver.openInputStream(view.data!!)!!.readBytes())
        assertEquals(
            "true audit.pdf ${Intent.ACTION_VIEW} ${home.packageName}.provider true audit",
            "$shown ${view.action} ${view.data!!.authority} ${view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0} $read"
        )
    }
}
