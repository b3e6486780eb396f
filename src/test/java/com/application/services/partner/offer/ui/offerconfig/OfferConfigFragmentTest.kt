package com.application.services.partner.offer.ui.offerconfig

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.offer.ui.customoffer.CustomOffersFragment
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionFragment
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OfferConfigFragmentTest {
    @get:Rule val api = AppServer()

    /** An offer from its config link is activated (the link opens only this page): no overlapping offer, the OTP typed, and the offer is created with it. */
    @Test
    fun activatesTheOfferWithTheOtp() {
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }.setBody("""{"status":"success","snippets":[]}""")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/offer-config?offer_id=o-7"), null)
        val config = { home.supportFragmentManager.fragments.filterIsInstance<OfferConfigFragment>().firstOrNull() }
        api.awaitMain { config()?.binding != null && asked.any { "get-offer-details" in it.path!! } }
        config()!!.binding!!.actionButton.performClick()
        val sheet = { config()!!.childFragmentManager.findFragmentByTag(OtpVerificationBottomSheet.TAG) as OtpVerificationBottomSheet? }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { "ratecard/create" in it.path!! } }

        val created = asked.first { "ratecard/create" in it.path!! }.body.readUtf8()
        assertTrue(created, "o-7" in created && "123456" in created)
        assertTrue("the link opened the custom offer form too", home.supportFragmentManager.fragments.none { it is CustomOffersFragment })
    }

    /** A flat offer's banner (a percentage and no amount) is shown on its config page. */
    @Test
    fun showsTheBannerOfAFlatOffer() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("get-offer-details" in request.path!!) """{"status":"success","snippets":[{"type":"offer_banner","data":{"offer_construct":{"percentage":"20%"}}}]}"""
                else """{"status":"success"}"""
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/offer-config?offer_id=o-7"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<OfferConfigFragment>().firstOrNull()?.view?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) } }
        api.awaitMain { page()?.let { view -> texts(view).any { it.startsWith("20%") } } == true }

        assertTrue(texts(page()!!).toString(), texts(page()!!).any { it.startsWith("20% OFF") })
    }

    /** A chain offer asks for its outlets first: "select all" ticks the outlets of every city, and Confirm checks the offer for all of them. */
    @Test
    fun selectsAllOutlets() {
        val asked = openOutlets("Select all outlets")
        api.awaitMain { selection().viewModel.state.value.selectedRes.size == 2 }
        selection().binding!!.firstView!!.performClick()
        api.awaitMain { asked.any { "check-overlapping" in it.path!! } && otpSheet()?.binding != null }
        shadowOf(Looper.getMainLooper()).idle()

        val checked = asked.first { "check-overlapping" in it.path!! }.body.readUtf8()
        assertTrue(checked, "21,31" in checked)
    }

    /** A tapped outlet alone is ticked, and Confirm checks the offer for that outlet. */
    @Test
    fun selectsOneOutlet() {
        val asked = openOutlets("21 • Andheri")
        api.awaitMain { selection().viewModel.state.value.selectedRes.size == 1 }
        selection().binding!!.firstView!!.performClick()
        api.awaitMain { asked.any { "check-overlapping" in it.path!! } && otpSheet()?.binding != null }
        shadowOf(Looper.getMainLooper()).idle()

        val checked = asked.first { "check-overlapping" in it.path!! }.body.readUtf8()
        assertTrue(checked, "21" in checked && "31" !in checked)
    }

    private lateinit var home: TabbedMainActivity

    /** The OTP sheet that the check's answer (no overlapping offer) opens over the config page. */
    private fun otpSheet() = home.supportFragmentManager.fragments.filterIsInstance<OfferConfigFragment>().first()
        .childFragmentManager.findFragmentByTag(OtpVerificationBottomSheet.TAG) as OtpVerificationBottomSheet?

    private fun selection() = home.supportFragmentManager.fragments.filterIsInstance<RestaurantSelectionFragment>().first()

    /** Opens a chain offer's outlet selection (outlets 21 in Mumbai, 31 in Pune) and ticks the row titled [row]. */
    private fun openOutlets(row: String): List<RecordedRequest> {
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }.setBody(when {
                "get-offer-details" in request.path!! -> """{"status":"success","snippets":[],"is_restaurant_selection_enabled":true}"""
                "get-eligible-restaurants" in request.path!! -> """{"restaurants":[{"id":21,"name":"Andheri","city_name":"Mumbai"},""" +
                    """{"id":31,"name":"Baner","city_name":"Pune"}],"button_text":"Confirm","page_title":"Outlets"}"""
                else -> """{"status":"success"}"""
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/offer-config?offer_id=o-7"), null)
        val config = { home.supportFragmentManager.fragments.filterIsInstance<OfferConfigFragment>().firstOrNull() }
        api.awaitMain { config()?.binding != null && config()!!.viewModel.isSubmitting }
        config()!!.binding!!.actionButton.performClick()
        val outlets = { home.supportFragmentManager.fragments.filterIsInstance<RestaurantSelectionFragment>().firstOrNull()?.view?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) } }
        api.awaitMain { outlets()?.let { row in texts(it) } == true }
        generateSequence(find(outlets()!!, row)) { it.parent as? View }.first { it.parent is RecyclerView }
            .findViewById<View>(com.application.services.partner.R.id.checkbox)!!.performClick()
        return asked
    }

    private fun find(view: View, text: String): View = views(view).first { it is TextView && it.text.toString() == text }

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
