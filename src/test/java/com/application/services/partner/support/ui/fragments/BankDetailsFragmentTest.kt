package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BankDetailsFragmentTest {
    @get:Rule val api = AppServer()

    /** The outlet's bank details (partnerapp://update-bank-details) show the account; its edit button opens the edit form. */
    @Test
    fun showsTheAccountAndOpensItsEditForm() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("bank/get" in request.path!!) """{"title":"Bank details","account_number":{"title":"Account","text":"XXXX1234"},""" +
                    """"btn_text":"Edit","is_edit_enabled":true,"edit_bank_details_page":{}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://update-bank-details"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<BankDetailsFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.tvAcNumber?.text?.toString() == "XXXX1234" }
        page()!!.binding!!.btnEdit.performClick()
        val edit = { home.supportFragmentManager.fragments.filterIsInstance<SupportBankDetailsFragment>().firstOrNull() }
        api.awaitMain { edit()?.isResumed == true }

        assertEquals(true, edit()?.isResumed)
    }
}
