package com.application.services.partner.ui.fragments

import android.net.Uri
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class CustomerInfoAccessFragmentTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<String>()
    private lateinit var home: TabbedMainActivity

    /** Customer info access (partnerapp://cx-info-register): once the server's terms are accepted, Register registers the outlet. */
    @Test
    fun acceptingTermsRegisters() {
        open("partnerapp://cx-info-register")
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<CustomerInfoAccessFragment>().firstOrNull()?.binding }
        api.awaitMain { screen()?.btnRegister?.text?.toString() == "Register" }
        screen()!!.cbTerms.performClick()
        screen()!!.btnRegister.performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertEquals(listOf("POST /merchant-app/customer/info_contract/register"), sent)
    }

    /** Withdrawing it (partnerapp://cx-info-unregister): the sheet shows the server's unregister form, whose button unregisters the outlet. */
    @Test
    fun sheetButtonUnregisters() {
        open("partnerapp://cx-info-unregister")
        val button = { (home.supportFragmentManager.fragments + home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<DisableCustomerInfoBottomSheet>().firstOrNull()?.bottomBinding?.actionButton }
        api.awaitMain { button()?.text?.toString() == "Stop access" }
        button()!!.performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertEquals(listOf("POST /merchant-app/customer/info_contract/unregister"), sent)
    }

    private fun open(link: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "info_contract/get" in request.path!! -> """{"register_form":{"btn_text":"Register","tnc_text":"I agree","snippet_3":{"title":"Rules","points":["Use for delivery only"]}},""" +
                    """"unregister_form":{"page_title":"Customer info","btn_text":"Stop access"}}"""
                "info_contract/" in request.path!! -> """{"status":"success"}""".also { sent += request.method + " " + request.path }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse(link), null)
    }
}
