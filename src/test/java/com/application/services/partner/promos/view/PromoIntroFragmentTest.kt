package com.application.services.partner.promos.view

import android.net.Uri
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class PromoIntroFragmentTest {
    @get:Rule val api = AppServer()

    /** The promo home's menu "Learn more" row opens the promo pitch, its header and cards drawn from the server's answer. */
    @Test
    fun showsThePromoPitch() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/merchant-app/promos/home")) """{"status":"success","data":{"btn_title":"Create a promo",
                  "intro_header":{"title":"Grow with promos"},"intro_header_info":{"title":"Why promos","info_list":[{"title":"Reach more diners"}]}}}"""
                else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://promos"), null)
        val promos = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull() }
        api.awaitMain { promos()?.binding != null }

        PromoFabMenuListener(promos()!!).onItemClick(MenuFab.MenuItem(title = "Learn more", subTitle = "", menuId = "0x1302"), 0)
        val intro = { home.supportFragmentManager.fragments.filterIsInstance<PromoIntroFragment>().firstOrNull()?.view }
        val rows = { intro()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvIntroItemsList)?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (rows()?.childCount ?: 0) >= 2 }
        assertEquals("Create a promo", intro()!!.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        assertEquals(3, rows()!!.adapter!!.itemCount)
    }
}
