/*
 * Backs the wallet recharge screen. It holds the toolbar info and payment options response that
 * the wallet actions read, and builds widget configs for top-up rail amounts, placeholders, filter
 * chips and transaction rows. Each built config except the placeholders gets the shared WalletVM.
 * The only tag it reports is WALLET_RECHARGE, through supportedTypes.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CreditPaymentBottomContainerItemData
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.WalletEntryV2
import com.elsavo.app.v2.beans.WalletFilter
import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwallettransactions.HPWalletTransactionsWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig
import kotlinx.coroutines.CoroutineScope

class WalletInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

	/**
	 * Returns the supportedTypes list itself, so changes made through tags also show up in
	 * supportedTypes.
	 */
	override val tags: MutableList<String> get() {
		return supportedTypes
	}

	var toolbarInfo: ToolbarInfo? = null
	/**
	 * DetailRedirectAction and DetailPlaceOrderStatusAction read wallet data from this and do
	 * nothing while it, or the wallet inside it, is null.
	 */
	var paymentOptions : HPPaymentOptionsResponse? = null

	data class ToolbarInfo(
		val showBackButton: Boolean?,
	)

	data class BottomContainerDataInfo(
		val bottomContainerData : List<CreditPaymentBottomContainerItemData>? = null,
		val footerData : CreditPaymentBottomContainerItemData ? = null
	)

	companion object {

		fun createWalletWidgetConfigs(
			topUpRail: List<WalletTopUpRail>?,
			baseHPVM: WalletVM
		): ArrayList<HPWidgetConfig> {
			val configList = ArrayList<HPWidgetConfig>()
			// A null topUpRail throws NullPointerException; an empty list returns an empty list.
			topUpRail!!.forEach {
				val config = HPWalletFreqAmountWidgetConfig(it)
				config.viewModel = baseHPVM
				// Before each add, the size equals the item's position, so three rails get spans
				// 0, 1 and 2.
				config.span = configList.size
				configList.add(config)
			}
			return configList
		}

	}

	val supportedTypes: ArrayList<String> = arrayListOf("WALLET_RECHARGE")

	// Four enabled configs with default values, shown while the real ones load
	fun createPlaceholderConfigs(): List<HPWidgetConfig> {
		// arrayOfNulls only sets the count; each null slot is mapped to a new default config.
		return arrayOfNulls<HPWidgetConfig>(4).map {
			HPWalletFreqAmountWidgetConfig().apply { enabled = true }
		}
	}

	/** The top-up rail widgets; the companion's [Companion.createWalletWidgetConfigs]. */
	fun createWalletWidgetConfigs(topUpRail: List<WalletTopUpRail>?, baseHPVM: WalletVM): ArrayList<HPWidgetConfig> =
		Companion.createWalletWidgetConfigs(topUpRail, baseHPVM)

	/** One filter chip per filter; the first is selected, as the screen loads its transactions first. */
	fun createWalletFilters(filters: List<WalletFilter>?, baseHPVM: WalletVM): List<HPWidgetConfig> =
		filters.orEmpty().mapIndexed { index, filter ->
			HPWalletFilterWidgetConfig(filter, isSelected = index == 0).apply {
				viewModel = baseHPVM
				// The span is the filter's index, numbered the same way as the top-up configs.
				span = index
			}
		}

	/** One transaction row per wallet entry. */
	fun getWalletTransactionsWidgets(entries: List<WalletEntryV2>, baseHPVM: WalletVM): List<HPWidgetConfig> =
		entries.map { entry ->
			HPWalletTransactionsWidgetConfig(entry).apply { viewModel = baseHPVM }
		}

}
