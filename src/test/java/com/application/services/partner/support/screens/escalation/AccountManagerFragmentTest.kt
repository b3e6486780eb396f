package com.application.services.partner.support.screens.escalation

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AccountManagerFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** partnerapp://account_manager: the saved outlet's account manager is shown. */
    @Test
    fun showsTheAccountManager() {
        PartnerSettings.putString("access_token", "at-1")
        val am = JsonParser.parseString("""{"zomato_contact_poc_name":"Asha","poc_email":"asha@example.com","poc_phone":"9800000000"}""").asJsonObject
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1, accountManager = am))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://account_manager"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<AccountManagerFragment>().firstOrNull() }
        val texts = { page()?.view?.let { views(it) }.orEmpty().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        api.awaitMain { "Asha" in texts() }
        assertTrue("asha@example.com" in texts())
    }
}
