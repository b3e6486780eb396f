package com.application.services.partner.login.ui.activity

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.application.services.partner.R
import com.application.services.partner.login.ui.fragment.EmailOTPVerificationFragment
import com.application.services.partner.login.ui.fragment.EmailSignupFragment
import com.application.services.partner.login.ui.fragment.LoginOTPVerificationFragment
import com.application.services.partner.login.ui.fragment.LoginWelcomeFragment
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.zomato.loginkit.callbacks.LoginActionCallbacks
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import com.zomato.loginkit.model.SendOTPRequest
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

@RunWith(AppTestRunner::class)
class PhoneLoginActivityTest {
    @get:Rule val api = AppServer()

    /**
     * The phone login screen opens an OAuth login session (the login challenge comes back on the redirect of
     * oauth2/auth), then asks the server to send an OTP to the number and reports the server's answer.
     */
    @Test
    fun sendsAnOtpToThePhone() {
        val otpRequests = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("oauth2/auth") ->
                        MockResponse().setResponseCode(302).setHeader("Location", "/login?login_challenge=ch-1")
                    path.endsWith("auth/phone") -> {
                        otpRequests += request.body.readUtf8()
                        MockResponse().setBody("""{"success":true,"message":"OTP sent","uuid":"u-1"}""")
                    }
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        var sent: PhoneVerificationBaseResponse? = null
        var failure: String? = null

        activity.loginWithSocial(SendOTPRequest("9876543210", 1, activity.packageName), object : LoginActionCallbacks {
            override fun onStart() {}
            override fun onSuccess(response: PhoneVerificationBaseResponse) { sent = response }
            override fun onFailure(message: String?, errorCode: String?) { failure = message ?: errorCode ?: "failed" }
        })
        api.awaitMain { sent != null || failure != null }

        assertEquals(null, failure)
        assertEquals("u-1", sent!!.uuid)
        assertEquals(1, otpRequests.size)
        assertTrue("phone=9876543210" in otpRequests[0])
    }

    /** The welcome screen's sign-up button, its text from the welcome data, opens the sign-up page. */
    @Test
    fun signUpButtonOpensTheSignUpPage() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("account-welcome-config" in request.path!!) """{"status":"success","pre_login_data":{"login_text":"Login","sign_up_text":"Sign up"}}""" else "{}"
            )
        }
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val welcome = { activity.supportFragmentManager.fragments.filterIsInstance<LoginWelcomeFragment>().firstOrNull()?.binding }
        api.awaitMain { welcome()?.secondaryButton?.text?.toString() == "Sign up" }
        welcome()!!.secondaryButton.performClick()
        val page = { activity.supportFragmentManager.fragments.any { it is WebViewSupportFragment } }
        api.awaitMain(page)
        assertTrue(page())
    }

    /** A terms link without a title leaves the welcome screen's other links shown. */
    @Test
    fun termsLinkWithoutTitleKeepsTheWelcomeLinks() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("account-welcome-config" in request.path!!) """{"status":"success","pre_login_data":{"login_text":"Login","sign_up_text":"Sign up",""" +
                    """"tos_data":{"tos":{"terms_url":"https://example.com/terms"},"privacy":{"title":"Privacy","privacy_url":"https://example.com/privacy"}}}}""" else "{}"
            )
        }
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val welcome = { activity.supportFragmentManager.fragments.filterIsInstance<LoginWelcomeFragment>().firstOrNull()?.binding }
        api.awaitMain { welcome()?.privacyText?.text?.toString() == "Privacy" }
        assertEquals("Privacy", welcome()?.privacyText?.text?.toString())
    }

    private fun oauthServer(onRequest: (RecordedRequest) -> String = { "{}" }) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("oauth2/auth" in request.path!!) MockResponse().setResponseCode(302).setHeader("Location", "/login?login_challenge=ch-1")
                else MockResponse().setBody(onRequest(request))
        }
    }

    /** A successful email sign-up (the login kit's EMAIL_SIGN_UP) continues to the email OTP check. */
    @Test
    fun emailSignUpOpensTheEmailOtpCheck() {
        oauthServer { """{"success":true}""" }
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.showFragment(EmailSignupFragment().apply { arguments = Bundle().apply { putString("arg_email", "a@b.in") } }, true)
        api.awaitMain { activity.supportFragmentManager.fragments.any { it is EmailSignupFragment && it.view != null } }
        val view = activity.supportFragmentManager.fragments.first { it is EmailSignupFragment }.requireView()
        view.findViewById<SushiTextInputField>(R.id.etName).editText.setText("Asha")
        view.findViewById<View>(R.id.btnContinue).performClick()
        val otpCheck = { activity.supportFragmentManager.fragments.any { it is EmailOTPVerificationFragment } }
        api.awaitMain(otpCheck)
        assertTrue(otpCheck())
    }

    /** Continue on the OTP screen sends the typed code with the id of the OTP message that the send step returned. */
    @Test
    fun otpCheckSendsTheOtpMessageId() {
        val checks = CopyOnWriteArrayList<String>()
        oauthServer { if (it.path!!.endsWith("auth/phone")) checks += it.body.readUtf8(); "{}" }
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.showFragment(LoginOTPVerificationFragment.newInstance("9876543210", "+91", 1, "u-1", false), true)
        api.awaitMain { activity.supportFragmentManager.fragments.any { it is LoginOTPVerificationFragment && it.view != null } }
        val view = activity.supportFragmentManager.fragments.first { it is LoginOTPVerificationFragment }.requireView()
        view.findViewById<EditText>(R.id.etOTP).setText("123456")
        view.findViewById<View>(R.id.btnContinue).performClick()
        api.awaitMain { checks.isNotEmpty() }
        assertTrue("otp_uuid=u-1" in checks.single())
    }
}
