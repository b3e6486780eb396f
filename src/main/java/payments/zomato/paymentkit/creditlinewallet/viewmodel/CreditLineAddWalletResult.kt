/*
 * Result states of adding a credit line wallet: in progress, success carrying the wallet and
 * optional message, or failure.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.wallets.ZWallet

sealed class CreditLineAddWalletResult {
    object InProgress : CreditLineAddWalletResult()
    class Success(val wallet: ZWallet, val message: String?) : CreditLineAddWalletResult()
    class Failure(val message: String) : CreditLineAddWalletResult()
}
