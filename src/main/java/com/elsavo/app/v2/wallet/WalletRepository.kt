/*
 * Wraps the wallet endpoints. Each method builds a parameter map, calls the base class's rawGet,
 * rawPost or rawPut, and parses any non-null body into the matching POJO. Every method returns a
 * pair of the parsed object and the error. When a body arrives, the error slot is always null;
 * otherwise the parsed slot is null and the base call's error is passed through. All methods share
 * one Gson instance held in GsonHolder, which is created on first use and reused afterwards.
 */
package com.elsavo.app.v2.wallet

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.RefundToWalletPOJO
import com.elsavo.app.v2.beans.WalletRechargePOJO
import com.elsavo.app.v2.beans.WalletTransactionsPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.CoroutineScope

class WalletRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun fetchPaymentOptions(
        outletId: String,
    ): Pair<HPPaymentOptionsPOJO?, Any?> {
        val endpoint = Endpoints.paymentOptions
        // outletId must be numeric text: toInt throws NumberFormatException for values such as
        // "12a".
        val params = hashMapOf<String, Any?>(
            "outletId" to outletId.toInt()
        )
        val (json, error) = rawGet(
            url = endpoint,
            params = params
        )
        if (json != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            // The cast is to a nullable type, so a null parse result is returned as the first
            // element with a null error.
            val result = GsonHolder.gson!!.fromJson(json, HPPaymentOptionsPOJO::class.java) as HPPaymentOptionsPOJO?
            return Pair(
                result, null
            )
        }
        return Pair(
            null, error
        )
    }

    suspend fun payWithWallet(
        accountId: Int?,
        amount: Double?,
        paymentMethodId: String?,
        paymentMethodType: String?
    ): Pair<HPPaymentOptionsPOJO?, Any?> {
        val endpoint = Endpoints.WALLET_PAYMENT_OPTIONS
        // Null inputs are still sent: amount, paymentMethodId and paymentMethodType become empty
        // strings, and a missing accountId becomes 0.
        val params = hashMapOf<String, Any?>(
            "amount" to (amount?.toString() ?: ""),
            "accountId" to (accountId ?: 0),
            "paymentMethodId" to (paymentMethodId ?: ""),
            "paymentMethodType" to (paymentMethodType ?: "")
        )
        val (json, error) = rawGet(
            url = endpoint,
            params = params
        )
        if (json != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val result = GsonHolder.gson!!.fromJson(json, HPPaymentOptionsPOJO::class.java) as HPPaymentOptionsPOJO?
            return Pair(
                result, null
            )
        }
        return Pair(
            null, error
        )
    }

    suspend fun getWalletTransactions(
        filter: String,
        pageNumber: Int
    ): Pair<WalletTransactionsPOJO?, Any?> {
        val endpoint = Endpoints.WALLET_TRANSACTIONS
        val params = HashMap<String, Any?>().also {
            it["filter"] = filter
            it["pageNumber"] = pageNumber
            // The page size is fixed at 20, so pageNumber 3 asks the server for items 41 to 60 if
            // pages start at 1.
            it["pageSize"] = 20
        }
        val (json, error) = rawGet(
            url = endpoint,
            params = params
        )
        if (json != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val result = GsonHolder.gson!!.fromJson(json, WalletTransactionsPOJO::class.java) as WalletTransactionsPOJO?
            return Pair(
                result, null
            )
        }
        return Pair(
            null, error
        )
    }

    suspend fun refundToWallet(
        refundToWallet: Boolean,
    ): Pair<RefundToWalletPOJO?, Any?> {
        val endpoint = Endpoints.REFUND_TO_WALLET
        // The flag is sent in a POST body under a capitalised key, unlike the camel-case keys of
        // the GET calls.
        val params = hashMapOf<String, Any?>(
            "RefundToWallet" to refundToWallet
        )
        val (json, error) = rawPost(
            url = endpoint,
            params = params
        )
        if (json != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val result = GsonHolder.gson!!.fromJson(json, RefundToWalletPOJO::class.java) as RefundToWalletPOJO?
            return Pair(
                result, null
            )
        }
        return Pair(
            null, error
        )
    }

    suspend fun walletRecharge(
        amount: Double,
        paymentMethodId: String?,
        paymentMethodType: String?
    ): Pair<WalletRechargePOJO?, Any?> {
        val endpoint = Endpoints.WALLET_RECHARGE
        // The amount is sent as the Double it arrives as, while null payment method fields become
        // empty strings, using capitalised keys for this PUT.
        val params = hashMapOf<String, Any?>(
            "Amount" to (amount),
            "PaymentMethodIdStr" to (paymentMethodId ?: ""),
            "PaymentMethodType" to (paymentMethodType ?: ""),
        )
        val (json, error) = rawPut(
            url = endpoint,
            params = params
        )
        if (json != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val result = GsonHolder.gson!!.fromJson(json, WalletRechargePOJO::class.java) as WalletRechargePOJO?
            return Pair(
                result, null
            )
        }
        return Pair(
            null, error
        )
    }
    /**
     * Reports a payment that did not succeed (cancelled or failed) by asking its status once, as
     * the payment status screens do; the answer is not used.
     */
    suspend fun reportPaymentResult(paymentGuid: String) =
        getPaymentStatus(paymentGuid, sourcePage = "wallet")
}
