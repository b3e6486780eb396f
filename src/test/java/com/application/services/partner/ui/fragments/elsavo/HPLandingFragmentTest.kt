package com.application.services.partner.ui.fragments.elsavo

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.merchantonboarding.MerchantPromotionFragment
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.navigationview.HOME_TABS
import com.elsavo.app.v2.navigationview.tapB2bTab
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import com.elsavo.app.v2.popup.hpplus.HPPlusBottomSheet
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.tabs.HPTabsFragment
import com.elsavo.app.v2.widgets.hpcagetory.HPCategoryWidgetView
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPShopCatItemWidget
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidget
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPLandingFragmentTest {
    @get:Rule val api = AppServer()

    /** The B2B (Hyperpure) module's own client, on the same server. */
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The home's B2B tab, tapped, fetches the outlet's token, asks B2B for the outlet's status and shows its terms; the terms
     * agreed to and accepted log the outlet in with its token (onboarding-login), whose answer's promotion shows;
     * its start buying opens the server's B2B tabs.
     */
    @Test
    fun showsTheOutletsTerms() {
        val answers = mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "restaurant/get-token" to """{"url":"https://b2b.example/start?token=tok-1","status":"success"}""",
            "/get-status" to """{"response":{"GetDataConsent":true,"TncHeader":"Partner terms","TncText":"Read the terms","CTA":{"Text":"Accept"}}}""",
            "/onboarding-login" to """{"OutletId":5,"response":{"PromotionStatus":true,"PromotionMessage":"Free delivery this month"}}""",
            "/bottom-tabs" to """{"response":{"Tabs":[{"Title":"Shop","Action":{"ActionType":"HOME"}},{"Title":"My orders","Action":{"ActionType":"ORDER_HISTORY"}}]}}""",
            "home/tabs-config" to HOME_TABS,
        )
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!! + " " + request.body.readUtf8()
                return MockResponse().setHeader("Authorization", "hp-token").setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = tapB2bTab(api)
        val landing = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull() }
        val terms = { landing()?.childFragmentManager?.findFragmentByTag("MerchantTCFragment") as MerchantTCFragment? }
        api.awaitMain { terms()?.binding?.textView?.text?.isNotEmpty() == true }
        assertEquals("/get-status?ResId=11&Token=tok-1 ", asked.firstOrNull { it.startsWith("/get-status") })
        assertEquals("Partner terms", terms()!!.binding.textView.text.toString())

        terms()!!.binding.checkBox.isChecked = true
        terms()!!.binding.button.performClick()
        val promotion = { terms()?.childFragmentManager?.fragments?.filterIsInstance<MerchantPromotionFragment>()?.firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { promotion()?.binding?.titleView?.text?.toString() == "Free delivery this month" }
        val login = asked.firstOrNull { it.startsWith("/onboarding-login") }
        assertTrue(asked.toString(), login != null && "ResId=11" in login && "tok-1" in login)
        assertEquals("Free delivery this month", promotion()!!.binding.titleView.text.toString())

        // Start buying: the server's B2B tabs open.
        promotion()!!.binding.button.performClick()
        fun List<Fragment>.tabs(): HPTabsFragment? = filterIsInstance<HPTabsFragment>().firstOrNull() ?: firstNotNullOfOrNull { it.childFragmentManager.fragments.tabs() }
        val tabs = { landing()?.childFragmentManager?.fragments?.tabs()?.takeIf { it.view != null }?.binding?.tabLayout }
        api.awaitMain { tabs()?.tabCount == 2 }
        assertEquals(listOf("Shop", "My orders"), (0 until tabs()!!.tabCount).map { tabs()!!.getTabAt(it)!!.text.toString() })
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Terms that come after the first layout, in more lines than the two shown and shorter ones than the read-more label, show with the label. */
    @Test
    fun termsOfManyShortLinesShowTheReadMoreLabel() {
        val answers = mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "restaurant/get-token" to """{"url":"https://b2b.example/start?token=tok-1","status":"success"}""",
            "/get-status" to """{"response":{"GetDataConsent":true,"TncHeader":"Partner terms","TncText":"Terms\n1. Pay\n2. Ship\n3. Keep","CTA":{"Text":"Accept"}}}""",
            "home/tabs-config" to HOME_TABS,
        )
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Authorization", "hp-token")
                .setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = tapB2bTab(api)
        val terms = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment") as MerchantTCFragment? }
        api.awaitMain { terms()?.binding?.readMoreTextView?.text?.contains("Read more") == true }
        val shown = terms()!!.binding.readMoreTextView.text.toString()
        assertTrue(shown, shown.startsWith("Terms\n1. Pay") && shown.endsWith("Read more"))
    }

    /** The paths [openB2bHome]'s server was asked for. */
    private val asked = CopyOnWriteArrayList<String>()

    /** Opens the B2B home of a logged-in outlet ([signedIn]: its sign-in-user answer); its home fragment, once there. */
    private fun openB2bHome(signedIn: String = "{}", more: Map<String, String> = emptyMap()): Pair<TabbedMainActivity, () -> HPHomeFragment?> {
        val answers = more + mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "restaurant/get-token" to """{"url":"https://b2b.example/start?token=tok-1","status":"success"}""",
            "/get-status" to """{"response":{"GetDataConsent":false}}""",
            "/login" to """{"OutletId":5}""",
            "/bottom-tabs" to """{"response":{"Tabs":[{"Title":"Shop","Action":{"ActionType":"HOME"}}]}}""",
            "/sign-in-user" to signedIn,
            "home/tabs-config" to HOME_TABS,
        )
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Authorization", "hp-token").also { asked += request.path!! }
                .setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = tapB2bTab(api)
        val b2bHome = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<HPHomeFragment>()?.firstOrNull() }
        api.awaitMain { b2bHome()?.view != null }
        return home to b2bHome
    }

    /** Logged in to B2B, the home's toolbar cart opens the cart. */
    @Test
    fun homeToolbarCartOpensTheCart() {
        val (home, b2bHome) = openB2bHome()
        b2bHome()!!.requireView().findViewById<View>(R.id.cart_cl)!!.performClick()

        assertEquals(HPCartActivityV4::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /** For a serviceable outlet, the cart in the home's search bar opens the cart. */
    @Test
    fun serviceableHomeSearchBarCartOpensTheCart() {
        val (home, b2bHome) = openB2bHome("""{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""")
        val serviceable = { b2bHome()?.childFragmentManager?.fragments?.filterIsInstance<HPServiceableFragment>()?.firstOrNull() }
        api.awaitMain { serviceable()?.view != null }
        serviceable()!!.requireView().findViewById<View>(R.id.cart_mcv)!!.performClick()

        assertEquals(HPCartActivityV4::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /**
     * For a serviceable outlet, a category tile of the home opens its listing, which lists the category's products from
     * the server; a product's stepper puts it in the cart, and the cart count answered is kept.
     */
    @Test
    fun serviceableHomeCategoryOpensItsListing() {
        val (home, b2bHome) = openB2bHome("""{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""", mapOf(
            "/categories" to """{"response":{"categories":[{"id":7,"name":"Veg","children":[],"action":{"ActionType":"CATEGORY","ActionData":{"Endpoint":"catalog?CategoryId=7"}}}]}}""",
            "/catalog" to """{"response":{"Categories":[{"Id":7,"Name":"Veg","Action":{"ActionType":"CATEGORY","ActionData":{"categoryIds":"7"}}}]}}""",
            "/products" to """{"response":{"Products":[{"Id":3,"Name":"Rice"}]}}""",
            "/cart-v2" to """{"response":{"CombinedCartCount":1,"Product":{"Id":3,"Name":"Rice","RequiredQty":1}}}"""))
        fun View.tile(): HPCategoryWidgetView? = this as? HPCategoryWidgetView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tile() } }
        api.awaitMain { b2bHome()?.view?.tile() != null }
        b2bHome()!!.requireView().tile()!!.performClick()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(HPListingActivityV2::class.java.name, started?.component?.className)
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, started).setup().get()
        fun View.stepper(): HPStepperView? = this as? HPStepperView
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).stepper() } }
        api.awaitMain { listing.window.decorView.stepper()?.isShown == true }
        assertTrue(asked.toString(), asked.any { it.startsWith("/products") && "categoryIds=7" in it })
        val sent = api.recordBodies()
        listing.window.decorView.stepper()!!.increment()
        val fragment = listing.supportFragmentManager.fragments.filterIsInstance<HPListingFragment>().first()
        api.awaitMain { fragment.viewModel.cartCount.value == 1 }

        assertTrue(sent.toString(), sent.any { it.startsWith("/cart-v2") && "\"ProductId\":3" in it && "\"Quantity\":1" in it })
        assertEquals(1, fragment.viewModel.cartCount.value)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * For a serviceable outlet, the home draws the served categories as its tiles and as its "More categories" rows, each
     * row listing its category's sub-categories: a row's see all opens its category's listing, and a sub-category opens
     * its own, which lists the sub-category's products from the server.
     */
    @Test
    fun serviceableHomeShopByCategoryOpensTheListings() {
        val (home, b2bHome) = openB2bHome("""{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""", mapOf(
            "/categories" to """{"response":{"categories":[{"id":7,"name":"Veg","action":{"ActionType":"CATEGORY","ActionData":{"Endpoint":"catalog?CategoryId=7"}},
                "children":[{"id":71,"name":"Leafy greens","action":{"ActionType":"CATEGORY","ActionData":{"Endpoint":"catalog?CategoryId=71"}}}]}]}}""",
            "/catalog" to """{"response":{"Categories":[{"Id":71,"Name":"Leafy greens","Action":{"ActionType":"CATEGORY","ActionData":{"categoryIds":"71"}}}]}}""",
            "/products" to """{"response":{"Products":[{"Id":4,"Name":"Spinach"}]}}"""))
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        val views = { b2bHome()?.view?.all().orEmpty() }
        api.awaitMain { views().any { it is HPShopCatItemWidget } }
        val texts = views().filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), views().any { it is HPCategoryWidgetView } && texts.count { it == "Veg" } == 2 && "Leafy greens" in texts)

        views().first { it is HPShopCatRowWidget }.findViewById<View>(R.id.see_all_tv).performClick()
        assertEquals("catalog?CategoryId=7", shadowOf(home).nextStartedActivity?.getStringExtra("Endpoint"))
        (views().first { it is HPShopCatItemWidget } as ViewGroup).getChildAt(0).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HPListingActivityV2::class.java.name, started?.component?.className)
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, started).setup().get()
        api.awaitMain { listing.window.decorView.all().any { it is HPStepperView && it.isShown } }
        assertTrue(asked.toString(), asked.any { it.startsWith("/catalog?CategoryId=71") } && asked.any { it.startsWith("/products") && "categoryIds=71" in it })
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The home's popup that the server names as a sheet (here the plus sheet) is shown over the home by the router. */
    @Test
    fun serviceableHomeShowsTheServersSheet() {
        val (home, _) = openB2bHome("""{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""",
            mapOf("/popup-config" to """{"response":{"PopupType":"HP_PLUS_BOTTOMSHEET","PopupData":{"Title":"Plus"}}}"""))
        api.awaitMain { home.supportFragmentManager.fragments.any { it is HPPlusBottomSheet } }

        assertTrue(asked.toString(), asked.any { it.startsWith("/popup-config?source=HOME") })
        assertTrue(home.supportFragmentManager.fragments.any { it is HPPlusBottomSheet })
    }

    /** For a serviceable outlet, the home's categories button shows the outlet's categories in their popup over the home. */
    @Test
    fun serviceableHomeCategoriesButtonShowsTheCategoriesPopup() {
        val (home, b2bHome) = openB2bHome("""{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""",
            mapOf("/categories" to """{"response":{"categories":[{"id":7,"name":"Veg"}]}}"""))
        val serviceable = { b2bHome()?.childFragmentManager?.fragments?.filterIsInstance<HPServiceableFragment>()?.firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { serviceable()?.parentViewModel?.interactor?.categories != null }
        serviceable()!!.binding.cardView.performClick()
        val popup = { home.supportFragmentManager.fragments.filterIsInstance<HPCategoriesHomePopup>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { popup() != null }

        assertEquals(1, popup()!!.adapter.itemCount)
    }
}
