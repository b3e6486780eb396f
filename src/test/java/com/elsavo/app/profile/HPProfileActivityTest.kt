package com.elsavo.app.profile

import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPProfileActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The account tab's add phone number item (ADD_PHONE_NUMBER, for the profile) opens the profile's phone form; the
     * typed number goes to the action's endpoint for its OTP, and the answer closes the form.
     */
    @Test
    fun typedPhoneNumberIsSentForItsOtp() {
        val (_, started) = openAccountItem(api, """{"ActionType":"ADD_PHONE_NUMBER","ActionData":{"Endpoint":{"Endpoint":"user/send-phone-otp"},"Source":"profile"}}""",
            mapOf("/user/send-phone-otp" to """{"response":{"Message":"OTP sent"}}"""))
        assertEquals(HPProfileActivity::class.java.name, started?.component?.className)
        val profile = Robolectric.buildActivity(HPProfileActivity::class.java, started).setup().get()
        val form = { profile.supportFragmentManager.fragments.filterIsInstance<HPProfileNameFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { form() != null }
        assertEquals("Send OTP", form()!!.binding!!.submitButton.text.toString())

        // Typed into the field in focus (the form takes only what is typed there).
        form()!!.binding!!.userPhoneTiet.requestFocus()
        form()!!.binding!!.userPhoneTiet.setText("9876543210")
        val sent = api.recordBodies()
        form()!!.binding!!.submitButton.performClick()
        api.awaitMain { sent.any { it.startsWith("/user/send-phone-otp") } && profile.isFinishing }

        assertTrue(sent.toString(), sent.any { it.startsWith("/user/send-phone-otp") && "\"PhoneNumber\":\"9876543210\"" in it && "\"Source\":\"profile\"" in it })
        assertTrue(profile.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
