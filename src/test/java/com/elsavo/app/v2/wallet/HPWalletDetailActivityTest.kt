package com.elsavo.app.v2.wallet

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.databinding.amountText
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class HPWalletDetailActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's recharge item (WALLET_RECHARGE) opens the wallet recharge, which shows the server's top-up amounts. */
    @Test
    fun accountRechargeItemOpensTheRecharge() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"WALLET_RECHARGE"}""",
            mapOf("/wallet-payment-options" to """{"response":{"Wallet":{"WalletTopUpRail":[{"Amount":500.0,"DisplayText":"+500"},{"Amount":900.0,"DisplayText":"+900"}]}}}"""), asked)
        assertEquals(HPWalletDetailActivity::class.java.name, started?.component?.className)

        val recharge = Robolectric.buildActivity(HPWalletDetailActivity::class.java, started).setup().get()
        val rail = { recharge.widgetAdapter.currentList.filterIsInstance<HPWalletFreqAmountWidgetConfig>().mapNotNull { it.walletTopUpRail?.amount } }
        api.awaitMain { rail().isNotEmpty() }
        assertTrue(asked.toString(), asked.any { it.contains("/wallet-payment-options") })
        assertEquals(listOf(500.0, 900.0), rail())
    }

    /** The account tab's credits item (ELSAVO_CREDITS, outside the tabs' own tab) opens the wallet, which shows the balance; its add money button opens what the server's button names (here the cart). */
    @Test
    fun accountCreditsItemOpensTheWallet() {
        val (_, started) = openAccountItem(api, """{"ActionType":"ELSAVO_CREDITS"}""", mapOf("/payment-options" to
            """{"response":{"Wallet":{"TotalAmount":1500.0,"ButtonData":{"Text":"Add money","Action":{"ActionType":"CART"}}}}}"""), signedIn = true)
        assertEquals(HPWalletActivity::class.java.name, started?.component?.className)

        val wallet = Robolectric.buildActivity(HPWalletActivity::class.java, started).setup().get()
        val fragment = { wallet.supportFragmentManager.fragments.filterIsInstance<HPWalletFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { fragment()?.binding?.amountText?.text?.toString()?.contains("1,500") == true }
        assertEquals("\u20B91,500", fragment()!!.binding.amountText.text.toString())
        api.awaitMain { wallet.findViewById<android.view.View>(com.application.services.partner.R.id.cta_add_money).hasOnClickListeners() }
        wallet.findViewById<android.view.View>(com.application.services.partner.R.id.cta_add_money).performClick()
        assertEquals(com.elsavo.app.v2.cartv4.HPCartActivityV4::class.java.name, org.robolectric.Shadows.shadowOf(wallet).nextStartedActivity?.component?.className)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The wallet lists its first filter's transactions; an entry with a status but no status colours shows its status. */
    @Test
    fun walletListsAnEntryWhoseStatusHasNoColour() {
        val (_, started) = openAccountItem(api, """{"ActionType":"ELSAVO_CREDITS"}""", mapOf(
            "/payment-options" to """{"response":{"Wallet":{"TotalAmount":1500.0,"WalletFilters":[{"Key":"all","Value":"All"}]}}}""",
            "/wallet-transactions" to """{"response":{"WalletEntries":[{"Id":7,"WalletHeading":"Refund for order 42","WalletStatus":"Refunded","AmountString":"+\u20B9120","CreatedAtString":"20 Dec 2026"}]}}"""), signedIn = true)
        assertEquals(HPWalletActivity::class.java.name, started?.component?.className)

        val wallet = Robolectric.buildActivity(HPWalletActivity::class.java, started).setup().get()
        fun android.view.View.texts(): List<String> = (this as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()
        val fragment = { wallet.supportFragmentManager.fragments.filterIsInstance<HPWalletFragment>().firstOrNull()?.view }
        api.awaitMain { fragment()?.texts()?.contains("Refund for order 42") == true }
        assertTrue(fragment()!!.texts().toString(), "Refunded" in fragment()!!.texts())
    }

    /** The wallet page whose view is made again while the page itself stays (detached, then attached again) shows the balance again. */
    @Test
    fun walletPageShowsTheBalanceAgainWhenItsViewIsMadeAgain() {
        val (_, started) = openAccountItem(api, """{"ActionType":"ELSAVO_CREDITS"}""", mapOf("/payment-options" to
            """{"response":{"Wallet":{"TotalAmount":1500.0}}}"""), signedIn = true)
        val wallet = Robolectric.buildActivity(HPWalletActivity::class.java, started).setup().get()
        val fragment = { wallet.supportFragmentManager.fragments.filterIsInstance<HPWalletFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { fragment()?.binding?.amountText?.text?.toString()?.contains("1,500") == true }
        val page = fragment()!!
        val firstView = page.requireView()

        wallet.supportFragmentManager.beginTransaction().detach(page).commitNow()
        wallet.supportFragmentManager.beginTransaction().attach(page).commitNow()
        api.awaitMain { fragment()?.view !== firstView && fragment()?.binding?.amountText?.text?.toString()?.contains("1,500") == true }
        assertTrue(fragment()?.view !== firstView)
        assertEquals("\u20B91,500", fragment()!!.binding.amountText.text.toString())
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
