package com.elsavo.app.v2.listing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPFullScreenPopup
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Activity
import com.elsavo.app.v2.popup.filteroptions.HPFilterOptionsBottomSheet
import com.elsavo.app.v2.popup.filteroptions.applyCta
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleView
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductView
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPListingActivityV2Test {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The B2B tab's catalogue item (CATALOG of category 7) opens the listing by the app's own intent; answers and asked as [openAccountItem]'s. */
    private fun openListing(answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList()): HPListingActivityV2 {
        val (_, started) = openAccountItem(api, """{"ActionType":"CATALOG","ActionData":{"Endpoint":"catalog?CategoryId=7"}}""", answers, asked)
        assertEquals(HPListingActivityV2::class.java.name, started?.component?.className)
        return Robolectric.buildActivity(HPListingActivityV2::class.java, started).setup().get()
    }

    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    /**
     * A listed product (Rice) opens its page when tapped; its order scheduling icon opens the scheduling page that its
     * action names, which shows the server's page title.
     */
    @Test
    fun listedProductOpensItsPageAndItsSchedulingPage() {
        val asked = CopyOnWriteArrayList<String>()
        val listing = openListing(mapOf(
            "/catalog" to """{"response":{"Categories":[{"Id":7,"Name":"Veg","Action":{"ActionType":"CATEGORY","ActionData":{"categoryIds":"7"}}}]}}""",
            "/products" to """{"response":{"Products":[{"Id":3,"Name":"Rice","OrderSchedulingCTA":{"Icon":{"IconUnicode":"e900"},
                "Action":{"ActionType":"ORDER_SCHEDULING","ActionData":{"PageIdentifier":"ITEM_SCHEDULE_PAGE"}}}}]}}""",
            "/item-schedule-page" to """{"response":{"ToolBar":{"Title":{"text":"Schedule Rice"}},"Sections":[]}}"""), asked)
        api.awaitMain { listing.findViewById<View>(R.id.click_view)?.hasOnClickListeners() == true }
        listing.findViewById<View>(R.id.click_view).performClick()
        api.awaitMain { shadowOf(listing).peekNextStartedActivity() != null }
        val product = shadowOf(listing).nextStartedActivity
        assertEquals(HPProductDetailsV2Activity::class.java.name, product?.component?.className)
        assertTrue(product.getStringExtra("KEY_ACTION_DATA")!!.contains("\"ProductId\":3"))

        val icon = { listing.window.decorView.find { it is TextView && it.text.toString() == "\uE900" } }
        api.awaitMain { icon() != null }
        icon()!!.performClick()
        api.awaitMain { shadowOf(listing).peekNextStartedActivity() != null }
        val started = shadowOf(listing).nextStartedActivity
        assertEquals(HPOrderSchedulingActivity::class.java.name, started?.component?.className)
        val page = Robolectric.buildActivity(HPOrderSchedulingActivity::class.java, started).setup().get()
        val title = { page.findViewById<TextView>(R.id.tv_title).text.toString() }
        api.awaitMain { title() == "Schedule Rice" }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /item-schedule-page") })
        assertEquals("Schedule Rice", title())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The listing asks for the catalogue's popup as it opens and carries it out: a banner shown full screen, whose tap
     * opens its action (an order's details).
     */
    @Test
    fun cataloguesBannerPopupOpensItsAction() {
        val asked = CopyOnWriteArrayList<String>()
        val listing = openListing(mapOf("/popup-config?source=CATALOGUE" to
            """{"response":{"PopupType":"BANNER","PopupData":{"Image":"https://img.example/b.png","ActionType":"ORDER","ActionData":{"OrderNumber":"HP-32"}}}}"""), asked)
        val banner = { (listing.supportFragmentManager.findFragmentByTag("BANNER") as? HPFullScreenPopup)?.takeIf { it.view != null } }
        api.awaitMain { banner() != null }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /popup-config?source=CATALOGUE") })
        banner()!!.binding.bannerContainer.performClick()

        val page = shadowOf(listing).nextStartedActivity
        assertEquals(HPOrderDetailsActivityV3::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("ORDER_DETAILS_AGR_INFO")!!.contains("HP-32"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A category's filter capsule opens its options sheet; the option picked there goes with the products request, whose products are listed. */
    @Test
    fun pickedFilterGoesWithTheProducts() {
        val asked = CopyOnWriteArrayList<String>()
        val listing = openListing(mapOf(
            "/catalog" to """{"response":{"Categories":[{"Id":7,"Name":"Veg","FilterQuery":"filters?CategoryId=7"}]}}""",
            "/filters" to """{"response":{"Filters":[{"Type":"SELECT_OPTIONS_DROPDOWN","SearchParamName":"brandIds",
                "FilterName":"Brand","Data":[{"Id":"5","Name":"Acme"}]}]}}""",
            "brandIds=5" to """{"response":{"Products":[{"Id":4,"Name":"Acme rice"}]}}""",
            "/products" to """{"response":{"Products":[]}}"""), asked)
        api.awaitMain { listing.window.decorView.find { it is HPFilterCapsuleView } != null }
        (listing.window.decorView.find { it is HPFilterCapsuleView } as ViewGroup).getChildAt(0).performClick()
        fun sheet() = listing.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<HPFilterOptionsBottomSheet>().singleOrNull()
        api.awaitMain { sheet()?.view?.find { it is CheckBox && it.isShown } != null }

        val sheet = sheet()!!
        sheet.view!!.find { it is CheckBox && it.isShown }!!.performClick()
        sheet.binding.applyCta.performClick()
        api.awaitMain { listing.findViewById<View>(R.id.click_view)?.hasOnClickListeners() == true }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /products") && "brandIds=5" in it })
        assertTrue(listing.findViewById<View>(R.id.click_view).hasOnClickListeners())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** No product matches the category's filters: the filters' no-result state shows in the list's place. */
    @Test
    fun noProductsShowTheFiltersNoResultState() {
        val listing = openListing(mapOf(
            "/catalog" to """{"response":{"Categories":[{"Id":7,"Name":"Veg","FilterQuery":"filters?CategoryId=7"}]}}""",
            "/filters" to """{"response":{"Filters":[],"NoSearchResultFound":{"Heading":"Nothing matches"}}}""",
            "/products" to """{"response":{"Products":[]}}"""))
        val fragment = listing.supportFragmentManager.fragments[0] as HPListingFragment
        api.awaitMain { "${fragment.binding.buttonText.text}" == "Nothing matches" }
        assertEquals("Nothing matches", "${fragment.binding.buttonText.text}")
        assertEquals(View.VISIBLE, fragment.binding.bottomLayout.visibility)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The listing recreated with its saved state (a rotation) shows the one listing page it restores, none stacked over it. */
    @Test
    fun recreatedListingKeepsOneListingPage() {
        val (_, started) = openAccountItem(api, """{"ActionType":"CATALOG","ActionData":{"Endpoint":"catalog?CategoryId=7"}}""",
            mapOf("/catalog" to """{"response":{"Categories":[],"EmptyState":{"Heading":"Nothing here yet"}}}"""))
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, started).setup()
        api.awaitMain { listing.get().supportFragmentManager.fragments.filterIsInstance<HPListingFragment>().singleOrNull()?.view != null }
        listing.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, listing.get().supportFragmentManager.fragments.filterIsInstance<HPListingFragment>().size)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A catalog without categories shows the empty state of its answer. */
    @Test
    fun catalogWithoutCategoriesShowsItsEmptyState() {
        val listing = openListing(mapOf("/catalog" to """{"response":{"Categories":[],"EmptyState":{"Heading":"Nothing here yet"}}}"""))
        val fragment = listing.supportFragmentManager.fragments[0] as HPListingFragment
        api.awaitMain { "${fragment.binding.iconFontText.text}" == "Nothing here yet" }
        assertEquals("Nothing here yet", "${fragment.binding.iconFontText.text}")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A listed product whose price comes without a unit shows its price alone. */
    @Test
    fun priceWithoutAUnitShowsAlone() {
        val listing = openListing(mapOf(
            "/catalog" to """{"response":{"Categories":[{"Id":7,"Name":"Veg","Action":{"ActionType":"CATEGORY","ActionData":{"categoryIds":"7"}}}]}}""",
            "/products" to """{"response":{"Products":[{"Id":3,"Name":"Rice","UnitPriceV2":{"Price":"120"}}]}}"""))
        fun View.texts(): List<String> = listOfNotNull((this as? TextView)?.text?.toString() ?: (this as? StaticTextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())
        val prices = { listing.window.decorView.find { it is HPListingProductView }?.texts()?.filter { it.startsWith("120") } }
        api.awaitMain { !prices().isNullOrEmpty() }
        assertEquals(listOf("120"), prices())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The scheduling page's payment page, opened by one of the page's CTAs, is loaded again when a payment comes back to the page (request 12). */
    @Test
    fun schedulingPaymentPageReloadsWhenAPaymentComesBack() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_SCHEDULING","ActionData":{"PageIdentifier":"ITEM_SCHEDULE_PAGE"}}""", mapOf(
            "/item-schedule-page" to """{"response":{"ToolBar":{"Title":{"text":"Schedule Rice"}},"Sections":[]}}""",
            "/scheduled-item-payment-listing-url" to """{"response":{}}"""), asked)
        assertEquals(HPOrderSchedulingActivity::class.java.name, started?.component?.className)
        val page = Robolectric.buildActivity(HPOrderSchedulingActivity::class.java, started).setup().get()
        val loads = { asked.count { it.startsWith("GET /scheduled-item-payment-listing-url") } }
        page.handleCtaAction(CTAAction(actionType = """{"PageIdentifier":"PAYMENTS_SCHEDULE_PAGE"}"""))
        api.awaitMain { loads() == 1 }
        assertEquals(asked.toString(), 1, loads())

        shadowOf(page).callOnActivityResult(12, Activity.RESULT_OK, null)
        api.awaitMain { loads() == 2 }
        assertEquals(asked.toString(), 2, loads())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
