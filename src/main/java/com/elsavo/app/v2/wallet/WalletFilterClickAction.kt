/*
 * Applies a wallet filter tap: it marks the matching filter widget, republishes the action
 * widgets, empties the transaction list, then asks the view model for transactions from its first
 * page.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig

class WalletFilterClickAction(
    private val viewModel: WalletVM,
    private val isSelected: Boolean
) {
    operator fun invoke() {
        viewModel.getInteractor()
        val actionWidgets = viewModel.actionWidgets
        val widgetsCopy = actionWidgets.extractWidgetConfigs()
        val selectedFilter = viewModel.selectedFilter
        val updatedWidgets = widgetsCopy.extractWidgetConfigs()

        // Only the widget whose filter matches the selected one is marked
        for (config in updatedWidgets) {
            // Every action widget must be an HPWalletFilterWidgetConfig, or this cast throws.
            val filterConfig = config as HPWalletFilterWidgetConfig
            filterConfig.isSelected =
                filterConfig.walletFilter?.key == selectedFilter?.key && isSelected
        }

        actionWidgets.clear()
        actionWidgets.addAll(updatedWidgets)
        viewModel.bottomWidgets.setValue(
            actionWidgets.extractWidgetConfigs()
        )

        // The emptied list is published before getWalletTransactions is called for the first page.
        viewModel.transactionWidgets.clear()
        viewModel.transactionWidgetsLiveData
            .setValue(viewModel.transactionWidgets.extractWidgetConfigs())

        viewModel.progressEvent.setValue(null)
        viewModel.getWalletTransactions(viewModel.firstPage)
    }
}
