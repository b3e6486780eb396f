/*
 * Handles wallet payment options (ZWallet): it builds their PaymentInstrument, decides whether a
 * wallet can pay the order as it stands, and flattens a PaymentRequest into checkout parameters.
 * The balance check runs only for prepaid wallets that do not use the invoke flow. If amount minus
 * balance minus credits is positive and recharge is offered, the result is ineligible and carries
 * an Intent to a recharge screen for that shortfall. The request builder maps the wallet's kind to
 * a method type. When credits apply, it sends a wallet payment that is recharged through that
 * method type. The class holds no state.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.application.services.partner.screens.valueselection.StringConcatUtils

import java.util.HashMap

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityViewData
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.wallets.ZWallet

class WalletHandlerImpl : WalletHandler {
    /**
     * Packs the wallet, its type as the recharge method, and the shortfall as a Double into
     * extras. The screen depends on the wallet type: topup_wallet opens TopUpWalletActivity, and
     * any other type opens PaymentsFragmentContainerActivity with the
     * ExternalWalletRechargeFragment flag. The result is ineligible and carries that intent plus
     * the recharge-wallet string.
     */
    private fun handleInsufficientBalanceEligibility(
        zWallet: ZWallet,
        differenceAmount: Float,
        context: Context,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        val rechargeBundle = Bundle().apply {
            putString("recharge_method_type", zWallet.type)
            putDouble("recharge_amount", differenceAmount.toDouble())
            putSerializable("wallet", zWallet)
        }
        var intent: Intent? = null
        if (zWallet.type == "topup_wallet") {
            intent = Intent(context, TopUpWalletActivity::class.java)
            intent.putExtras(rechargeBundle)

        } else {
            intent = Intent(context, PaymentsFragmentContainerActivity::class.java)
            // The flag must be put into the bundle before putExtras, because putExtras copies the
            // bundle's current contents into the intent.
            rechargeBundle.putBoolean(
                "ExternalWalletRechargeFragment",
                true
            )
            intent.putExtras(rechargeBundle)
        }

        return EligibilityInfo(
            false,
            EligibilityViewData(
                intent = intent,
                couponText = context.resources.getString(R.string.payments_recharge_wallet)
            )
        )
    }

    /**
     * The shortfall is amount minus balance minus credits. For example, amount "300", balance 200
     * and credits "50" give a shortfall of 50; with rechargeAvailable 1, the user is sent to
     * recharge 50. Amount "200" with balance 250 gives -50, so the wallet is eligible. Any
     * rechargeAvailable other than 1 returns eligible even when the wallet is short.
     */
    private fun handlePrepaidWalletEligibility(
        paymentRequest: PaymentRequest,
        zWallet: ZWallet,
        context: Context
    ): EligibilityInfo {
        return (paymentRequest.amount.toSafelyFloat() - zWallet.balance.toFloat() - paymentRequest.credits.toSafelyFloat()).run {
            if (this > 0f && zWallet.rechargeAvailable == 1) {
                handleInsufficientBalanceEligibility(
                    differenceAmount = this,
                    context = context,
                    zWallet = zWallet,
                    paymentRequest = paymentRequest
                )
            } else {
                EligibilityInfo(true)
            }
        }
    }

    /**
     * Postpaid wallets use displayText alone. Every other wallet passes displayText, "(",
     * balance_display and ")" to concatStrings in that order.
     */
    private fun makeWalletDisplayText(zWallet: ZWallet): String? =
        if (zWallet.getmWalletType() == "postpaid_wallet") {
            zWallet.displayText
        } else {
            StringConcatUtils.concatStrings(zWallet.displayText, "(", zWallet.balance_display, ")")
        }

    /**
     * The title comes from makeWalletDisplayText, so it can include the balance, while the later
     * displayText argument is the bare text. The type argument keeps "wallet" and
     * "postpaid_wallet" as they are and maps any other kind, such as third_party_wallet, to
     * "wallet". postParams fall back to additionalParams when postParams is null.
     */
    override fun createWalletPaymentInstrument(zWallet: ZWallet): PaymentInstrument =
        PaymentInstrument(
            makeWalletDisplayText(zWallet),
            zWallet.walletImage,
            if (zWallet.getmWalletType().equals("wallet") || zWallet.getmWalletType().equals("postpaid_wallet")) {
                zWallet.getmWalletType()
            } else {
                "wallet"
            },
            "${zWallet.wallet_id}",
            zWallet.subtitle,
            zWallet.subtitleColor,
            zWallet.description,
            zWallet.descriptionColor,
            "${zWallet.status}",
            zWallet,
            zWallet.type,
            zWallet.displayText,
            postParams = zWallet.postParams
                ?: zWallet.additionalParams,
            shouldRetainPaymentMethod = zWallet.shouldRetainPaymentMethod,
            wallet = zWallet.type
        )

    /**
     * Postpaid wallets and wallets with the invoke flow enabled skip the balance check entirely.
     */
    override fun generateWalletEligibilityConfig(
        context: Context,
        zWallet: ZWallet,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return if (zWallet.getmWalletType() == "postpaid_wallet" || zWallet.isWalletInvokeFlowEnabled) {
            EligibilityInfo(true)
        } else {
            handlePrepaidWalletEligibility(paymentRequest, zWallet, context = context)
        }
    }

    override fun makeWalletPaymentRequest(
        paymentRequest: PaymentRequest,
        zWallet: ZWallet,
        zomatoMoney: ZWallet?
    ): HashMap<String, String> {
        val paymentRequestMap = hashMapOf<String, String>()

        // The match is on getmWalletType, but the fallback sends zWallet.type. postpaid_wallet
        // stays as it is, third_party_wallet becomes "wallet", and any other kind sends the
        // wallet's type field.
        val walletMethodType = when (zWallet.getmWalletType()) {
            "postpaid_wallet" -> "postpaid_wallet"
            "third_party_wallet" -> "wallet"
            else -> zWallet.type
        }

        // With no credits, this wallet pays directly and wallet_type is its own type. With
        // credits, the payment goes through zomatoMoney, or "self", and this wallet's method type
        // only recharges it by transactionAmount.
        if (paymentRequest.credits.toSafelyFloat() <= 0.0f) {
            paymentRequestMap.addToMap(
                "payment_method_type",
                walletMethodType
            )
            paymentRequestMap.addToMap("wallet_type", zWallet.type)
        } else {
            // Credits in use: pay from the wallet and recharge it with the selected wallet
            paymentRequestMap.addToMap(
                "payment_method_type",
                "wallet"
            )
            paymentRequestMap.addToMap(
                "wallet_type",
                if (zomatoMoney?.type.isNullOrEmpty()) {
                    "self"
                } else {
                    zomatoMoney?.type
                }
            )
            paymentRequestMap.addToMap("recharge", "1")
            paymentRequestMap.addToMap(
                "recharge_amount",
                paymentRequest.transactionAmount
            )
            paymentRequestMap.addToMap(
                "recharge_method_type",
                walletMethodType
            )
        }

        // payment_method_id is the wallet_id, the same value the instrument uses as its id.
        paymentRequestMap.addToMap(
            "payment_method_id",
            "${zWallet.wallet_id}"
        )
        paymentRequestMap.addToMap("order_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap("country_id", paymentRequest.countryId)
        paymentRequestMap.addToMap("service_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap("order_id", paymentRequest.orderId)
        paymentRequestMap.addToMap("amount", paymentRequest.amount)
        paymentRequestMap.addToMap(
            "payments_hash",
            paymentRequest.paymentsHash
        )
        paymentRequestMap.addToMap("phone", paymentRequest.phone)
        paymentRequestMap.addToMap("city_id", paymentRequest.cityId)
        paymentRequestMap.addToMap("city_name", paymentRequest.cityName)
        paymentRequestMap.addToMap("address", paymentRequest.address)
        paymentRequestMap.addToMap("promo_code", paymentRequest.promoCode)
        paymentRequestMap.addToMap("res_cft", paymentRequest.resCFT)
        paymentRequestMap.addToMap("email", paymentRequest.email)
        paymentRequestMap.addToMap(
            "gateway_info",
            paymentRequest.gatewayInfo
        )
        // Optional mandate and retention keys are added only when present. mandateRegistration is
        // sent as its integer form converted to text.
        paymentRequest.run {
            this.mandateConfig?.let {
                paymentRequestMap.addToMap("mandate_config", it)
            }
            this.mandateRegistration?.let {
                paymentRequestMap.addToMap(
                    "mandate_registration",
                    it.toInt().toString()
                )
            }
            this.shouldRetainPaymentMethod?.let {
                paymentRequestMap.addToMap(
                    "should_retain_payment_method",
                    it.toString()
                )
            }
        }

        return paymentRequestMap
    }
}
