package com.application.services.partner.ui.fragments

import android.content.pm.ApplicationInfo
import androidx.core.view.isVisible
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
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

@RunWith(AppTestRunner::class)
class DebugFragmentTest {
    @get:Rule val api = AppServer()

    /** On an internal build the strip over the tabs shows the version; a tap opens the debug screen, which previews typed markdown. */
    @Test
    fun versionStripOpensDebugScreen() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        val strip = home.binding.tvInfo
        api.awaitMain { strip.isVisible }
        assertTrue(strip.text.toString(), "Res id: 11" in strip.text)

        strip.performClick()
        val debug = { home.supportFragmentManager.fragments.filterIsInstance<DebugFragment>().firstOrNull() }
        api.awaitMain { debug()?.isResumed == true }
        debug()!!.binding.markdownInput.editText.setText("**Bold**")
        api.awaitMain { debug()!!.binding.markdownOutput.text.toString() == "Bold" }
        assertEquals("Bold", debug()!!.binding.markdownOutput.text.toString())
    }
}
