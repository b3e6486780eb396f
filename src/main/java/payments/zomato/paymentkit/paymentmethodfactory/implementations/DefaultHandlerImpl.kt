/*
 * Turns a user's saved preferred payment into a PaymentInstrument, wraps a ZWallet's balance
 * fields into ZomatoCreditsInfo, and builds the form body used to fetch the default payment
 * method. The instrument builder first uses paymentMethodType to pick the type-specific object and
 * its display label from defaultPaymentObject. It then chooses between two constructor calls by
 * paymentCategory. The two wallet categories ignore that pick and use the wallet object and its
 * displayText instead. The three methods share no state, so they can be called in any order.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.DefaultHandler
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Holds no fields, so one instance can be reused for any number of calls.
 */
class DefaultHandlerImpl : DefaultHandler {
    override fun createDefaultPaymentInstrument(userPreferredPaymentMethod: UserPreferredPayment): PaymentInstrument {
        // Each when branch assigns both vals exactly once, which Kotlin requires before the
        // else-branch constructor reads them. Every branch's source field must be a
        // PaymentMethodType subtype for the assignment to compile.
        val specificPayInstrument: PaymentMethodType?
        val displayPayInstrument: String?
        when (userPreferredPaymentMethod.paymentMethodType) {
            "wallet" -> {
                // For "wallet" the label is the wallet's displayText. A missing
                // defaultPaymentObject or wallet gives null for both the object and the label.
                specificPayInstrument = userPreferredPaymentMethod.defaultPaymentObject?.wallet
                displayPayInstrument = if (specificPayInstrument != null) {
                    specificPayInstrument.displayText
                } else
                    null
            }

            "bank_transfer" -> {
                // Bank transfer, netbanking and upi_collect label themselves with name. UPI and
                // pay-on-delivery use displayName, and cards use cardName.
                specificPayInstrument = userPreferredPaymentMethod.defaultPaymentObject?.bankTransferOption
                displayPayInstrument = if (specificPayInstrument != null) {
                    specificPayInstrument.name
                } else
                    null

            }
            "upi" -> {
                specificPayInstrument = userPreferredPaymentMethod.defaultPaymentObject?.upiOption
                displayPayInstrument = if (specificPayInstrument != null) {
                    specificPayInstrument.displayName
                } else
                    null
            }

            "card" -> {
                specificPayInstrument = userPreferredPaymentMethod.defaultPaymentObject?.card
                displayPayInstrument = if (specificPayInstrument != null) {
                    specificPayInstrument.cardName
                } else
                    null
            }


            "netbanking" -> {
                specificPayInstrument = userPreferredPaymentMethod.defaultPaymentObject?.bank
                displayPayInstrument = if (specificPayInstrument != null) {
                    specificPayInstrument.name
                } else
                    null
            }

            "upi_collect" -> {
                specificPayInstrument = userPreferredPaymentMethod.defaultPaymentObject?.upiCollect
                displayPayInstrument = if (specificPayInstrument != null) {
                    specificPayInstrument.name
                } else
                    null
            }

            "pay_on_delivery" -> {
                specificPayInstrument = userPreferredPaymentMethod.defaultPaymentObject?.payOnDelivery
                displayPayInstrument = if (specificPayInstrument != null) {
                    specificPayInstrument.displayName
                } else
                    null
            }

            else -> {
                // Any unrecognized type string leaves both null, so the non-wallet constructor
                // gets no specific object and no label.
                specificPayInstrument = null
                displayPayInstrument = null
            }
        }
        // Read outside the when, whatever paymentMethodType is, so both constructor calls pass it.
        // It is null when there is no wallet object.
        val walletType = userPreferredPaymentMethod.defaultPaymentObject?.wallet?.type
        // Third-party and postpaid wallets are always represented by the wallet object
        if (userPreferredPaymentMethod.paymentCategory == "third_party_wallets" ||
            userPreferredPaymentMethod.paymentCategory == "postpaid_wallets"
        ) {
            // In this branch the category test in the third argument is always true, so the type
            // becomes "wallet". The original paymentMethodType is still passed after the wallet
            // object. The label is the wallet's displayText, so the when result is not used here.
            // For example, category "postpaid_wallets" with type "upi" still yields type "wallet"
            // and the wallet object.
            return PaymentInstrument(
                userPreferredPaymentMethod.displayText,
                userPreferredPaymentMethod.imageUrl,
                if (userPreferredPaymentMethod.paymentCategory == "third_party_wallets" ||
                    userPreferredPaymentMethod.paymentCategory == "postpaid_wallets"
                ) "wallet" else userPreferredPaymentMethod.paymentMethodType,
                userPreferredPaymentMethod.paymentMethodId.toString(),
                userPreferredPaymentMethod.subtitle,
                userPreferredPaymentMethod.subtitleColor,
                userPreferredPaymentMethod.description,
                userPreferredPaymentMethod.descriptionColor,
                userPreferredPaymentMethod.status.toString(),
                userPreferredPaymentMethod.defaultPaymentObject?.wallet, userPreferredPaymentMethod.paymentMethodType,
                userPreferredPaymentMethod.defaultPaymentObject?.wallet?.displayText,
                userPreferredPaymentMethod.cartCheckoutText,
                userPreferredPaymentMethod.rightSubtitle,
                userPreferredPaymentMethod.rightSubtitleColor,
                shouldRetainPaymentMethod = userPreferredPaymentMethod.shouldRetainPaymentMethod,
                showDefaultPayment = userPreferredPaymentMethod.showDefaultPayment,
                descriptionTextData = userPreferredPaymentMethod.descriptionColorData,
                descriptionBackgroundData = userPreferredPaymentMethod.descriptionBgColorData,
                walletType = walletType,
                paymentForwardParams = userPreferredPaymentMethod.paymentForwardParams
            )
        } else {
            // Here the category test is false, so the type is paymentMethodType unchanged, and the
            // object and label are the ones the when picked. For example, type "card" passes
            // defaultPaymentObject.card and its cardName. Arguments are positional up to
            // rightSubtitleColor, so their order must match the PaymentInstrument constructor.
            return PaymentInstrument(
                userPreferredPaymentMethod.displayText,
                userPreferredPaymentMethod.imageUrl,
                if (userPreferredPaymentMethod.paymentCategory == "third_party_wallets" ||
                    userPreferredPaymentMethod.paymentCategory == "postpaid_wallets"
                ) "wallet" else userPreferredPaymentMethod.paymentMethodType,
                userPreferredPaymentMethod.paymentMethodId.toString(),
                userPreferredPaymentMethod.subtitle,
                userPreferredPaymentMethod.subtitleColor,
                userPreferredPaymentMethod.description,
                userPreferredPaymentMethod.descriptionColor,
                userPreferredPaymentMethod.status.toString(),
                specificPayInstrument, userPreferredPaymentMethod.paymentMethodType,
                displayPayInstrument,
                userPreferredPaymentMethod.cartCheckoutText,
                userPreferredPaymentMethod.rightSubtitle,
                userPreferredPaymentMethod.rightSubtitleColor,
                shouldRetainPaymentMethod = userPreferredPaymentMethod.shouldRetainPaymentMethod,
                showDefaultPayment = userPreferredPaymentMethod.showDefaultPayment,
                descriptionTextData = userPreferredPaymentMethod.descriptionColorData,
                descriptionBackgroundData = userPreferredPaymentMethod.descriptionBgColorData,
                walletType = walletType,
                paymentForwardParams = userPreferredPaymentMethod.paymentForwardParams
            )
        }
    }

