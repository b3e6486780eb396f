package com.zomato.android.zcommons.webview.ui

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.zomato.chatsdk.utils.helpers.DowntimeFormLauncher
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ZPLWebViewActivityTest {
    @get:Rule val api = AppServer()

    /** While the chat is down, its fallback form opens in the app's web page screen, which loads the form. */
    @Test
    fun loadsTheDowntimeForm() {
        BasePreferencesManager.putString("chat_sdk_user_id", "u-7") // the chat's signed-in user
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        DowntimeFormLauncher.openDowntimeForm(chat, "chat")
        val page = Robolectric.buildActivity(ZPLWebViewActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val web = { page.findViewById<WebView>(R.id.zomato_web_view) }
        api.awaitMain { web()?.let { shadowOf(it).lastLoadedUrl } != null }

        assertTrue(shadowOf(web()!!).lastLoadedUrl.orEmpty().contains("os-lite?meta="))
    }
}
