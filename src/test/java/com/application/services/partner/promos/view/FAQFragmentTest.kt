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
class FAQFragmentTest {
    @get:Rule val api = AppServer()

    /** The promo home's menu "FAQ" item opens the promo FAQs, fetched from the server. */
    @Test
    fun showsThePromoFaqs() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/merchant-app/promos/faq"))
                    """{"status":"success","data":{"faq_data":[{"id":1,"question":"How do promos work?","answer":"Money off."}]}}"""
                else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://promos"), null)
        val promos = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull() }
        api.awaitMain { promos()?.binding != null }

        // What the home's menu button hands on for its "FAQ" row
        PromoFabMenuListener(promos()!!).onItemClick(MenuFab.MenuItem(title = "FAQ", subTitle = "", menuId = "0x1303"), 0)
        val faqs = { home.supportFragmentManager.fragments.filterIsInstance<FAQFragment>().firstOrNull()?.binding?.recyclerView }
        api.awaitMain { (faqs()?.adapter?.itemCount ?: 0) > 0 }
        faqs()!!.measure(800, 1600); faqs()!!.layout(0, 0, 800, 1600)
        assertEquals("How do promos work?", faqs()!!.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.questionTv)!!.text.toString())
    }
}
