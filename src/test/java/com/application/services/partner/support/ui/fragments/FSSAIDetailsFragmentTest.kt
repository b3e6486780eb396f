package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import java.io.File
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@RunWith(AppTestRunner::class)
class FSSAIDetailsFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private val tickets = CopyOnWriteArrayList<String>()
    private val checks = CopyOnWriteArrayList<String>()

    /** partnerapp://update_fssai: the details page's update button opens the update form. */
    private fun openForm(details: String = """"fssai_licence_number_length":14,"split_count":1,"""): FSSAIUpdateFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("ticket/create" in request.path!!) tickets += request.body.readUtf8()
                if ("validate-legal-details" in request.path!!) checks += request.body.readUtf8()
                if ("validate-legal-docs" in request.path!!) checks += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("fssai/get" in request.path!!) """{"fssai_title":"FSSAI","fssai_licence_number":"111",$details""" +
                        """"fssai_update_button_text":"Update FSSAI","toolbar_text":"Update FSSAI"}"""
                    else if ("validate-legal-docs" in request.path!!) """{"status":"failed","message":"Licence photo unclear"}"""
                    else if ("presigned-url" in request.path!!) """{"presigned_url":"${api.server.url("/docs/licence.pdf")}","file_path":"docs/licence.pdf"}"""
                    else """{"status":"success","ticket_id":"T-77"}"""
                )
            }
        }
        val home = openPage()
        val page = { home.supportFragmentManager.fragments.filterIsInstance<FSSAIDetailsFragment>().firstOrNull() }
        val button = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }?.firstOrNull { it is TextView && it.text.toString() == "Update FSSAI" && it.isClickable } }
        api.awaitMain { button() != null }
        button()!!.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<FSSAIUpdateFragment>().firstOrNull() }
        api.awaitMain { form()?.binding != null }
        return form()!!
    }

    private fun openPage(): TabbedMainActivity {
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://update_fssai"), null)
        return home
    }

    /** A details page whose load fails shows the no-content view; its retry loads the page. */
    @Test
    fun failedLoadRetriesFromTheNoContentView() {
        var fail = true
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (fail && "fssai/get" in request.path!!) MockResponse().setResponseCode(500) else MockResponse().setBody("""{"fssai_title":"FSSAI","fssai_update_button_text":"Update FSSAI"}""")
        }
        val home = openPage()
        val page = { home.supportFragmentManager.fragments.filterIsInstance<FSSAIDetailsFragment>().firstOrNull() }
        val ncv = { page()?.view?.findViewById<NoContentView>(R.id.noContentView) }
        api.awaitMain { ncv()?.actionButton?.isShown == true }
        fail = false
        ncv()!!.actionButton.performClick()
        api.awaitMain { ncv()!!.visibility == View.GONE }
        assertTrue(page()!!.view!!.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }.any { it is TextView && it.text.toString() == "Update FSSAI" })
    }

    /** A details page whose answer has a top banner shows the banner's title and description. */
    @Test
    fun showsTheTopBanner() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("fssai/get" in request.path!!) """{"fssai_title":"FSSAI","top_banner":{"title":{"text":"Licence expires soon"},"description":{"text":"Renew it now"},"type":"alert"},""" +
                    """"fssai_update_button_text":"Update FSSAI"}"""
                else "{}"
            )
        }
        val home = openPage()
        val page = { home.supportFragmentManager.fragments.filterIsInstance<FSSAIDetailsFragment>().firstOrNull() }
        val texts = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }.orEmpty().filterIsInstance<TextView>().map { it.text.toString() } }
        api.awaitMain { "Update FSSAI" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Licence expires soon", "Renew it now")))
    }

    /**
     * The form's submit raises the FSSAI ticket with the new licence number; the raised ticket's dialog
     * shows its id, and once it closes the form leaves without sending the ticket again.
     */
    @Test
    fun submitsTheNewLicenceNumber() {
        val form = openForm()
        form.binding!!.inputNumber.editText!!.setText("12345678901234")
        form.binding!!.btnRaiseTicket.performClick()
        val dialog = { ShadowDialog.getLatestDialog() as? MaterialDialog }
        api.awaitMain { dialog()?.isShowing == true }

        assertTrue(JSONObject(tickets.single()).getString("issue_description").contains("FSSAI Number: 12345678901234"))
        assertEquals("Ticket raised successfully T-77", dialog()!!.title.toString())
        dialog()!!.dismiss()
        api.awaitMain { !form.isAdded }
        assertEquals(1, tickets.size)
    }

    /** The expiry date picked in the form's date picker (DatePickerCallback) is shown and goes with the FSSAI ticket. */
    @Test
    fun sendsThePickedExpiryDate() {
        val form = openForm()
        form.binding!!.inputNumber.editText!!.setText("12345678901234")
        form.binding!!.btnDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2030, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        api.awaitMain { form.binding!!.btnDate.text.toString() == "15/01/30" }
        form.binding!!.btnRaiseTicket.performClick()
        val dialog = { ShadowDialog.getLatestDialog() as? MaterialDialog }
        api.awaitMain { dialog()?.isShowing == true }

        assertTrue(JSONObject(tickets.single()).getString("issue_description").contains("FSSAI expiry date: 15/01/30"))
        dialog()!!.dismiss()
        api.awaitMain { !form.isAdded }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The licence number is checked with the server as it is typed, once it has the licence length; the check's result closes the form (its result event clears the back stack). */
    @Test
    fun checksTheLicenceNumberAsTyped() {
        val form = openForm()
        form.binding!!.inputNumber.editText!!.setText("1234567890123")
        form.binding!!.inputNumber.editText!!.setText("12345678901234")
        api.awaitMain { checks.isNotEmpty() && !form.isAdded }

        assertEquals("license 12345678901234", JSONObject(checks.single()).run { getString("type") + " " + getString("fssaiNumber") })
        assertTrue(!form.isAdded)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * In the revamped flow the attached certificate is checked (validate-legal-docs) with the typed licence number,
     * and the check's answer shows.
     */
    @Test
    fun checksTheAttachedCertificateWithTheTypedNumber() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_revamped_fssai_flow_enabled" to true))
        try {
            val form = openForm(""""is_revamped_fssai_flow_enabled":true,""")
            form.binding!!.inputNumber.editText!!.setText("12345678901234")
            val file = File(form.requireContext().cacheDir, "licence.jpg").apply { writeText("jpg") }
            form.layoutBinding!!.tvUploadAttachment.performClick()
            val home = shadowOf(form.requireActivity())
            home.receiveResult(home.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            api.awaitMain { ShadowToast.getTextOfLatestToast() == "Licence photo unclear" }

            val number = checks.single().substringAfter("name=\"fssaiNumber\"").substringAfter("\r\n\r\n").substringBefore("\r\n")
            assertEquals("12345678901234", number)
            assertEquals("Licence photo unclear", ShadowToast.getTextOfLatestToast())
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_revamped_fssai_flow_enabled" to false))
        }
    }

    /** A certificate attached on the form is uploaded and its path and name go with the FSSAI ticket. */
    @Test
    fun sendsTheAttachedCertificate() {
        val form = openForm()
        val file = File(form.requireContext().cacheDir, "licence.pdf").apply { writeText("pdf") }
        form.layoutBinding!!.tvUploadAttachment.performClick()
        val home = shadowOf(form.requireActivity())
        home.receiveResult(home.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { form.layoutBinding!!.tvAttachmentName.text.startsWith("FSSAI certificate") }
        form.binding!!.btnRaiseTicket.performClick()
        api.awaitMain { tickets.isNotEmpty() }

        assertEquals("docs/licence.pdf licence.pdf", JSONObject(tickets.single()).run { getString("attachment_path") + " " + getString("attachment_name") })
    }

}
