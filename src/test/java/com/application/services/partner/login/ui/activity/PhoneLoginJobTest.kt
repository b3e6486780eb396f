package com.application.services.partner.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.login.ui.fragment.EmailOTPVerificationFragment
import com.application.services.partner.login.ui.fragment.HelpCenterBottomSheetFragment
import com.application.services.partner.login.ui.fragment.InputNameFragment
import com.application.services.partner.login.ui.fragment.LinkAccountsFragment
import com.application.services.partner.login.ui.fragment.LinkEmailVerifyFragment
import com.application.services.partner.login.ui.fragment.LoginOTPVerificationFragment
import com.application.services.partner.login.ui.fragment.LoginWelcomeFragment
import com.application.services.partner.login.ui.fragment.PhoneLoginFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.PartnerSettings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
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
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class PhoneLoginJobTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<String>()

    /**
     * Answers the login's requests; the OTP check (auth/phone with an otp) with [verified], [extra]'s answer (by path and
     * body) first. A login call that answers with the redirect "/next?consent_challenge=cc-1" goes on through consent to
     * the tokens (access token zat-8).
     */
    private fun loginServer(verified: String, extra: (String, String) -> String? = { _, _ -> null }) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = request.body.readUtf8()
                sent += "$path $body"
                if ("oauth2/auth" in path) return MockResponse().setResponseCode(302).setHeader("Location", "/login?login_challenge=ch-1")
                return MockResponse().setBody(extra(path, body) ?: when {
                    "account-welcome-config" in path -> """{"status":"success","pre_login_data":{"login_text":"Login","sign_up_text":"Sign up","show_email_login":true,"show_google_login":true}}"""
                    path.endsWith("auth/phone") && "otp=" in body -> verified
                    path.endsWith("auth/phone") -> """{"success":true,"message":"OTP sent","uuid":"u-7"}"""
                    path.endsWith("oauth2/consent") -> """{"success":true,"token":"/done?code=k-1"}"""
                    path.endsWith("oauth2/token") -> """{"success":true,"access_token":"zat-8","user":{"id":78}}"""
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

    /** The phone page of the login screen [login]. */
    private fun phonePage(login: PhoneLoginActivity) = login.supportFragmentManager.fragments.filterIsInstance<PhoneLoginFragment>().firstOrNull()?.binding

    /** From the launcher: Login on the welcome page; returns the login screen, on its phone page. */
    private fun openPhonePage(): PhoneLoginActivity {
        val login = launch() as PhoneLoginActivity
        val welcome = { login.supportFragmentManager.fragments.filterIsInstance<LoginWelcomeFragment>().firstOrNull()?.binding }
        api.awaitMain { welcome()?.primaryButton?.text?.toString() == "Login" }
        welcome()!!.primaryButton.performClick()
        api.awaitMain { phonePage(login) != null }
        return login
    }

    /** The home that the login screen [login] opens, once it opens it. */
    private fun awaitHome(login: PhoneLoginActivity): Intent? {
        var next: Intent? = null
        api.awaitMain { next = shadowOf(login).nextStartedActivity ?: next; next?.component?.className == TabbedMainActivity::class.java.name }
        return next
    }

    /** From the launcher: Login, the typed number, Send OTP, the typed code, Continue; returns the login screen. */
    private fun typeNumberAndCode(): PhoneLoginActivity {
        val login = openPhonePage()
        val fragments = { login.supportFragmentManager.fragments }
        val phone = { phonePage(login) }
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

    /** From the launcher, the OTP of a number with an existing account (next step 3); its email row tapped in the link list. */
    private fun pickLinkedAccount(validation: String): PhoneLoginActivity {
        loginServer("""{"success":true,"name":"Asha","next_step":3,"login_methods":["email"],"account_id":"21","login_hash":"h-9"}""") { path, body ->
            when {
                "validate-resId" in path -> validation
                "action=verify_otp_link" in body -> """{"success":true,"redirect_url":"/next?consent_challenge=cc-1"}"""
                path.endsWith("auth/email") -> """{"success":true}"""
                else -> null
            }
        }
        val login = typeNumberAndCode()
        val list = { login.supportFragmentManager.fragments.filterIsInstance<LinkAccountsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvAccounts) }
        api.awaitMain { list()?.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return login
    }

    /** The picked account is validated (validate-resId with its method and id); accepted, its link mail goes out and the email check opens. */
    @Test
    fun pickedLinkedAccountIsValidated() {
        val login = pickLinkedAccount("""{"status":"success"}""")
        val emailCheck = { login.supportFragmentManager.fragments.filterIsInstance<LinkEmailVerifyFragment>().firstOrNull()?.view }
        api.awaitMain { emailCheck() != null }

        assertTrue(sent.any { "validate-resId" in it && "method=email" in it && "res_id=21" in it })
        assertTrue(sent.any { it.startsWith("/auth/email") && "email=h-9" in it })
        assertTrue(emailCheck() != null)
    }

    /** The code typed on the email check of the linked account is verified (auth/phone, verify_otp_link); its tokens are saved and the home opens. */
    @Test
    fun linkedEmailCodeOpensTheHome() {
        val login = pickLinkedAccount("""{"status":"success"}""")
        val emailCheck = { login.supportFragmentManager.fragments.filterIsInstance<LinkEmailVerifyFragment>().firstOrNull()?.view }
        api.awaitMain { emailCheck() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the time a user takes to type the code
        emailCheck()!!.findViewById<EditText>(R.id.etOTP)!!.setText("636363")
        emailCheck()!!.findViewById<View>(R.id.btnLinkEmail)!!.performClick()

        assertEquals(sent.toString(), TabbedMainActivity::class.java.name, awaitHome(login)?.component?.className)
        assertTrue(sent.any { it.startsWith("/auth/phone") && "phone=h-9" in it && "otp=636363" in it && "action=verify_otp_link" in it })
        assertEquals("zat-8", PartnerSettings.getString("z_access_token", ""))
    }

    /** An account the server does not accept shows the server's answer in the help sheet. */
    @Test
    fun rejectedLinkedAccountShowsTheHelpSheet() {
        val login = pickLinkedAccount("""{"status":"failed","message":"No outlet with this id"}""")
        val sheet = { login.supportFragmentManager.fragments.filterIsInstance<LinkAccountsFragment>().single().childFragmentManager.fragments.filterIsInstance<HelpCenterBottomSheetFragment>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }

        assertEquals("No outlet with this id", sheet()?.findViewById<TextView>(R.id.tvLoginDetailsTitle)?.text?.toString())
        assertTrue(sent.none { it.startsWith("/auth/email") })
    }

    /** The Google button starts Google's sign-in; the account it returns logs in (auth/social with its token) and the home opens. */
    @Test
    fun googleAccountOpensTheHome() {
        loginServer("{}") { path, _ -> """{"success":true,"token":"/next?consent_challenge=cc-1"}""".takeIf { path.endsWith("auth/social") } }
        val login = openPhonePage()
        phonePage(login)!!.llGoogleContainer.performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa("g-1", "gid-5", "asha@example.com", null, null, null, null, 0L, "g-1", emptySet<Scope>())
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        assertEquals(TabbedMainActivity::class.java.name, awaitHome(login)?.component?.className)
        assertTrue(sent.any { it.startsWith("/auth/social") && "google_token=gid-5" in it })
        assertEquals("zat-8", PartnerSettings.getString("z_access_token", ""))
    }

    /** Email login from the phone page: the typed address gets an OTP, the typed OTP is checked (auth/email) and the home opens. */
    @Test
    fun emailAndOtpOpenTheHome() {
        loginServer("{}") { path, body ->
            when {
                !path.endsWith("auth/email") -> null
                "otp=" in body -> """{"success":true,"token":"/next?consent_challenge=cc-1"}"""
                else -> """{"success":true}"""
            }
        }
        val login = openPhonePage()
        phonePage(login)!!.llEmailContainer.performClick()
        val email = { login.supportFragmentManager.fragments.filterIsInstance<EmailOTPVerificationFragment>().firstOrNull()?.binding }
        api.awaitMain { email() != null }
        email()!!.inputEmail.editText.setText("asha@example.com")
        email()!!.btnContinue.performClick()
        api.awaitMain { email()?.btnContinue?.tag == "verify_otp" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the time a user takes to type the code
        email()!!.etOTP.setText("515151")
        email()!!.btnContinue.performClick()

        assertEquals(sent.toString(), TabbedMainActivity::class.java.name, awaitHome(login)?.component?.className)
        assertTrue(sent.any { it.startsWith("/auth/email") && "email=asha%40example.com" in it && "otp=515151" in it })
        assertEquals("zat-8", PartnerSettings.getString("z_access_token", ""))
    }

    /** From the launcher, a new user (next step 1) whose user creation (auth/user) answers [created]: name and email typed, Continue. */
    private fun createUser(created: String): PhoneLoginActivity {
        loginServer("""{"success":true,"name":"h-4","next_step":1}""") { path, _ -> created.takeIf { path.endsWith("auth/user") } }
        val login = typeNumberAndCode()
        val page = { login.supportFragmentManager.fragments.filterIsInstance<InputNameFragment>().firstOrNull()?.binding }
        api.awaitMain { page() != null }
        page()!!.etName.editText.setText("Asha")
        page()!!.etEmail.editText.setText("asha@example.com")
        page()!!.btnContinue.performClick()
        return login
    }

    /** A new user types a name and an email on the name page; Continue sends them to create the user (auth/user), whose refusal shows. */
    @Test
    fun nameAndEmailReachTheUserCreation() {
        createUser("""{"success":false,"message":"Email already in use"}""")
        api.awaitMain { ShadowToast.getTextOfLatestToast() == "Email already in use" }

        assertEquals("Email already in use", ShadowToast.getTextOfLatestToast())
        assertTrue(sent.any { it.startsWith("/auth/user") && "name=Asha" in it && "email=asha%40example.com" in it && "login_hash=h-4" in it })
    }

    /** The created user logs in: its tokens are saved, its outlet fetched and the home opens. */
    @Test
    fun createdUserOpensTheHome() {
        val login = createUser("""{"success":true,"redirect_url":"/next?consent_challenge=cc-1"}""")

        assertEquals(sent.toString(), TabbedMainActivity::class.java.name, awaitHome(login)?.component?.className)
        assertTrue(sent.any { it.startsWith("/auth/user") && "name=Asha" in it && "login_hash=h-4" in it })
        assertEquals("zat-8", PartnerSettings.getString("z_access_token", ""))
        assertEquals("21", PartnerSettings.resId)
    }
}
