package com.elsavo.app.v2.nps

import android.content.Context
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.navigationview.openB2b
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.utilities.GetConfigTask
import com.zomato.commons.network.NetworkPreferencesInterface
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPNPSActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The module's config is kept (in memory and in the module's preferences): this test starts without an earlier test's, the next without this one's. */
    @Before
    @After
    fun forgetConfig() {
        WApplication.getAppContext().getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit().remove("ratingMeta").commit()
        GetConfigTask::class.java.getDeclaredField("cachedConfig").apply { isAccessible = true }.set(GetConfigTask, null)
    }

    /**
     * The B2B home's popup config of type NPS opens the NPS page, which draws the config's score scale; the tapped score
     * and the typed feedback are sent, and the answer closes the page.
     */
    @Test
    fun homesNpsPopupSendsTheTappedScoreAndFeedback() {
        val home = openB2b(api, mapOf(
            "sign-in-user" to """{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""",
            "/popup-config" to """{"response":{"PopupType":"NPS","PopupData":{"Heading":"How are we doing?"}}}""",
            "/config" to """{"response":{"Rating":{"NPSMeta":{"RatingMeta":[{"Rating":1,"RatingColor":"#E03546"},""" +
                """{"Rating":2,"RatingColor":"#F5A623"},{"Rating":3,"RatingColor":"#24963F"}]}}}}"""),
            """[{"Title":"Shop","Action":{"ActionType":"HOME"}}]""")
        api.awaitMain { shadowOf(home).peekNextStartedActivity() != null && GetConfigTask.config?.rating?.npsMeta != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HPNPSActivity::class.java.name, started?.component?.className)

        val nps = Robolectric.buildActivity(HPNPSActivity::class.java, started).setup().get()
        val page = { nps.supportFragmentManager.fragments.filterIsInstance<HPNPSFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { page()?.binding?.sectionView?.ratingLl?.childCount == 3 }
        assertEquals("How are we doing?", page()!!.binding.backIcon.text.toString())
        page()!!.binding.sectionView.ratingLl.getChildAt(2).performClick()
        page()!!.binding.sectionHeader.editText.setText("Faster deliveries")
        val sent = api.recordBodies()
        page()!!.binding.container.performClick()
        api.awaitMain { nps.isFinishing }

        val feedback = sent.firstOrNull { it.startsWith("/nps-feedback") }
        assertTrue(sent.toString(), feedback != null && "\"Rating\":3" in feedback && "Faster deliveries" in feedback)
        assertTrue(nps.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
