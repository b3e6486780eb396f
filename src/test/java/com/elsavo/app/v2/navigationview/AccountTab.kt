package com.elsavo.app.v2.navigationview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuView
import com.application.services.partner.AppServer
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.elsavo.app.v2.tabs.HPTabsFragment
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.hpdraweritem.HPDrawerItemView
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The B2B tab (`partnerapp://elsavo`) of a logged-in outlet, opened on its account tab, whose drawer lists one item
 * with [action] (the item's "Action" JSON); the item is tapped. The server answers by path ([answers] first); the
 * paths asked go to [asked]. Gives the home and the screen that the tap started.
 */
fun openAccountItem(api: AppServer, action: String, answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList(),
        signedIn: Boolean = false): Pair<TabbedMainActivity, Intent?> {
    val home = tapAccountItem(api, action, answers, asked, signedIn)
    api.awaitMain { shadowOf(home).peekNextStartedActivity() != null }
    return home to shadowOf(home).nextStartedActivity
}

/** [openAccountItem] whose tap waits for [ready] (what the tab's start has to have brought first). */
fun openAccountItem(api: AppServer, action: String, answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList(),
        signedIn: Boolean = false, ready: () -> Boolean): Pair<TabbedMainActivity, Intent?> {
    val home = tapAccountItem(api, action, answers, asked, signedIn, ready)
    api.awaitMain { shadowOf(home).peekNextStartedActivity() != null }
    return home to shadowOf(home).nextStartedActivity
}

/** [openAccountItem] up to the tap: gives the home, for items that open no screen of their own (sheets, popups). */
fun tapAccountItem(api: AppServer, action: String, answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList(),
        signedIn: Boolean = false): TabbedMainActivity = tapAccountItem(api, action, answers, asked, signedIn) { true }

/** [tapAccountItem] whose tap waits for [ready]. */
fun tapAccountItem(api: AppServer, action: String, answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList(),
        signedIn: Boolean = false, ready: () -> Boolean): TabbedMainActivity {
    // [signedIn]: the home tab comes first and signs the outlet in; the account tab is picked once it has.
    val home = openB2b(api, answers + ("/drawer-data" to """{"response":{"Sections":[{"Heading":"Account","Data":[{"Name":"Open it","Action":$action}]}]}}"""),
        (if (signedIn) """[{"Title":"Shop","Action":{"ActionType":"HOME"}},""" else "[") + """{"Title":"Account","Action":{"ActionType":"ACCOUNT"}}]""", asked)
    if (signedIn) {
        val tabs = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments?.filterIsInstance<HPTabsFragment>()?.firstOrNull() }
        api.awaitMain { SignedInUserCache.signedInUserResponse != null && tabs()?.binding?.tabLayout?.tabCount == 2 }
        tabs()!!.binding.tabLayout.getTabAt(1)!!.select()
    }
    fun View.item(): HPDrawerItemView? = this as? HPDrawerItemView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).item() } }
    fun View.tappable(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tappable() } }
    val account = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
        ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments?.firstOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance<HPAccountFragment>()?.firstOrNull() }
    api.awaitMain { account()?.adapter?.currentList?.isNotEmpty() == true }
    // The tabs' pager is laid out at no size here (its placeholder layout wraps its content): the page is laid out at a phone's size.
    account()!!.requireView().run {
        measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        layout(0, 0, 360, 640)
    }
    val item = { account()?.view?.item() }
    api.awaitMain { item()?.tappable() != null && ready() }
    item()!!.tappable()!!.performClick()
    return home
}

/**
 * The B2B tab (`partnerapp://elsavo`) of a logged-in outlet whose server lists [tabs]; answers as [openAccountItem]'s.
 * The app starts from its launcher; the home's server lists the B2B tab, which the user taps in the bottom navigation.
 */
fun openB2b(api: AppServer, answers: Map<String, String>, tabs: String, asked: MutableList<String> = CopyOnWriteArrayList()): TabbedMainActivity {
    val all = answers + mapOf(
        "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
        "restaurant/get-token" to """{"url":"https://b2b.example/start?token=tok-1","status":"success"}""",
        "/get-status" to """{"response":{"GetDataConsent":false}}""",
        "/login" to """{"OutletId":5}""",
        "/bottom-tabs" to """{"response":{"Tabs":$tabs}}""",
        "/sign-in-user" to """{"response":{"outlet":{"id":5}}}""",
        "home/tabs-config" to HOME_TABS,
    )
    api.server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            asked += request.method + " " + request.path!!
            val body = all.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}"
            return MockResponse().setHeader("Authorization", "hp-token").setBody(body)
        }
    }
    PartnerSettings.putString("access_token", "at-1")
    ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
    return tapB2bTab(api)
}

/** The home's tabs as its server lists them ("home/tabs-config"): a hub tab first, then the B2B tab. */
const val HOME_TABS = """{"tab_config":[{"id":1,"deeplink":"partnerapp://hub","title":"Hub"},""" +
    """{"id":2,"deeplink":"partnerapp://elsavo","title":"Shop"}],"activeColor":"#000000","inactiveColor":"#888888"}"""

/** The app of a logged-in outlet started from its launcher up to the home, whose server lists the B2B tab ([HOME_TABS]); the user taps it. */
fun tapB2bTab(api: AppServer): TabbedMainActivity {
    PartnerSettings.putString("user_id_str", "7")
    // The app's launcher intent, each next screen started from the intent the app starts, up to the home.
    val app = RuntimeEnvironment.getApplication()
    var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
    var screen: Activity? = null
    while (screen !is TabbedMainActivity && intent?.component != null) {
        screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        intent = shadowOf(screen).nextStartedActivity
    }
    val home = screen as TabbedMainActivity
    // The home's bottom navigation lists the server's tabs; the user taps the B2B one.
    fun View.tab(id: Int): View? = if (this is MenuView.ItemView && itemData?.itemId == id) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tab(id) } }
    val tab = { home.viewModel.getTabIndex("elsavo")?.let { home.binding.navView.tab(it) } }
    api.awaitMain { tab() != null }
    tab()!!.performClick()
    return home
}
