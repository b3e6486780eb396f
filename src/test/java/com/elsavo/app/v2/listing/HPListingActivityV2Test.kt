package com.elsavo.app.v2.listing

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPFullScreenPopup
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Activity
import com.elsavo.app.v2.popup.filteroptions.HPFilterOptionsBottomSheet
import com.elsavo.app.v2.popup.filteroptions.applyCta
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPListingActivityV2Test {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** A listed product's order scheduling icon opens the scheduling page that its action names, which loads that page. */
    @Test
    fun schedulingIconOpensTheSchedulingPage() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path!! }.setBody(when {
                request.path!!.startsWith("/catalog") -> """{"response":{"Categories":[{"Id":7,"Name":"Veg","Action":{"ActionType":"CATEGORY","ActionData":{"categoryIds":"7"}}}]}}"""
                request.path!!.startsWith("/products") -> """{"response":{"Products":[{"Id":3,"Name":"Rice","OrderSchedulingCTA":{"Icon":{"IconUnicode":"e900"},
                    "Action":{"ActionType":"ORDER_SCHEDULING","ActionData":{"PageIdentifier":"ITEM_SCHEDULE_PAGE"}}}}]}}"""
                else -> "{}"
            })
        }
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, Intent().putExtra("Endpoint", "catalog?CategoryId=7")).setup().get()
        fun View.icon(): View? = if (this is TextView && text.toString() == "\uE900") this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).icon() } }
        api.awaitMain { listing.window.decorView.icon() != null }
        listing.window.decorView.icon()!!.performClick()
        api.awaitMain { shadowOf(listing).peekNextStartedActivity() != null }

        val page = shadowOf(listing).nextStartedActivity
        assertEquals(HPOrderSchedulingActivity::class.java.name, page?.component?.className)
        Robolectric.buildActivity(HPOrderSchedulingActivity::class.java, page).setup()
        api.awaitMain { sent.any { it.startsWith("/item-schedule-page") } }
        assertTrue(sent.toString(), sent.any { it.startsWith("/item-schedule-page") })
    }

    /** The listing asks for the catalogue's popup as it opens and carries it out: a modal that opens an order's details. */
    @Test
    fun listingShowsTheCataloguePopup() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path!! }.setBody(when {
                request.path!!.startsWith("/popup-config") -> """{"response":{"PopupType":"MODAL","PopupData":{"ActionType":"ORDER","ActionData":{"OrderNumber":"HP-31"}}}}"""
                else -> "{}"
            })
        }
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, Intent().putExtra("Endpoint", "catalog?CategoryId=7")).setup().get()
        api.awaitMain { shadowOf(listing).peekNextStartedActivity() != null }

        val page = shadowOf(listing).nextStartedActivity
        assertTrue(sent.toString(), sent.any { it.startsWith("/popup-config?source=CATALOGUE") })
        assertEquals(HPOrderDetailsActivityV3::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("ORDER_DETAILS_AGR_INFO")!!.contains("HP-31"))
    }

    /** The catalogue's popup may be a banner: shown full screen, a tap on it carries out the banner's action. */
    @Test
    fun cataloguesBannerPopupOpensItsAction() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (request.path!!.startsWith("/popup-config"))
                """{"response":{"PopupType":"BANNER","PopupData":{"Image":"https://img.example/b.png","ActionType":"ORDER","ActionData":{"OrderNumber":"HP-32"}}}}""" else "{}")
        }
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, Intent().putExtra("Endpoint", "catalog?CategoryId=7")).setup().get()
        val banner = { (listing.supportFragmentManager.findFragmentByTag("BANNER") as? HPFullScreenPopup)?.takeIf { it.view != null } }
        api.awaitMain { banner() != null }
        banner()!!.binding.bannerContainer.performClick()

        val page = shadowOf(listing).nextStartedActivity
        assertEquals(HPOrderDetailsActivityV3::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("ORDER_DETAILS_AGR_INFO")!!.contains("HP-32"))
    }

    /** A category's filter capsule opens its options sheet; the option picked there goes with the products request. */
    @Test
    fun pickedFilterGoesWithTheProducts() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path!! }.setBody(when {
                request.path!!.startsWith("/catalog") -> """{"response":{"Categories":[{"Id":7,"Name":"Veg","FilterQuery":"filters?CategoryId=7"}]}}"""
                request.path!!.startsWith("/filters") -> """{"response":{"Filters":[{"Type":"SELECT_OPTIONS_DROPDOWN","SearchParamName":"brandIds",
                    "FilterName":"Brand","Data":[{"Id":"5","Name":"Acme"}]}]}}"""
                else -> """{"response":{"Products":[]}}"""
            })
        }
        fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, Intent().putExtra("Endpoint", "catalog?CategoryId=7")).setup().get()
        api.awaitMain { listing.window.decorView.find { it is HPFilterCapsuleView } != null }
        (listing.window.decorView.find { it is HPFilterCapsuleView } as ViewGroup).getChildAt(0).performClick()
        fun sheet() = listing.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<HPFilterOptionsBottomSheet>().singleOrNull()
        api.awaitMain { sheet()?.view?.find { it is CheckBox && it.isShown } != null }

        val sheet = sheet()!!
        sheet.view!!.find { it is CheckBox && it.isShown }!!.performClick()
        sheet.binding.applyCta.performClick()
        api.awaitMain { sent.any { it.startsWith("/products") && "brandIds=5" in it } }
        assertTrue(sent.toString(), sent.any { it.startsWith("/products") && "brandIds=5" in it })
    }

    /** No product matches the category's filters: the filters' no-result state shows in the list's place. */
    @Test
    fun noProductsShowTheFiltersNoResultState() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.startsWith("/catalog") -> """{"response":{"Categories":[{"Id":7,"Name":"Veg","FilterQuery":"filters?CategoryId=7"}]}}"""
                request.path!!.startsWith("/filters") -> """{"response":{"Filters":[],"NoSearchResultFound":{"Heading":"Nothing matches"}}}"""
                else -> """{"response":{"Products":[]}}"""
            })
        }
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, Intent().putExtra("Endpoint", "catalog?CategoryId=7")).setup().get()
        val fragment = listing.supportFragmentManager.fragments[0] as HPListingFragment
        api.awaitMain { "${fragment.binding.buttonText.text}" == "Nothing matches" }
        assertEquals("Nothing matches", "${fragment.binding.buttonText.text}")
        assertEquals(View.VISIBLE, fragment.binding.bottomLayout.visibility)
    }

    /** A catalog without categories shows the empty state of its answer. */
    @Test
    fun catalogWithoutCategoriesShowsItsEmptyState() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"response":{"Categories":[],"EmptyState":{"Heading":"Nothing here yet"}}}""")
        }
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, Intent().putExtra("Endpoint", "catalog?CategoryId=7")).setup().get()
        val fragment = listing.supportFragmentManager.fragments[0] as HPListingFragment
        api.awaitMain { "${fragment.binding.iconFontText.text}" == "Nothing here yet" }
        assertEquals("Nothing here yet", "${fragment.binding.iconFontText.text}")
    }

    /** The listing of category 7 with one product (Rice, id 3); the requests go to [sent], a cart change gets cart count 1. */
    private fun riceListing(sent: MutableList<String>): HPListingActivityV2 {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += "${request.method} ${request.path} ${request.body.readUtf8()}" }.setBody(when {
                request.path!!.startsWith("/catalog") -> """{"response":{"Categories":[{"Id":7,"Name":"Veg"}]}}"""
                request.path!!.startsWith("/products") -> """{"response":{"Products":[{"Id":3,"Name":"Rice"}]}}"""
                request.path!!.startsWith("/cart-v2") -> """{"response":{"CombinedCartCount":1,"Product":{"Id":3,"Name":"Rice","RequiredQty":1}}}"""
                else -> "{}"
            })
        }
        return Robolectric.buildActivity(HPListingActivityV2::class.java, Intent().putExtra("Endpoint", "catalog?CategoryId=7")).setup().get()
    }

    /** A tapped product of the listing opens that product's page. */
    @Test
    fun tappedProductOpensItsPage() {
        val listing = riceListing(CopyOnWriteArrayList())
        api.awaitMain { listing.findViewById<View>(R.id.click_view)?.hasOnClickListeners() == true }
        listing.findViewById<View>(R.id.click_view).performClick()
        api.awaitMain { shadowOf(listing).peekNextStartedActivity() != null }

        val page = shadowOf(listing).nextStartedActivity
        assertEquals(HPProductDetailsV2Activity::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("KEY_ACTION_DATA")!!.contains("\"ProductId\":3"))
    }
}
