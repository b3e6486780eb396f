package com.application.services.partner.screens.contactdetails

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.verifyotp.OtpVerificationFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.NavigationHelpers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ImportantContactsFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tall(v: View) { if (v is RecyclerView) { v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 800, 6000) } else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { tall(g.getChildAt(it)) } } }

    /** The important contacts link lists the contacts; a phone row opens its editor, and the changed phone's OTP is verified with the old number. */
    @Test
    fun aPhoneRowIsEditedAndVerified() {
        val sent = java.util.concurrent.LinkedBlockingQueue<String>()
        val edit = """{"type":"open_phone_input","open_phone_input":{"type":"Edit phone","phone_value":"9876543210","code_value":"mobile","identifier":"+91","title":"p1"}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "get-important-contacts" in request.path!! -> """{"page_title":{"title":{"text":"Contacts"}},"results":[{"layout_config":""" +
                    """{"snippet_type":"multi_line_text_snippet_type_2"},"multi_line_text_snippet_type_2":{"items":[{"title":{"text":"9876543210",""" +
                    """"left_icon":{"code":"e0","click_action":$edit}}}]}}]}"""
                "update-details" in request.path!! -> """{"status":"success","is_verification_needed":true,"verify_data":[{"value":"9876500000","type":"phone"}]}"""
                else -> "{}".also { sent += request.path + request.body.readUtf8() }
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://important-contacts", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = { views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == "9876543210" } }
        api.awaitMain { row() != null }
        generateSequence(row()) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val editor = { activity.supportFragmentManager.fragments.filterIsInstance<EditContactDetailsFragment>().firstOrNull { it.isResumed } }
        val phone = { editor()?.view?.let { tall(it); views(it) }?.filterIsInstance<EditText>()?.firstOrNull { it.text.toString() == "9876543210" } }
        api.awaitMain { phone() != null }
        phone()!!.setText("9876500000")
        editor()!!.requireView().findViewById<View>(R.id.editContactDetailSave).performClick()
        val otp = { activity.supportFragmentManager.fragments.filterIsInstance<OtpVerificationFragment>().firstOrNull { it.isResumed } }
        api.awaitMain { otp() != null }
        otp()!!.binding!!.verifyOtpCustomInput.setText("123456")
        otp()!!.binding!!.verifyOtpActionButton.performClick()
        api.awaitMain { sent.any { "validate-otp" in it } }

        assertTrue(sent.any { "validate-otp" in it && "9876543210" in it && "123456" in it })
    }
}