    /**
     * Fields map by position: balance becomes text through toString, followed by the currency, the
     * formatted balance and the display text.
     */
    override fun createZomatoCreditsInfo(zWallet: ZWallet): ZomatoCreditsInfo {
        return ZomatoCreditsInfo(
            zWallet.balance.toString(),
            zWallet.wallet_currency,
            zWallet.balance_display,
            zWallet.displayText
        )
    }

    /**
     * Each field goes through PaymentHandler.addToForm under its server key, in this fixed order,
     * and the built body keeps that order.
     */
    override fun makeDefaultFetchRequest(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody {
        val builder = FormBody.Builder()
        PaymentHandler.addToForm(
            builder,
            "online_payments_flag",
            defaultPaymentMethodRequest.onlinePaymentsFlag
        )
        PaymentHandler.addToForm(builder, "criteria", defaultPaymentMethodRequest.criteria)
        PaymentHandler.addToForm(builder, "phone", defaultPaymentMethodRequest.phone)
        PaymentHandler.addToForm(builder, "amount", defaultPaymentMethodRequest.amount)
        PaymentHandler.addToForm(
            builder,
            "payment_method_id",
            defaultPaymentMethodRequest.paymentMethodId
        )
        PaymentHandler.addToForm(
            builder,
            "payment_method_type",
            defaultPaymentMethodRequest.paymentMethodType
        )
        PaymentHandler.addToForm(
            builder,
            "force_active_check",
            defaultPaymentMethodRequest.forceActiveCheck
        )
        PaymentHandler.addToForm(
            builder,
            "additional_params",
            defaultPaymentMethodRequest.additionalParams
        )
        PaymentHandler.addToForm(builder, "credits_used", defaultPaymentMethodRequest.creditsUsed)
        PaymentHandler.addToForm(builder, "city_id", defaultPaymentMethodRequest.cityId)
        // Sent only when the features collection is non-null and non-empty. It goes as one JSON
        // array text value rather than as repeated keys.
        defaultPaymentMethodRequest.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
            PaymentHandler.addToForm(builder, "business_s2s_features", JSONArray(it).toString())
        }
        // Added only when non-null, as its toString text.
        defaultPaymentMethodRequest.shouldRetainPaymentMethod?.let {
            PaymentHandler.addToForm(builder, "should_retain_payment_method", it.toString())
        }
        // Added only when a subtype is present.
        defaultPaymentMethodRequest.paymentMethodSubtype?.let {
            PaymentHandler.addToForm(builder, "payment_method_subtype", it)
        }
        return builder.build()
    }

}
