package com.application.services.partner.promos.view

import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.application.services.partner.promos.viewrenderers.PromoTextInputVRData
import org.junit.Assert.assertNull

@RunWith(AppTestRunner::class)
class PromoDetailFragmentTest {
    @get:Rule val api = AppServer()

    private val stop = """"promo_status_buttons":[{"text":"Stop","value":"3","action":"CONFIRM"},
        {"text":"Edit","action":"REDIRECT","deeplink":"partnerapp://offers/promo-create?type=flat&category=delivery&promoId=0"}]"""
    private fun answers(stop: String) = mapOf(
        "promos/fetch_offers" to """{"status":"success","data":{"delivery_promos_data":[{"promo_id":"p1",
            "promo_header":{"title":"Flat 50","status":{"value":"active","display_value":"Active"}},$stop}]}}""",
        "promos/get_offer_detail" to """{"status":"success","data":{"promo_id":"p1","promo_header":{"title":"Flat 50"},
            "promo_performance":{"performance_title":"Performance","layout":[{"title":"Orders","value":"42"}]},$stop}}""",
        "promos/update" to """{"status":"success","message":"Promo stopped","data":{}}""",
    )
    private val asked = CopyOnWriteArrayList<RecordedRequest>()

    /** Opens the promos link, goes to "Track performance" and taps the promo's "view details". */
    private fun openDetail(buttons: String = stop): PromoDetailFragment {
        val answers = answers(buttons)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request
                return MockResponse().setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://promos"), null)
        val promos = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull() }
        api.awaitMain { promos()?.binding != null }
        promos()!!.binding!!.contentView!!.currentItem = 1
        val list = { promos()!!.childFragmentManager.fragments.filterIsInstance<PromoListFragment>().firstOrNull() }
        api.awaitMain { list()?.mAdapter?.currentList?.isNotEmpty() == true }
        val rv = list()!!.binding!!.rvDeliveryPromo!!
        rv.measure(800, 1600); rv.layout(0, 0, 800, 1600)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewDetailsTv)!!.performClick()
        val detail = { home.supportFragmentManager.fragments.filterIsInstance<PromoDetailFragment>().firstOrNull() }
        api.awaitMain { detail()?.promoAdapter?.currentList?.isNotEmpty() == true }
        return detail()!!
    }

    /** A promo's details page loads the promo and shows its performance and its action buttons. */
    @Test
    fun showsThePromosPerformanceAndActions() {
        val detail = openDetail()
        assertTrue(asked.any { it.path == "/merchant-app/promos/get_offer_detail?promoId=p1" })
        assertTrue(detail.promoAdapter!!.currentList.any { it.toString().contains("Orders, value=42") })
        assertEquals("Stop", detail.binding!!.firstButton.text.toString())
    }

    /** "Create promo" under a promo list that failed to load (nothing listed) leaves the promos page as it is. */
    @Test
    fun createsAPromoUnderAListThatFailedToLoad() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setResponseCode(if ("promos/fetch_offers" in request.path!!) 500 else 200).setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://promos"), null)
        val promos = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull() }
        api.awaitMain { promos()?.binding != null }
        promos()!!.binding!!.contentView!!.currentItem = 1
        val list = { promos()!!.childFragmentManager.fragments.filterIsInstance<PromoListFragment>().firstOrNull() }
        api.awaitMain { list()?.binding?.refreshLayout?.visibility == View.VISIBLE }
        list()!!.binding!!.btnCreatePromo.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, promos()!!.binding!!.contentView!!.currentItem)
        assertTrue(list()!!.mAdapter.currentList.isEmpty())
    }

    /** Stopping a running promo from its details: confirm, enter the OTP, and the stop goes out with it. */
    @Test
    fun stopsTheRunningPromo() {
        val detail = openDetail()
        detail.binding!!.firstButton.performClick()
        api.awaitMain { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(com.application.services.partner.R.id.btnPositive)!!.performClick()
        val sheet = { detail.childFragmentManager.findFragmentByTag("OtpVerificationBottomSheet") as OtpVerificationBottomSheet? }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { it.path!!.contains("promos/update") } && sheet() == null }
        shadowOf(Looper.getMainLooper()).idle()

        val update = asked.first { it.path!!.contains("promos/update") }.body.readUtf8()
        assertTrue(update, update.contains("\"promo_id\":\"p1\"") && update.contains("\"button_status_value\":\"3\"") &&
            update.contains("\"otp\":\"123456\""))
    }

    /** A promo is created from its link: the discount typed, previewed, confirmed with the OTP, and sent with all of them. */
    @Test
    fun createsThePreviewedPromo() {
        val replies = mapOf(
            "promos/constraints" to """{"status":"success","data":{"promo_type":"Flat","layout_info":[{"title":"Discount","inputs":[{"key":"discount","default_value":"40"}]}]}}""",
            "promos/preview" to """{"status":"success","data":{"title":"Review","layout_info":[[{"type":"big_text","value":"Flat 50"}]]}}""",
            "promos/create" to """{"status":"success","message":"Promo created"}""",
        )
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setBody(replies.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/promo-create?type=flat&category=delivery"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<CreatePromoFragment>().firstOrNull()?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.services.partner.R.id.rvConstraints)
            ?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }
        rows()!!.getChildAt(0).findViewById<SushiTextInputField>(com.application.services.partner.R.id.inputEditText)!!.editText.setText("50")
        rows()!!.rootView.findViewById<View>(com.application.services.partner.R.id.btnPreview)!!.performClick()
        val preview = { home.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().firstOrNull() }
        api.awaitMain { (preview()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPreviewList)?.adapter?.itemCount ?: 0) > 0 }
        preview()!!.view!!.findViewById<View>(R.id.secondaryButton)!!.performClick()
        val sheet = { preview()!!.childFragmentManager.findFragmentByTag("OtpVerificationBottomSheet") as OtpVerificationBottomSheet? }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { it.path!!.contains("promos/create") } && sheet() == null }
        shadowOf(Looper.getMainLooper()).idle()

        val create = asked.first { it.path!!.contains("promos/create") }.body.readUtf8()
        assertTrue(create, listOf("\"discount\":\"50\"", "\"promoType\":\"flat\"", "\"otp\":\"123456\"").all { it in create })
    }

    /** The promo form opened from a link without a category asks for the type's constraints. */
    @Test
    fun opensThePromoFormWithoutACategory() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }.setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/promo-create?type=flat"), null)
        api.awaitMain { asked.any { it.path!!.contains("promos/constraints") } }

        assertEquals("flat", asked.first { it.path!!.contains("promos/constraints") }.requestUrl!!.queryParameter("type"))
    }

    /** A promo's "Edit" opens the promo form for that promo, which asks for the promo's own constraints. */
    @Test
    fun editsThePromo() {
        val detail = openDetail()
        detail.binding!!.secondButton.performClick()
        api.awaitMain { asked.any { it.path!!.contains("promos/constraints") } }

        assertTrue(asked.first { it.path!!.contains("promos/constraints") }.path!!.contains("promoId=p1"))
    }

    /** Pausing a promo for a reason of one's own: the typed reason enables submit, and the OTP-verified pause carries it. */
    @Test
    fun pausesThePromoWithATypedReason() {
        val detail = openDetail(""""promo_status_buttons":[{"text":"Pause","value":"2","action":"REASON","reason_data":{"page_title":"Why?",
            "reasons":[{"reason":"Too busy"},{"reason":"Other","action":"TAKE_USER_INPUT"}]}}]""")
        detail.binding!!.firstButton.performClick()
        val reasons = { detail.childFragmentManager.fragments.filterIsInstance<PromoReasonsFragment>().firstOrNull()?.binding }
        api.awaitMain { (reasons()?.rgValues?.childCount ?: 0) == 2 }
        reasons()!!.rgValues.check(1)
        assertFalse(reasons()!!.btnSubmit.isEnabled)
        reasons()!!.etOtherReason.editText!!.setText("Kitchen closed")
        reasons()!!.btnSubmit.performClick()
        val sheet = { detail.childFragmentManager.findFragmentByTag("OtpVerificationBottomSheet") as OtpVerificationBottomSheet? }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { it.path!!.contains("promos/update") } && sheet() == null }
        shadowOf(Looper.getMainLooper()).idle()

        val update = asked.first { it.path!!.contains("promos/update") }.body.readUtf8()
        assertTrue(update, update.contains("\"button_status_value\":\"2\"") && update.contains("\"reason\":\"Kitchen closed\""))
    }

    /** The promo home's promo type row opens that type's promo form, which asks for the type's constraints. */
    @Test
    fun opensThePromoFormFromItsType() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }.setBody(
                if ("promos/promo_info" in request.path!!) """{"status":"success","data":{"promos_info":[{"promos":[{"id":1,"title":"Flat off",
                  "active":true,"deeplink":"partnerapp://offers/promo-create?type=flat&category=delivery"}]}]}}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://promos"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<PromoTypeFragment>()?.firstOrNull()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPromos)
            ?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }
        rows()!!.getChildAt(0).performClick()
        api.awaitMain { asked.any { it.path!!.contains("promos/constraints") } }

        val constraints = asked.first { it.path!!.contains("promos/constraints") }.requestUrl!!
        assertEquals("flat delivery", "${constraints.queryParameter("type")} ${constraints.queryParameter("category")}")
    }

    /** Opens the promo form from its link with the given replies; returns the home and the form's rows, laid out. */
    private fun openForm(replies: Map<String, String>): Pair<TabbedMainActivity, () -> androidx.recyclerview.widget.RecyclerView?> {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setBody(replies.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/promo-create?type=flat&category=delivery"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<CreatePromoFragment>().firstOrNull()?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.services.partner.R.id.rvConstraints)
            ?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }
        return home to rows
    }

    /** A choice group of the promo form folds its choices away when its arrow is tapped. */
    @Test
    fun foldsAChoiceGroupOfThePromoForm() {
        val (_, rows) = openForm(mapOf("promos/constraints" to """{"status":"success","data":{"promo_type":"Flat","layout_info":[{"title":"Customers",
            "inputs":[{"key":"user_type","default_value":"all","values":[{"id":"1","title":"All customers","value":"all"},{"id":"2","title":"New customers","value":"new"}]}]}]}}"""))
        val choices = { rows()!!.getChildAt(0).findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.services.partner.R.id.rvGenericList)!! }
        assertEquals(2, choices().adapter!!.itemCount)

        rows()!!.getChildAt(0).findViewById<View>(com.application.services.partner.R.id.tvExpandableIcon)!!.performClick()
        api.awaitMain { choices().adapter!!.itemCount == 0 }
        assertEquals(0, choices().adapter!!.itemCount)
    }

    /** The promo's preview shows its contract line, here one without a link. */
    @Test
    fun previewShowsTheContractWithoutALink() {
        val (home, rows) = openForm(mapOf(
            "promos/constraints" to """{"status":"success","data":{"promo_type":"Flat","layout_info":[{"title":"Discount","inputs":[{"key":"discount","default_value":"40"}]}]}}""",
            "promos/preview" to """{"status":"success","data":{"title":"Review","layout_info":[[{"type":"big_text","value":"Flat 50"}]],
                "campaign_contract":{"text":"I agree to run this promo"}}}""",
        ))
        rows()!!.rootView.findViewById<View>(com.application.services.partner.R.id.btnPreview)!!.performClick()
        val list = { home.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().firstOrNull()?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPreviewList)?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (list()?.adapter?.itemCount ?: 0) > 0 }
        val contract = (0 until list()!!.childCount).mapNotNull { list()!!.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvCheckableText) }
        assertEquals("I agree to run this promo", contract.single().text.toString())
    }

    /** A promo form row's holder reused for a text row keeps that row's valid value and shows no error. */
    @Test
    fun aReusedInputRowKeepsTheTextRowsValue() {
        val (home, rows) = openForm(mapOf("promos/constraints" to """{"status":"success","data":{"promo_type":"Flat","layout_info":[
            {"title":"Discount","input_type":"amount","inputs":[{"key":"discount","default_value":"40"}]},
            {"title":"Name","input_type":"text","inputs":[{"key":"name","default_value":"Happy hours"}]}]}}"""))
        val form = home.supportFragmentManager.fragments.filterIsInstance<CreatePromoFragment>().first()
        val list = form.adapter!!.currentList
        val amount = rows()!!.findViewHolderForAdapterPosition(list.indexOfFirst { (it as? PromoTextInputVRData)?.key == "discount" })!!
        val name = list.indexOfFirst { (it as? PromoTextInputVRData)?.key == "name" }
        @Suppress("UNCHECKED_CAST")
        (rows()!!.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>).bindViewHolder(amount, name)

        assertEquals("Happy hours", (form.adapter!!.currentList[name] as PromoTextInputVRData).value)
        assertNull(amount.itemView.findViewById<SushiTextInputField>(com.application.services.partner.R.id.inputEditText)!!.error)
    }
}
