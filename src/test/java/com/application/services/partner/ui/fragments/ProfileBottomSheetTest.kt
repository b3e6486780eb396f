package com.application.services.partner.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.login.ui.fragment.LoginWelcomeFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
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
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ProfileBottomSheetTest {
    @get:Rule val api = AppServer()

    /**
     * More's profile sheet logs out: after the device check, the confirmed logout reaches the server, the session's
     * tokens and outlet are removed and the app starts again at the login, which shows its served welcome.
     */
    @Test
    fun logoutReturnsToLogin() = logoutFromTheProfile("""{"data":{"device_count":2}}""") {}

    /** On the last device logged in (the server's device count), the logout warns first; confirmed, it logs out. */
    @Test
    fun lastDeviceIsWarnedBeforeTheLogout() = logoutFromTheProfile("""{"data":{"device_count":1}}""") {
        val warning = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvTitle) }
        api.awaitMain { warning()?.text?.toString() == RuntimeEnvironment.getApplication().getString(R.string.logout_forced_warning) }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.logout_forced_warning), warning()?.text?.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
    }

    /**
     * From the launcher, logged in to outlet 11: More's profile sheet, Logout confirmed; the devices-count request
     * answered with [devices], [afterConfirm] acting on what the confirmation shows. The app starts again at the login.
     */
    private fun logoutFromTheProfile(devices: String, afterConfirm: () -> Unit) {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.method + " " + request.path
                return MockResponse().setBody(when {
                    "devices-count" in request.path!! -> devices
                    "account-welcome-config" in request.path!! -> """{"status":"success","pre_login_data":{"login_text":"Login"}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("z_access_token", "zat-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = launch(RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.application.services.partner")) as TabbedMainActivity
        home.toggleDrawer()
        val more = { home.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull() }
        api.awaitMain { more()?.isResumed == true }

        more()!!.binding!!.ivProfile.performClick()
        val sheet = { more()!!.childFragmentManager.fragments.filterIsInstance<ProfileBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.isResumed == true }
        sheet()!!.binding!!.btnLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        afterConfirm()
        var restart: Intent? = null
        api.awaitMain { restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; restart != null }

        assertTrue(asked.toString(), asked.any { it == "POST /auth/logout" })
        assertEquals(listOf("", "", ""), listOf("access_token", "z_access_token", "res_id").map { PartnerSettings.getString(it, "") })
        val login = launch(restart) as PhoneLoginActivity
        val welcome = { login.supportFragmentManager.fragments.filterIsInstance<LoginWelcomeFragment>().firstOrNull()?.binding }
        api.awaitMain { welcome()?.primaryButton?.text?.toString() == "Login" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Login", welcome()?.primaryButton?.text?.toString())
    }

    /** Starts [start] and follows the activities it starts, as the system would; returns the last one. */
    private fun launch(start: Intent?): Activity {
        var intent = start
        var activity: Activity? = null
        while (intent?.component != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }
}
