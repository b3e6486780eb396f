/*
 * Gathers twelve payment-handler interfaces into one object through Kotlin interface delegation,
 * so callers can hold a single reference and reach card, bank, wallet, UPI, credit,
 * pay-on-delivery, checkout and the other behaviours through it. Each call on a member of one of
 * these interfaces is forwarded unchanged to the handler passed in for that interface, and this
 * class adds no state or logic of its own.
 */
package payments.zomato.paymentkit.paymentmethodfactory

import android.content.Context
import android.os.Bundle

import okhttp3.FormBody

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankTransferHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CheckoutHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CreditHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.DefaultHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPICollectHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPIHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.ZeroAmountHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Every delegate is fixed at construction and captured by the generated forwarding methods, so
 * swapping a handler means building a new instance. Because the body adds no overrides, the class
 * compiles only while no two of these interfaces declare a member with the same signature; a new
 * interface that clashes with an existing one needs an explicit override here choosing which
 * delegate answers.
 */
class PaymentMethodHandler(
    cardHandler: CardHandler,
    bankHandler: BankHandler,
    bankTransferHandler: BankTransferHandler,
    walletHandler: WalletHandler,
    upiHandler: UPIHandler,
    upiCollectHandler: UPICollectHandler,
    genericHandler: GenericHandler,
    creditHandler: CreditHandler,
    defaultHandler: DefaultHandler,
    zeroAmountHandler: ZeroAmountHandler,
    payOnDeliveryHandler: PayOnDeliveryHandler,
    checkoutHandler: CheckoutHandler,
) : CardHandler by cardHandler,
    BankHandler by bankHandler,
    BankTransferHandler by bankTransferHandler,
    WalletHandler by walletHandler,
    UPIHandler by upiHandler,
    UPICollectHandler by upiCollectHandler,
    GenericHandler by genericHandler,
    CreditHandler by creditHandler,
    DefaultHandler by defaultHandler,
    ZeroAmountHandler by zeroAmountHandler,
    PayOnDeliveryHandler by payOnDeliveryHandler,
    CheckoutHandler by checkoutHandler
