package com.application.services.partner.deeplinkrouter

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.statistics.view.StatisticsHomeFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleBottomSheetContainer
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.NavigationHelpers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ExternalDeeplinkActivityTest {
    @get:Rule val api = AppServer()

    /** An app link opened outside a screen (a notification's tap, a no-content button) shows its screen, which loads its data. */
    @Test
    fun opensTheLinkedScreen() {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()

        NavigationHelpers.openDeepLink(app, "partnerapp://insights", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        api.awaitMain { activity.supportFragmentManager.fragments.any { it is StatisticsHomeFragment && it.isResumed } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is StatisticsHomeFragment && it.isResumed })
        assertTrue(generateSequence { api.nextRequest() }.any { it.path!!.contains("merchant-stats/get-home") })
    }

    /** The delivery turn-off link, opened outside the home, goes to the home, which shows the turn-off sheet. */
    @Test
    fun turnOffLinkOpensItsSheetOnTheHome() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()

        NavigationHelpers.openDeepLink(app, "partnerapp://accepting-delivery-turn-off-tab", null)
        val link = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(link).nextStartedActivity
        assertEquals(TabbedMainActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, next).setup().get()
        val shown = { home.supportFragmentManager.fragments.any { it is ResStatusToggleBottomSheetContainer && it.isResumed } }
        repeat(2) { api.awaitMain(shown) } // the home sets up its tabs, then opens the link
        assertTrue(shown())
    }

    /** A second link reaching the open screen (a new intent) is the one handed on: the turn-off link goes to the home. */
    @Test
    fun secondLinkIsTheOneHandedToTheHome() {
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://weburl?title=Help&url=https://page.example/help", null)
        val link = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()

        NavigationHelpers.openDeepLink(app, "partnerapp://accepting-delivery-turn-off-tab", null)
        link.newIntent(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("partnerapp://accepting-delivery-turn-off-tab", shadowOf(link.get()).nextStartedActivity.dataString)
    }

    /** A web page link (partnerapp://weburl) opened outside the home shows the page in this screen's own container. */
    @Test
    fun webUrlLinkShowsThePage() {
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://weburl?title=Help&url=https://page.example/help", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is com.application.services.partner.ui.fragments.WebViewSupportFragment && it.isResumed })
    }

    /** A share link (partnerapp://custom_action) whose text has a percent sign hands that text, as written, to the share sheet. */
    @Test
    fun shareLinkSharesItsTextAsWritten() {
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        val shareSheet = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(shareSheet)
        shadowOf(app.packageManager).addIntentFilterForActivity(shareSheet, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        NavigationHelpers.openDeepLink(app, "partnerapp://custom_action?share_text=50%25%20off%20today", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("50% off today", chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A web view link (partnerapp://webview) opened outside the home loads the page its weburl names. */
    @Test
    fun webViewLinkLoadsItsWebUrl() {
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://webview?weburl=https%3A%2F%2Fpage.example%2Fhelp%3Flang%3Den&page_title=Help", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.ui.fragments.WebViewSupportFragment>().single()
        assertEquals("https://page.example/help?lang=en", shadowOf(page.view!!.findViewById<android.webkit.WebView>(com.application.services.partner.R.id.webView)).lastLoadedUrl)
    }

    /** A phone link tapped in a web page (partnerapp://weburl) opens the phone's dialer instead of loading in the page. */
    @Test
    fun phoneLinkInThePageOpensTheDialer() {
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://weburl?title=Help&url=https://page.example/help", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.ui.fragments.WebViewSupportFragment>().single()
        val webView = page.binding!!.secondView as android.webkit.WebView
        // the page's link is handed to the web view's client, as the web view does on a tap
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "tel:9876543210")

        val dial = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, dial?.action)
        assertEquals("tel:9876543210", dial?.dataString)
    }

    /** A web view link's page of a trusted host gets the app's JS bridge; a link from it to an outside host loads without it, one back to a trusted host with it. */
    @Test
    fun jsBridgeIsForTrustedHostsOnly() {
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://webview?weburl=https%3A%2F%2Fwww.partner-site.example%2Fhelp&page_title=Help", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.ui.fragments.WebViewSupportFragment>().single()
        val webView = page.binding!!.secondView as android.webkit.WebView
        assertNotNull(shadowOf(webView).getJavascriptInterface("Android"))
        // the page's links are handed to the web view's client, as the web view does on a tap
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://page.example/other")

        assertEquals("https://page.example/other", shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(webView).getJavascriptInterface("Android"))
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.partner-site.example/help")
        assertNotNull(shadowOf(webView).getJavascriptInterface("Android"))
    }
}
