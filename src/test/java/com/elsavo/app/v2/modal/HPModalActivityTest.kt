package com.elsavo.app.v2.modal

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.hpuikit.HPModalPopup
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class HPModalActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** A drawer item naming a modal (MODAL) opens the modal screen with the server's heading; its CTA sends the modal's tracking. */
    @Test
    fun modalItemShowsTheModalAndSendsItsTracking() {
        val (_, started) = openAccountItem(api, """{"ActionType":"MODAL","ActionData":{"Heading":"Your order is packed",
            "CTAs":[{"Text":"Later"},{"Text":"Got it"}],"DismissCTATrackingParams":{"event":"modal_got_it"}}}""", emptyMap())
        assertEquals(HPModalActivity::class.java.name, started?.component?.className)

        val modal = Robolectric.buildActivity(HPModalActivity::class.java, started).setup().get()
        val popup = { (modal.supportFragmentManager.findFragmentByTag("HPModalPopup") as? HPModalPopup)?.takeIf { it.view != null } }
        api.awaitMain { popup() != null }
        assertEquals("Your order is packed", popup()!!.binding.headerHtv.text.toString())

        popup()!!.binding.okCta.performClick()
        val tracked = ArrayList<String>()
        api.awaitMain {
            generateSequence { api.server.takeRequest(0, TimeUnit.MILLISECONDS) }.filter { it.path!!.startsWith("/tracking") }.forEach { tracked += it.body.readUtf8() }
            tracked.any { it.contains("modal_got_it") }
        }
        assertTrue(tracked.toString(), tracked.any { it.contains("modal_got_it") })
    }

    /** A modal that shows its dismiss cross: tapping the cross closes the modal screen, not only its popup. */
    @Test
    fun dismissCrossClosesTheModalScreen() {
        val (_, started) = openAccountItem(api, """{"ActionType":"MODAL","ActionData":{"Heading":"Your order is packed","ShowDismissCTA":true,
            "CTAs":[{"Text":"Later"},{"Text":"Got it"}]}}""", emptyMap())
        val modal = Robolectric.buildActivity(HPModalActivity::class.java, started).setup().get()
        val popup = { (modal.supportFragmentManager.findFragmentByTag("HPModalPopup") as? HPModalPopup)?.takeIf { it.view != null } }
        api.awaitMain { popup() != null }

        popup()!!.binding.dismissView.performClick()
        api.awaitMain { modal.isFinishing }
        assertTrue(modal.isFinishing)
    }
}
