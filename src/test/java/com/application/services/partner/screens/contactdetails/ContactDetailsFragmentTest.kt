package com.application.services.partner.screens.contactdetails

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ContactDetailsFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tall(v: View) { if (v is androidx.recyclerview.widget.RecyclerView) { v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 800, 6000) } else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { tall(g.getChildAt(it)) } } }

    /** A contact's phone is edited and saved, the server asks for its OTP, and the OTP is sent to be verified. */
    @Test
    fun editedPhoneIsVerifiedByOtp() {
        val sent = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent.add(request)
                val path = request.path!!
                return MockResponse().setBody(when {
                    "contacts/get-details" in path -> """{"is_editable":true,"contact_details":[{"title":"Owner","is_editable":true,"details":[{"type":"name","identifier":"n1","data":{"name":"Asha"}},{"type":"phone","identifier":"p1","data":{"code":"+91","number":"9876543210","limit":10}}]}]}"""
                    "contacts/update-details" in path -> """{"status":"success","is_verification_needed":true,"verify_data":[{"value":"9876500000","type":"phone","subtitle":"Enter the OTP","resend_request_wait":30}]}"""
                    "contacts/validate-otp" in path -> """{"status":"success"}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://contact-details", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = { activity.window.decorView }
        val text = { t: String -> tall(root()); views(root()).firstOrNull { it is TextView && it.isShown && it.text.toString() == t } }

        api.awaitMain { text("Owner") != null }
        text("Owner")!!.performClick()
        val edit = { activity.supportFragmentManager.fragments.filterIsInstance<EditContactDetailsFragment>().firstOrNull { it.isResumed } }
        val phone = { edit()?.view?.let { tall(it); views(it) }?.filterIsInstance<EditText>()?.firstOrNull { it.text.toString() == "9876543210" } }
        api.awaitMain { phone() != null }
        phone()!!.setText("9876500000")
        edit()!!.requireView().findViewById<View>(R.id.editContactDetailSave)!!.performClick()

        val otp = { activity.supportFragmentManager.fragments.filterIsInstance<OtpVerificationFragment>().firstOrNull { it.isResumed } }
        api.awaitMain { otp() != null }
        otp()!!.binding!!.verifyOtpCustomInput.setText("123456")
        otp()!!.binding!!.verifyOtpActionButton.performClick()
        api.awaitMain { sent.any { "validate-otp" in it.path!! } }

        assertTrue(sent.any { "contacts/update-details" in it.path!! && "9876500000" in it.body.readUtf8() })
        assertTrue(sent.any { "contacts/validate-otp" in it.path!! })
    }

    /** After a save whose phone needs an OTP, the user backs out of the OTP page, clears the name and types another: the OTP page stays closed, and saving again sends the new name. */
    @Test
    fun typingAfterLeavingTheOtpPageDoesNotReopenIt() {
        val sent = java.util.concurrent.LinkedBlockingQueue<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                sent.add(path + " " + request.body.readUtf8())
                return MockResponse().setBody(when {
                    "contacts/get-details" in path -> """{"is_editable":true,"contact_details":[{"title":"Owner","is_editable":true,"details":[{"type":"name","identifier":"n1","data":{"name":"Asha"}},{"type":"phone","identifier":"p1","data":{"code":"+91","number":"9876543210","limit":10}}]}]}"""
                    "contacts/update-details" in path -> """{"status":"success","is_verification_needed":true,"verify_data":[{"value":"9876500000","type":"phone","subtitle":"Enter the OTP","resend_request_wait":30}]}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://contact-details", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = { activity.window.decorView }
        val text = { t: String -> tall(root()); views(root()).firstOrNull { it is TextView && it.isShown && it.text.toString() == t } }

        api.awaitMain { text("Owner") != null }
        text("Owner")!!.performClick()
        val edit = { activity.supportFragmentManager.fragments.filterIsInstance<EditContactDetailsFragment>().firstOrNull { it.isResumed } }
        val field = { value: String -> edit()?.view?.let { tall(it); views(it) }?.filterIsInstance<EditText>()?.firstOrNull { it.text.toString() == value } }
        api.awaitMain { field("9876543210") != null }
        field("9876543210")!!.setText("9876500000")
        edit()!!.requireView().findViewById<View>(R.id.editContactDetailSave)!!.performClick()
        val otp = { activity.supportFragmentManager.fragments.filterIsInstance<OtpVerificationFragment>().firstOrNull { it.isResumed } }
        api.awaitMain { otp() != null }
        activity.onBackPressed()
        api.awaitMain { otp() == null && field("Asha") != null }
        val name = field("Asha")!!
        name.setText("")
        name.setText("Ravi")
        val typed = System.currentTimeMillis()
        api.awaitMain { System.currentTimeMillis() - typed > 1000 }
        val reopened = activity.supportFragmentManager.fragments.filterIsInstance<OtpVerificationFragment>()
        edit()!!.requireView().findViewById<View>(R.id.editContactDetailSave)!!.performClick()
        api.awaitMain { sent.count { "contacts/update-details" in it } > 1 }

        assertTrue(reopened.toString(), reopened.isEmpty())
        assertTrue(sent.toString(), sent.filter { "contacts/update-details" in it }.last().contains("Ravi"))
    }

    /** A wrong OTP: the server answers the check with a failure, and the OTP screen tells the user so and stays open. */
    @Test
    fun wrongOtpIsToldToTheUser() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return MockResponse().setBody(when {
                    "contacts/get-details" in path -> """{"is_editable":true,"contact_details":[{"title":"Owner","is_editable":true,"details":[{"type":"phone","identifier":"p1","data":{"code":"+91","number":"9876543210","limit":10}}]}]}"""
                    "contacts/update-details" in path -> """{"status":"success","is_verification_needed":true,"verify_data":[{"value":"9876500000","type":"phone","subtitle":"Enter the OTP","resend_request_wait":30}]}"""
                    "contacts/validate-otp" in path -> """{"status":"failure"}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://contact-details", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val text = { t: String -> tall(activity.window.decorView); views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == t } }
        api.awaitMain { text("Owner") != null }
        text("Owner")!!.performClick()
        val edit = { activity.supportFragmentManager.fragments.filterIsInstance<EditContactDetailsFragment>().firstOrNull { it.isResumed } }
        val phone = { edit()?.view?.let { tall(it); views(it) }?.filterIsInstance<EditText>()?.firstOrNull { it.text.toString() == "9876543210" } }
        api.awaitMain { phone() != null }
        phone()!!.setText("9876500000")
        edit()!!.requireView().findViewById<View>(R.id.editContactDetailSave)!!.performClick()
        val otp = { activity.supportFragmentManager.fragments.filterIsInstance<OtpVerificationFragment>().firstOrNull { it.isResumed } }
        api.awaitMain { otp() != null }
        otp()!!.binding!!.verifyOtpCustomInput.setText("123456")
        otp()!!.binding!!.verifyOtpActionButton.performClick()
        api.awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.getString(R.string.invalid_otp_response) }

        assertEquals(app.getString(R.string.invalid_otp_response), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(otp() != null && !activity.isFinishing)
    }

    /** A contact's email opens on the edit page as an email field, so the keyboard is asked for its email layout. */
    @Test
    fun emailIsEditedWithTheEmailKeyboard() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("contacts/get-details" in request.path!!) """{"is_editable":true,"contact_details":[{"title":"Owner","is_editable":true,"details":[{"type":"name","identifier":"n1","data":{"name":"Asha"}},{"type":"email","identifier":"e1","data":{"email":"asha@example.com"}},{"type":"phone","identifier":"p1","data":{"code":"+91","number":"9876543210","limit":10}}]}]}"""
                else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://contact-details", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val text = { t: String -> tall(activity.window.decorView); views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == t } }
        api.awaitMain { text("Owner") != null }
        text("Owner")!!.performClick()
        val edit = { activity.supportFragmentManager.fragments.filterIsInstance<EditContactDetailsFragment>().firstOrNull { it.isResumed } }
        val email = { edit()?.view?.let { tall(it); views(it) }?.filterIsInstance<EditText>()?.firstOrNull { it.text.toString() == "asha@example.com" } }
        api.awaitMain { email() != null }
        val keyboard = EditorInfo().also { email()!!.onCreateInputConnection(it) }

        assertEquals(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            keyboard.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        )
    }
}
