package com.elsavo.app.v2.webpage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.Answer
import com.elsavo.app.v2.beans.Questions
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.widgets.hpfaq.HPFaqWidgetView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPWebPageActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** An FAQ's question opens its answer (a WEB_VIEW action) through the router: the web page screen starts and loads the answer's page. */
    @Test
    fun faqAnswerOpensTheWebPage() {
        val faq = Robolectric.buildActivity(HPFaqActivity::class.java, Intent().putParcelableArrayListExtra("faq_list",
            arrayListOf(Questions("How to pay?", Answer(webViewURL = "https://faq.example/pay"))))).setup().get()
        fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
        api.awaitMain { faq.window.decorView.find { it is HPFaqWidgetView } != null }
        faq.window.decorView.find { it is HPFaqWidgetView }!!.find { it.hasOnClickListeners() }!!.performClick()
        api.awaitMain { shadowOf(faq).peekNextStartedActivity() != null }

        val page = shadowOf(faq).nextStartedActivity
        assertEquals(HPWebPageActivity::class.java.name, page?.component?.className)
        val web = Robolectric.buildActivity(HPWebPageActivity::class.java, page).setup().get()
        val view = web.window.decorView.find { it is WebView } as WebView
        api.awaitMain { shadowOf(view).lastLoadedUrl != null }
        assertEquals("https://faq.example/pay", shadowOf(view).lastLoadedUrl)
    }
}
