package com.elsavo.app.v2.notification.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.listing.DialogFullImageFragment
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.parchi.HPParchiImageActivity
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** B2B routes of RedirectionController, each from the B2B tab's account drawer. */
@RunWith(AppTestRunner::class)
class B2bRoutesTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The module's config is kept (in memory and in the module's preferences): the next test starts without this test's. */
    @After
    fun forgetConfig() {
        WApplication.getAppContext().getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit().remove("ratingMeta").commit()
        GetConfigTask::class.java.getDeclaredField("cachedConfig").apply { isAccessible = true }.set(GetConfigTask, null)
    }

    /** With the module's config turning the new cart off (IsNewCartEnabled false), the cart item (CART) opens the cart V3, which lists the server's cart. */
    @Test
    fun cartItemOpensTheCartV3WhenTheNewCartIsOff() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"CART"}""", mapOf(
            "/config" to """{"response":{"IsNewCartEnabled":false}}""",
            "/cart-v2" to """{"response":{"Cart":{"Data":[{"CategoryName":"Staples","Products":[{"Name":"Basmati rice"}]}]}}}"""),
            asked, ready = { GetConfigTask.config?.isNewCartEnabled == false })
        assertEquals(HPCartActivityV3::class.java.name, started?.component?.className)

        val cart = Robolectric.buildActivity(HPCartActivityV3::class.java, started).setup().get()
        val categories = { cart.adapter.currentList.filterIsInstance<HPCartV2CategoryWidgetConfig>().map { it.category } }
        api.awaitMain { categories().isNotEmpty() }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /cart-v2") })
        assertEquals(listOf("Staples"), categories())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A web page's CTA of type API (here the page from a WEB_VIEW drawer item) sends its action data's call (Endpoint,
     * Method, Body) to the server and follows the answer's own action: its modal opens.
     */
    @Test
    fun webPageApiCtaSendsItsCallAndFollowsTheAnswer() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"WEB_VIEW","ActionData":{"WebViewURL":"https://b2b.example/plans","Header":"Plans",
            "WebViewCTAs":[{"Text":"Sign up","ActionType":"API","ActionData":{"Endpoint":"zpl/sign-up","Method":"POST","Body":{"Plan":"basic"}}}]}}""",
            mapOf("/zpl/sign-up" to """{"response":{"ActionType":"MODAL","ActionData":{"Heading":"You are signed up"}}}"""), asked)
        val page = Robolectric.buildActivity(HPWebPageActivity::class.java, started).setup().get()
        api.awaitMain { page.binding.container.isShown }
        val sent = CopyOnWriteArrayList<String>()
        val answers = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answers.dispatch(request.also { sent += it.path + " " + it.body.readUtf8() })
        }
        page.binding.container.performClick()
        api.awaitMain { shadowOf(page).peekNextStartedActivity() != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/zpl/sign-up") && it.endsWith("""{"Plan":"basic"}""") })
        val modal = shadowOf(page).nextStartedActivity
        assertEquals(HPModalActivity::class.java.name, modal.component?.className)
        assertEquals("""{"Heading":"You are signed up"}""", modal.getStringExtra("modal_data"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A web page (from a WEB_VIEW drawer item) on a host outside the module's own domain gets none of the user's cookies;
     * a page on the module's server gets them.
     */
    @Test
    fun webPageCookiesGoToTheModulesOwnDomainOnly() {
        val (_, started) = openAccountItem(api, """{"ActionType":"WEB_VIEW","ActionData":{"WebViewURL":"https://b2b.example/plans","Header":"Plans"}}""", mapOf())
        val page = Robolectric.buildActivity(HPWebPageActivity::class.java, started).setup().get()
        api.awaitMain { shadowOf(page.binding.webView).lastLoadedUrl != null }

        assertEquals("https://b2b.example/plans", shadowOf(page.binding.webView).lastLoadedUrl)
        assertNull(CookieManager.getInstance().getCookie("https://b2b.example/plans"))
        val own = "https://" + Uri.parse(ElsavoNetworkPreferences().getServer()!!).host + "/plans"
        val ownPage = Robolectric.buildActivity(HPWebPageActivity::class.java,
            Intent(started!!).putExtra("web_page_data", HPWebPageInteractor.WebPageData(webViewUrl = own))).setup().get()
        api.awaitMain { shadowOf(ownPage.binding.webView).lastLoadedUrl != null }
        assertTrue(CookieManager.getInstance().getCookie(own).orEmpty().contains("token="))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A photo on the photo list's upload page (PARCHI_IMAGE, from the drawer), served with no action of its own, takes
     * the add-images widget's FULL_SCREEN_IMAGE: the tapped photo opens full screen with its path.
     */
    @Test
    fun photoListPhotoOpensFullScreen() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"PARCHI_IMAGE","ActionData":{"PostbackParams":"list-42"}}""",
            mapOf("/smart-list-image" to """{"response":{"Sections":[{"SectionType":"HP_WIDGET_ADD_IMAGES","SectionId":1,
                "SectionData":{"Images":[{"Id":1,"ImageUrl":"https://b2b.example/list-1.jpg"}]}}]}}"""), asked)
        val page = Robolectric.buildActivity(HPParchiImageActivity::class.java, started).setup().get()
        fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }
        val photo = { page.window.decorView.find(HpImageWidgetView::class.java)?.find(ZRoundedImageView::class.java) }
        api.awaitMain { photo() != null }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /smart-list-image?postbackParams=list-42") })
        photo()!!.performClick()

        val full = { page.supportFragmentManager.findFragmentByTag("FULL_SCREEN_IMAGE") as? DialogFullImageFragment }
        api.awaitMain { full()?.dialog?.isShowing == true }
        assertEquals("https://b2b.example/list-1.jpg", full()?.arguments?.getString("image_path"))
        assertTrue(full()?.dialog?.isShowing == true)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
