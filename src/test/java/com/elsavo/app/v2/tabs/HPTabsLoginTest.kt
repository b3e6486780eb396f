package com.elsavo.app.v2.tabs

import android.os.Looper
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardInteractor
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardScreensContainerActivity
import com.elsavo.app.v2.creditonboarding.views.reason1
import com.elsavo.app.v2.creditonboarding.views.reason2
import com.elsavo.app.v2.creditonboarding.views.reason3
import com.elsavo.app.v2.creditonboarding.views.titleDemoHitv
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.navigationview.HOME_TABS
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.navigationview.tapB2bTab
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.elsavo.app.v2.widgets.hpcagetory.HPCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hpdraweritem.HPDrawerItemWidgetConfig
import com.elsavo.app.v2.widgets.hpdrawersection.HPDrawerSectionWidgetConfig
import com.elsavo.app.databinding.amountText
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
class HPTabsLoginTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * Opens the B2B tabs of a logged-in outlet: the server lists [tabs] (and gives [more] answers); the home,
     * the requests it sent and its tabs screen once there.
     */
    private fun openTabs(tabs: String, vararg more: Pair<String, String>): Triple<TabbedMainActivity, List<String>, () -> HPTabsFragment?> {
        val answers = mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "restaurant/get-token" to """{"url":"https://b2b.example/start?token=tok-1","status":"success"}""",
            "/get-status" to """{"response":{"GetDataConsent":false}}""",
            "/login" to """{"OutletId":5}""",
            "/bottom-tabs" to """{"response":{"Tabs":$tabs}}""",
            "home/tabs-config" to HOME_TABS,
        ) + more
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.method + " " + request.path!!
                val body = answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}"
                return MockResponse().setHeader("Authorization", "hp-token").setBody(body)
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = tapB2bTab(api)
        val landing = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull() }
        val tabsScreen = {
            landing()?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments
                ?.filterIsInstance<HPTabsFragment>()?.firstOrNull()
        }
        return Triple(home, asked, tabsScreen)
    }

    /** Opens the home tab of a serviceable outlet whose server lists the category "Veg"; its serviceable home once shown. */
    private fun openHome(): Pair<TabbedMainActivity, () -> HPServiceableFragment?> {
        val (home, _, tabs) = openTabs("""[{"Title":"Shop","Action":{"ActionType":"HOME"}}]""",
            "/sign-in-user" to """{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""",
            "/categories" to """{"response":{"categories":[{"name":"Veg","children":[]}]}}""")
        return home to {
            tabs()?.childFragmentManager?.fragments?.filterIsInstance<HPHomeFragment>()?.firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<HPServiceableFragment>()?.firstOrNull()
        }
    }

    /** The home tab's list shows the categories rail built from the server's categories. */
    @Test
    fun homeTabShowsTheServersCategories() {
        val (_, serviceable) = openHome()
        val rail = { serviceable()?.widgetAdapter?.currentList?.filterIsInstance<HPCategoriesWidgetConfig>()?.firstOrNull()?.takeIf { !it.enabled } }
        api.awaitMain { rail() != null }

        assertEquals(listOf("Veg"), rail()!!.categoryList!!.map { (it as HPCategoryWidgetConfig).category?.name })
    }

    /** An outlet that has given its consent is logged in to B2B and gets the B2B tabs that the server lists. */
    @Test
    fun loginOpensTheServersTabs() {
        val (_, asked, tabs) = openTabs("""[{"Title":"Shop","Action":{"ActionType":"HOME"}},{"Title":"My orders","Action":{"ActionType":"ORDER_HISTORY"}}]""")
        api.awaitMain { (tabs()?.binding?.tabLayout?.tabCount ?: 0) == 2 }

        assertTrue(asked.toString(), asked.any { it.startsWith("POST /login?ResId=11") })
        val strip = tabs()!!.binding.tabLayout
        assertEquals(listOf("Shop", "My orders"), (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() })
        assertEquals(0, strip.selectedTabPosition)
    }

    /** The credit tab of an outlet without credit offers its plans: its CTA opens the onboarding at the plans, which lists the server's. */
    @Test
    fun creditIntroCtaOpensThePlans() {
        val (home, asked, tabs) = openTabs("""[{"Title":"Credit","Action":{"ActionType":"CREDIT_INTRO"}}]""",
            "/credit-plans" to """{"response":{"CreditPlans":[{"PlanId":2,"Heading":"30 days"}]}}""",
            "/credit-onboard" to """{"response":{"CreditOfferLimit":{"CTA":{"Text":"See plans","Action":{"ActionType":"CREDIT_PLANS","ActionData":{"PageName":"Plans","CTAText":"Pick"}}}}}}""")
        val credit = { tabs()?.childFragmentManager?.fragments?.filterIsInstance<CreditOnboardFragment>()?.firstOrNull() }
        api.awaitMain { credit()?.view != null && (credit()!!.viewModel.getInteractor() as HPCreditOnboardInteractor).onboardData != null }
        credit()!!.binding.btnCta.performClick()

        val plans = shadowOf(home).nextStartedActivity
        assertEquals(HPCreditOnboardScreensContainerActivity::class.java.name, plans?.component?.className)
        assertTrue(plans.getBooleanExtra("show_plans_flow", false))
        assertTrue(plans.getStringExtra("intent_onboarding_plan_data")!!.contains("Plans"))
        // The plans page, opened from that intent, lists the server's plans.
        val page = Robolectric.buildActivity(HPCreditOnboardScreensContainerActivity::class.java, plans).setup().get()
        val list = { page.supportFragmentManager.fragments.filterIsInstance<CreditPlansFragment>().firstOrNull()?.takeIf { it.view != null }?.getBinding()?.recyclerView }
        api.awaitMain { list()?.adapter?.itemCount == 1 }
        assertTrue(asked.toString(), asked.any { " /credit-plans" in it })
        assertEquals(1, list()!!.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A plan that the server gives only one cycle detail is listed on the plans page with that detail. */
    @Test
    fun creditPlanWithOneCycleDetailIsListed() {
        val (home, _, tabs) = openTabs("""[{"Title":"Credit","Action":{"ActionType":"CREDIT_INTRO"}}]""",
            "/credit-plans" to """{"response":{"CreditPlans":[{"PlanId":2,"Heading":"30 days","CycleDetails":[{"Heading":"Pay in 30 days"}]}]}}""",
            "/credit-onboard" to """{"response":{"CreditOfferLimit":{"CTA":{"Text":"See plans","Action":{"ActionType":"CREDIT_PLANS","ActionData":{"PageName":"Plans","CTAText":"Pick"}}}}}}""")
        val credit = { tabs()?.childFragmentManager?.fragments?.filterIsInstance<CreditOnboardFragment>()?.firstOrNull() }
        api.awaitMain { credit()?.view != null && (credit()!!.viewModel.getInteractor() as HPCreditOnboardInteractor).onboardData != null }
        credit()!!.binding.btnCta.performClick()
        val page = Robolectric.buildActivity(HPCreditOnboardScreensContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = { page.supportFragmentManager.fragments.filterIsInstance<CreditPlansFragment>().firstOrNull()?.takeIf { it.view != null }?.getBinding()?.recyclerView }
        fun android.view.View.texts(): List<String> = ((this as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
            ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())
        api.awaitMain { list()?.adapter?.itemCount == 1 }
        api.awaitMain { list()?.texts()?.contains("Pay in 30 days") == true }

        assertTrue(list()!!.texts().toString(), "Pay in 30 days" in list()!!.texts() && "30 days" in list()!!.texts())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The credit tab lists as many reasons as the server gives (two fill the first two of its four slots), and shows the demo below them. */
    @Test
    fun creditIntroShowsTwoReasonsAndTheDemo() {
        val (_, _, tabs) = openTabs("""[{"Title":"Credit","Action":{"ActionType":"CREDIT_INTRO"}}]""",
            "/credit-onboard" to """{"response":{"USPs":{"Heading":"Why credit","Details":[{"Text":"No interest"},{"Text":"Pay in 30 days"}]},
                "CreditPageDemo":{"Heading":"How it works"}}}""")
        val credit = { tabs()?.childFragmentManager?.fragments?.filterIsInstance<CreditOnboardFragment>()?.firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { credit()?.binding?.titleDemoHitv?.text?.toString() == "How it works" }

        assertEquals("How it works", credit()!!.binding.titleDemoHitv.text.toString())
        assertEquals("No interest", credit()!!.binding.reason1.text.toString())
        assertEquals("Pay in 30 days", credit()!!.binding.reason2.text.toString())
        assertEquals("", credit()!!.binding.reason3.text.toString())
    }

    /** The credits tab shows the signed-in outlet's wallet balance in rupees. */
    @Test
    fun creditsTabShowsTheWalletBalance() {
        val (_, _, tabs) = openTabs("""[{"Title":"Shop","Action":{"ActionType":"HOME"}},{"Title":"Credits","Action":{"ActionType":"ELSAVO_CREDITS"}}]""",
            "/sign-in-user" to """{"response":{"outlet":{"id":5}}}""", "/payment-options" to """{"response":{"Wallet":{"TotalAmount":1200.0}}}""")
        api.awaitMain { SignedInUserCache.signedInUserResponse != null && tabs()?.binding?.tabLayout?.tabCount == 2 }
        tabs()!!.binding.tabLayout.getTabAt(1)!!.select()
        val wallet = { tabs()?.childFragmentManager?.fragments?.filterIsInstance<HPWalletFragment>()?.firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { wallet()?.binding?.amountText?.text?.toString()?.contains("1,200") == true }

        assertEquals("\u20B91,200", wallet()!!.binding.amountText.text.toString())
    }

    /** The account tab lists the outlet's account items, as the server's drawer data gives them. */
    @Test
    fun accountTabListsTheDrawerItems() {
        val (_, _, tabs) = openTabs("""[{"Title":"Account","Action":{"ActionType":"ACCOUNT"}}]""",
            "/drawer-data" to """{"response":{"Sections":[{"Heading":"Payments","Data":[{"Name":"My wallet"}]}]}}""")
        val account = { tabs()?.childFragmentManager?.fragments?.filterIsInstance<HPAccountFragment>()?.firstOrNull() }
        api.awaitMain { account()?.adapter?.currentList?.isNotEmpty() == true }

        val section = account()!!.adapter!!.currentList.single() as HPDrawerSectionWidgetConfig
        assertEquals("Payments", section.sectionHeader)
        assertEquals("My wallet", (section.sectionItemConfigList!!.single() as HPDrawerItemWidgetConfig).section?.name)
    }

    /** An outlet that the B2B server does not serve gets the retry screen: its title says so, the server's message under it. */
    @Test
    fun unservedOutletSeesWhyOnTheRetryScreen() {
        val (home, _, _) = openTabs("[]")
        // The status is asked once the tapped tab's terms screen is up: the server refuses it.
        api.recordBodies { if ("/get-status" in it.path!!) MockResponse().setResponseCode(400)
            .setBody("""{"error":{"Message":"Your area is not served yet","Data":{"ErrorType":"NOT_SERVICEABLE"}}}""") else null }
        val retry = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.findFragmentByTag("HPRetryView")?.view }
        api.awaitMain { retry()?.findViewById<TextView>(R.id.retry_title)?.text?.isNotEmpty() == true }

        assertEquals("Oops! No outlets serviceable", retry()!!.findViewById<TextView>(R.id.retry_title).text.toString())
        assertEquals("Your area is not served yet", retry()!!.findViewById<TextView>(R.id.retry_sub_title).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
