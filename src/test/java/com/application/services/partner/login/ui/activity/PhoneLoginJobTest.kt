package com.application.services.partner.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.login.ui.fragment.LoginOTPVerificationFragment
import com.application.services.partner.login.ui.fragment.LoginWelcomeFragment
import com.application.services.partner.login.ui.fragment.PhoneLoginFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.PartnerSettings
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

@RunWith(AppTestRunner::class)
class PhoneLoginJobTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<String>()

    /** Answers the login's requests; the OTP check (auth/phone with an otp) with [verified]. */
    private fun loginServer(verified: String, extra: (String) -> String? = { null }) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = request.body.readUtf8()
                sent += "$path $body"
                if ("oauth2/auth" in path) return MockResponse().setResponseCode(302).setHeader("Location", "/login?login_challenge=ch-1")
                return MockResponse().setBody(extra(path) ?: when {
                    "account-welcome-config" in path -> """{"status":"success","pre_login_data":{"login_text":"Login","sign_up_text":"Sign up"}}"""
                    path.endsWith("auth/phone") && "otp=" in body -> verified
                    path.endsWith("auth/phone") -> """{"success":true,"message":"OTP sent","uuid":"u-7"}"""
                    "get-user-config" in path -> """{"view_mode":"MERCHANT"}"""
                    "get-all-minimal" in path -> """{"count":1,"entities":[{"id":21,"name":"Lakeside Kitchen","delivery_status":1}]}"""
                    "restaurant/get-details" in path -> """{"id":"21","res_id":21,"name":"Lakeside Kitchen"}"""
                    else -> "{}"
                })
            }
        }
    }

    /** The launcher intent, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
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

    /** From the launcher: Login, the typed number, Send OTP, the typed code, Continue; returns the login screen. */
    private fun typeNumberAndCode(): PhoneLoginActivity {
        val login = launch() as PhoneLoginActivity
        val fragments = { login.supportFragmentManager.fragments }
        val welcome = { fragments().filterIsInstance<LoginWelcomeFragment>().firstOrNull()?.binding }
        api.awaitMain { welcome()?.primaryButton?.text?.toString() == "Login" }
        welcome()!!.primaryButton.performClick()
        val phone = { fragments().filterIsInstance<PhoneLoginFragment>().firstOrNull()?.binding }
        api.awaitMain { phone() != null }
        phone()!!.etPhone.setText("9812345670")
        phone()!!.btnSendOTP.performClick()
        val otp = { fragments().filterIsInstance<LoginOTPVerificationFragment>().firstOrNull()?.view }
        api.awaitMain { otp() != null }
        otp()!!.findViewById<EditText>(R.id.etOTP)!!.setText("424242")
        otp()!!.findViewById<View>(R.id.btnContinue)!!.performClick()
        return login
    }

    /** The verified OTP saves the tokens, the user's single outlet becomes the app's outlet and the home opens. */
    @Test
    fun phoneAndOtpOpenTheHome() {
        loginServer("""{"success":true,"access_token":"zat-7","refresh_token":"zrt-7","user_id":77}""")
        val login = typeNumberAndCode()
        var next: Intent? = null
        api.awaitMain { next = shadowOf(login).nextStartedActivity; next != null }

        assertEquals(TabbedMainActivity::class.java.name, next?.component?.className)
        assertTrue(sent.any { "auth/phone" in it && "phone=9812345670" in it && "otp=424242" in it })
        assertEquals("zat-7", PartnerSettings.getString("z_access_token", ""))
        assertEquals("21", PartnerSettings.resId)
    }
}
