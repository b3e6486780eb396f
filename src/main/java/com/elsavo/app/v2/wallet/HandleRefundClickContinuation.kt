/*
 * Asks the wallet repository for a refund to the wallet with the auto-refund flag, and reads the
 * first result element as a refund response.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.beans.RefundToWalletPOJO

suspend fun handleRefundClick(walletVM: WalletVM, autoRefund: Boolean) {
    val result = walletVM.walletRepository.refundToWallet(autoRefund)
    val refundResponse = result.first as RefundToWalletPOJO?
}
