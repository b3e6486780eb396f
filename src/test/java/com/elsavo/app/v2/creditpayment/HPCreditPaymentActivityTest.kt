package com.elsavo.app.v2.creditpayment

import android.text.Spanned
import android.text.style.ClickableSpan
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPCreditPaymentActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** The NEFT line opens the NEFT sheet; its CTA comes back to the payment page, which follows it (here the cart). */
    @Test
    fun neftSheetCtaIsFollowedByThePaymentPage() {
        api.reply("""{"NeftCTA":{"Text":"NEFT","FullText":"Pay by NEFT","TextColor":"#000000","Action":{"ActionType":"CREDIT_PAY_NEFT_BOTTOM_SHEET",
            "ActionData":{"Heading":"Bank details","CTA":{"Text":"Done","Action":{"ActionType":"CART"}}}}}}""")
        val page = Robolectric.buildActivity(HPCreditPaymentActivity::class.java).setup().get()
        val view = { page.findViewById<HPIconTextView>(R.id.neft_option_hitv) }
        val link = { (view()?.text as? Spanned)?.let { it.getSpans(0, it.length, ClickableSpan::class.java).singleOrNull() } }
        api.awaitMain { link() != null }
        link()!!.onClick(view()!!)
        val sheet = { page.supportFragmentManager.fragments.filterIsInstance<HPCreditPayViaNEFTBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { sheet() != null }

        sheet()!!.binding.shareButton.performClick()
        api.awaitMain { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(HPCartActivityV4::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }
}
