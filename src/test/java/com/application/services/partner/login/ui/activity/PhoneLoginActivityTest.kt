package com.application.services.partner.login.ui.activity

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.login.ui.fragment.LoginWelcomeFragment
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
}
