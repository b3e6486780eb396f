package com.application.services.partner.menu.menuscore.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.uikit.snippet.TitleData
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MenuBoosterPackPurchaseFragmentTest {
    @get:Rule val api = AppServer()

    private val booster = BoosterPackPayment(api) { path, _ -> when {
        "get_payment_methods_v3" in path -> """{"response":{"sections":[{"section_title":"UPI","data":[{"upi":{"upi_id":7,"display_name":"My UPI","status":1},"action":"select"}]}]}}"""
        "sdk/make_payment" in path -> """{"response":{"status":"success"}}"""
        else -> null } }
    private val asked get() = booster.asked

    /** The booster pack's buy button opens the payment kit with the pack's order; left unpaid (the kit's page left by back), the pack stays open and the menu is not reloaded as bought. */
    @Test
    fun buyingGoesThroughThePaymentKit() {
        val home = booster.open()
        val menuLoads = asked.count { "menu/get?" in it }
        val kit = booster.buy()
        assertEquals(999, kit.requestCode)
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, kit.intent).setup().get()
        page.onBackPressed()
        shadowOf(home).receiveResult(kit.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(asked.toString(), asked.any { "payments/access-token" in it })
        assertEquals(true, booster.pack()?.isVisible)
        assertEquals(menuLoads, asked.count { "menu/get?" in it })
    }

    /** Paid in the payment kit (a method picked on its options page, the payment made at once), the pack closes and its result reloads the menu as bought. */
    @Test
    fun paidPackGoesBackToTheMenu() {
        val home = booster.open()
        val menuLoads = asked.count { "menu/get?" in it }
        val kit = booster.buy()
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, kit.intent).setup().get()
        val list = { page.findViewById<RecyclerView>(payments.zomato.paymentkit.R.id.payment_options_list) }
        api.awaitMain { list()?.childCount == 2 }
        list()!!.getChildAt(1).findViewById<View>(payments.zomato.paymentkit.R.id.container)!!.performClick()
        api.awaitMain { page.isFinishing }
        shadowOf(home).receiveResult(kit.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        api.awaitMain { asked.count { "menu/get?" in it } > menuLoads && booster.pack() == null }

        assertTrue(asked.toString(), asked.any { "make_payment" in it && "payment_method_id=7" in it })
        assertEquals(null, booster.pack())
        assertEquals(menuLoads + 1, asked.count { "menu/get?" in it })
    }

    /** Terms whose link text is not in their message (the server reworded it) show the message as it is, below the pack's choices. */
    @Test
    fun termsWithoutTheirLinkTextShowAsTheyAre() {
        val screen = BoosterPackPayment(api) { path, _ -> if ("get-menu-booster-pack-details" in path) """{"screenTitle":"Photo booster","packages":[{"id":3,"title":"10 photos","isSelected":true}],
            "actionBtn":{"text":"Pay 499"},"tncText":{"message":"By paying you agree to the terms of the pack","highlightText":"T&C"}}""" else null }
        screen.open()
        val rows = { screen.pack()?.adapter?.currentList.orEmpty() }
        api.awaitMain { rows().any { it is TitleData } }

        assertEquals(listOf("By paying you agree to the terms of the pack"), rows().filterIsInstance<TitleData>().map { it.title?.text.toString() })
    }
}
